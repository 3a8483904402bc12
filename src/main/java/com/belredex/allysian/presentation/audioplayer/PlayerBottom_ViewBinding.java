/*
 * Assigns the seven PlayerBottom view fields from the inflated layout by resource id, and sets
 * them back to null on unbind. Utils.findRequiredViewAsType throws if an id is missing or holds a
 * view of the wrong type, and the error names the field. unbind can run only once, because the
 * target reference is cleared before the fields.
 */
package com.belredex.allysian.presentation.audioplayer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class PlayerBottom_ViewBinding implements Unbinder {
  private PlayerBottom target;

  public PlayerBottom_ViewBinding(PlayerBottom target, View source) {
    this.target = target;

    target.closeBtnPlay = Utils.findRequiredViewAsType(source, R.id.closeBtnPlay, "field 'closeBtnPlay'", ImageButton.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.playerBttm = Utils.findRequiredViewAsType(source, R.id.playBtnBttm, "field 'playerBttm'", ImageButton.class);
    target.titleBottom = Utils.findRequiredViewAsType(source, R.id.titleBttm, "field 'titleBottom'", TextView.class);
    target.subtitleBottom = Utils.findRequiredViewAsType(source, R.id.subtitleBttm, "field 'subtitleBottom'", TextView.class);
    target.bgPlayer = Utils.findRequiredViewAsType(source, R.id.bgPlayer, "field 'bgPlayer'", ImageView.class);
    target.seekBarBottom = Utils.findRequiredViewAsType(source, R.id.BottomTime, "field 'seekBarBottom'", SeekBar.class);
  }

  @Override
  public void unbind() {
    PlayerBottom target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, PlayerBottom callbacks that check for null views (onChangeProgress, dataAudio,
    // onStateChanged) skip their UI updates.
    target.closeBtnPlay = null;
    target.relativeLayout = null;
    target.playerBttm = null;
    target.titleBottom = null;
    target.subtitleBottom = null;
    target.bgPlayer = null;
    target.seekBarBottom = null;
  }
}
