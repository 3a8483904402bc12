/*
 * Empty-state view for the tags screen: it inflates its own layout, shows an HTML-formatted
 * message and, on devices with both hardware back and home keys, resizes a dotted arrow image
 * based on the reported navigation bar height.
 */
package com.belredex.allysian.ui.tags;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;

public class EmptyTagLayout extends LinearLayout {
    @BindView(R.id.txtContent) AppCompatTextView txtContent;
    @BindView(R.id.img_tags_dottedarrow) ImageView img_tags_dottedarrow ;

    public EmptyTagLayout(Context context) {
        super(context);
        init();
    }

    public EmptyTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The resize runs only when isNavigationBarAvailable is false. A height of 0 picks the large
     * size, a positive height under 140 pixels picks medium_2, and anything else keeps medium_1;
     * for example 126 px gives medium_2 and 168 px keeps medium_1.
     */
    private void init() {
        inflate(getContext(), R.layout.layout_tag_empty, this);
        ButterKnife.bind(this);
        txtContent.setText(Html.fromHtml(getContext().getString(R.string.txt_empty_tab_layout)));

        if (!isNavigationBarAvailable()) {
            int height = getNavigationBarHeight();
            ViewGroup.LayoutParams layoutParams = img_tags_dottedarrow.getLayoutParams();
            int h = getResources().getDimensionPixelSize(R.dimen.height_imgTagsDottedArrow_medium_1) ;
            if (height == 0) {
                h = getResources().getDimensionPixelSize(R.dimen.height_imgTagsDottedArrow_large) ;
            } else if (height < 140) {
                h = getResources().getDimensionPixelSize(R.dimen.height_imgTagsDottedArrow_medium_2) ;
            }
            layoutParams.height = h;
            img_tags_dottedarrow.setLayoutParams(layoutParams);
            img_tags_dottedarrow.requestLayout();
        }
    }

    /**
     * True when either key is missing, which is taken to mean the device has on-screen navigation.
     */
    private boolean isNavigationBarAvailable() {
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

        return !hasBackKey || !hasHomeKey;
    }

    /**
     * Reads the platform's navigation_bar_height dimension in pixels, returning 0 when that
     * resource is absent or the device reports a permanent menu key.
     */
    private int getNavigationBarHeight() {
        boolean hasMenuKey = ViewConfiguration.get(getContext()).hasPermanentMenuKey();
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0 && !hasMenuKey) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
