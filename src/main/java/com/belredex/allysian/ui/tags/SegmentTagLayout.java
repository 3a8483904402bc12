/*
 * Shows one group of tags as chips in a flow layout, with an optional upper-cased title above
 * them. Chip colors are read once at construction from the white-label settings presenter if one
 * is set, otherwise from fixed defaults. showTagUI then rebuilds the chips from a tag list,
 * picking a layout and background for each tag and passing taps to the Listener. Tags in the group
 * titled Rank get a row of star icons counted from their title.
 */
package com.belredex.allysian.ui.tags;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.UIUtils;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class SegmentTagLayout extends FlowLayout {
    /**
     * Inner flow layout from the inflated XML; chips are added here, not to this view directly.
     */
    @BindView(R.id.flowLayout) FlowLayout flowLayout;
    @BindView(R.id.tvTagTitle) AppCompatTextView tvTagTitle;

    private Listener listener;
    /**
     * Hex color strings set in init and never changed afterwards, so later setting changes reach
     * only new instances.
     */
    private String colorPrivate;
    private String colorSmart;

    public SegmentTagLayout(Context context) {
        super(context);
        init();
    }

    public SegmentTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SegmentTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.segment_tag_layout, this);
        ButterKnife.bind(this);
        getColorFromWhiteLabelSetting();
    }

    public void setTagTitle(String title) {
        // TextUtils.isEmpty is also true for null, so a null title hides the header.
        if (!TextUtils.isEmpty(title)) {
            tvTagTitle.setVisibility(View.VISIBLE);
            tvTagTitle.setText(title.toUpperCase());
        } else {
            tvTagTitle.setVisibility(View.GONE);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Checked tags use the shadow chip layout and unchecked ones the simple layout; each chip's
     * click calls the listener, which must be set before the user taps.
     */
    void showTagUI(List<Tags> tagsList) {
        // Clears earlier chips and requests a layout pass, so an empty list also refreshes the
        // screen.
        flowLayout.removeAllViews();
        if (tagsList != null) {
            View view;
            for (Tags tags : tagsList) {
                if (tags.isChecked) {
                    view = View.inflate(getContext(), R.layout.item_shadow_tag, null);
                } else {
                    view = View.inflate(getContext(), R.layout.item_simple_tag, null);
                }
                settingWhiteLabelTag(view, tags, tags.isChecked);
                view.setOnClickListener(view1 -> listener.onTagClick(tags));
                TextView txtTitle = view.findViewById(R.id.txtTitle);
                String rank = "Rank";
                // For Rank tags the digit six characters from the end gives the star count, and
                // everything before the character just ahead of it is the label. For example
                // "Expert 4 Star" (length 13) gives index 7, four stars and the label "Expert". A
                // non-digit makes getNumericValue return -1, so no stars are added.
                if (tags.tag_group != null && tags.tag_group.title != null && tags.tag_group.title.equals(rank)) {
                    int index = tags.title.length() - 6;
                    int numStar = Character.getNumericValue(tags.title.charAt(index));

                    LinearLayout llStar = view.findViewById(R.id.llStar);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;

                    for (int i = 0; i < numStar; i++) {
                        ImageView iv = new ImageView(view.getContext());
                        iv.setImageResource(R.drawable.icn_rank_start);
                        iv.setLayoutParams(params);
                        llStar.addView(iv);
                    }
                    txtTitle.setText(tags.title.substring(0, index - 1));
                } else {
                    txtTitle.setText(tags.title);
                }

                TextView txtCount = view.findViewById(R.id.txtCount);
                txtCount.setText(String.valueOf(tags.userCount));
                flowLayout.addView(view);
            }
        }
    }

    /**
     * Uses the static presenter held by WhiteLabelSettingActivity; when it is null the fixed
     * defaults apply.
     */
    private void getColorFromWhiteLabelSetting() {
        WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
        if (presenter != null) {
            colorPrivate = presenter.privateTagsSelectedColor();
            colorSmart = presenter.smartTagsSelectedColor();
        } else {
            colorPrivate = "#ee3d91";
            colorSmart = "#00c853";
        }
    }

    /**
     * Unselected chips get a plain shape in the smart color when type is smart_tag and in the
     * private color otherwise. Selected chips get a layered background, always in the private
     * color. lnTags may be absent from the inflated layout, hence the null checks.
     */
    private void settingWhiteLabelTag(View view, Tags tag, boolean isSelectedTag) {
        LinearLayout lnTags = view.findViewById(R.id.lnTags);
        if (!isSelectedTag) {
            if (lnTags != null && colorPrivate != null && colorSmart != null) {
                String color = colorPrivate;
                if (tag.type.equals("smart_tag"))
                    color = colorSmart;
                lnTags.setBackground(UIUtils.getShapeDrawableColor(lnTags, color));
            }
        } else {
            if (lnTags != null && colorPrivate != null) {
                lnTags.setBackground(UIUtils.getLayerList(view.getContext(), colorPrivate));
            }
        }
    }

    public interface Listener {
        void onTagClick(Tags tags);
    }
}
