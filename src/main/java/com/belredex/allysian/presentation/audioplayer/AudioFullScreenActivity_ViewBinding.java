/*
 * Connects each view field of AudioFullScreenActivity to the view with its id in a layout, and
 * disconnects them again. The constructor looks up every field's id under the given root view and
 * checks its type. unbind clears the stored activity reference and then sets each view field to
 * null, so the activity no longer holds the views.
 */
package com.belredex.allysian.presentation.audioplayer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class AudioFullScreenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private AudioFullScreenActivity target;

  public AudioFullScreenActivity_ViewBinding(AudioFullScreenActivity target) {
    // Uses the window's decor view as root, so the layout must already have been set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AudioFullScreenActivity_ViewBinding(AudioFullScreenActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.goBackbtn = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBackbtn'", ImageView.class);
    target.imgPost = Utils.findRequiredViewAsType(source, R.id.postImg, "field 'imgPost'", ImageView.class);
    target.imgPost2 = Utils.findRequiredViewAsType(source, R.id.postImg2, "field 'imgPost2'", ImageView.class);
    target.hyperLink = Utils.findRequiredViewAsType(source, R.id.hyperlink, "field 'hyperLink'", TextView.class);
    target.titleAudio = Utils.findRequiredViewAsType(source, R.id.audioTitle, "field 'titleAudio'", TextView.class);
    target.subtitleAudio = Utils.findRequiredViewAsType(source, R.id.audioSubtitle, "field 'subtitleAudio'", TextView.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTimeTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTimeTV'", TextView.class);
    target.playPause = Utils.findRequiredViewAsType(source, R.id.playfsBtn, "field 'playPause'", ImageButton.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.timeBar, "field 'seekBar'", SeekBar.class);
    target.repeatBtn = Utils.findRequiredViewAsType(source, R.id.repeatBtn, "field 'repeatBtn'", ImageButton.class);
    target.slowBtn = Utils.findRequiredViewAsType(source, R.id.slowBtn, "field 'slowBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AudioFullScreenActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBackbtn = null;
    target.imgPost = null;
    target.imgPost2 = null;
    target.hyperLink = null;
    target.titleAudio = null;
    target.subtitleAudio = null;
    target.endTimeTV = null;
    target.startTimeTV = null;
    target.playPause = null;
    target.seekBar = null;
    target.repeatBtn = null;
    target.slowBtn = null;
  }
}
