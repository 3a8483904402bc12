/*
 * Shows a user's tags as tappable chips in a flow layout, grouped under headers, with a segmented
 * tab bar above that picks the tag category. A tab tap or a call to swapTabs checks the matching
 * radio button and reports a category string to the Listener, while the tags themselves arrive
 * separately through showTagListUi. Chip backgrounds use the colors from setWhiteLabelColor when
 * both are given and fixed drawables otherwise, and the tab tint comes from a static presenter.
 * setListener must be called before any tab change.
 */
package com.belredex.allysian.ui.user.tags;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ProfileTagsLayout extends LinearLayout {

    @BindView(R.id.segmentedTabs)
    SegmentedGroup segmentedTabs;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.tagsAnimator)
    BetterViewAnimator tagsAnimator;
    @BindView(R.id.rbPrivate)
    RadioButton rbPrivate;

    /**
     * Receives the category string on every tab change; it must be set before any tab change
     * because swapTabs calls it directly.
     */
    private Listener listener;
    /**
     * True only while swapTabs runs, so the checked-change handler ignores the check() calls that
     * swapTabs makes itself instead of re-entering it.
     */
    private boolean swappingTabs;
    /**
     * Color strings from setWhiteLabelColor; chips use them only when both this and colorSmart are
     * non-null.
     */
    private String colorPrivate;
    private String colorSmart;

    public ProfileTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must happen before setupSegmentedControl, which uses segmentedTabs.
        ButterKnife.bind(this);
        setupSegmentedControl();
    }

    private void setupSegmentedControl(){
        // The tint and the tab handler are both set only when the static presenter exists; without
        // it, tapping a tab changes the checked button without notifying the listener.
        if(WhiteLabelSettingActivity.whiteLabelSettingPresenter != null){
            String color = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
            if(color != null && !color.isEmpty()){
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                segmentedTabs.setTintColor(Color.parseColor(color));
            }
            segmentedTabs.setOnCheckedChangeListener((group, checkedId) -> {
                if (swappingTabs) return;
                switch (checkedId){
                    case R.id.rbIdentity:
                        swapTabs("Identity");
                        break;
                    case R.id.rbLocation:
                        swapTabs("Location");
                        break;
                    case R.id.rbPerformance:
                        swapTabs("Performance");
                        break;
                    case R.id.rbPrivate:
                        // The private tab maps to the category "tag", the same type value that
                        // gives chips the colorPrivate background below.
                        swapTabs("tag");
                        break;
                }
            });
        }
    }

    /**
     * RadioGroup.check on a different button fires the checked-change handler, which skips
     * calling back into here while a swap is in progress. Unrecognized names fall through to Identity.
     */
    public void swapTabs(String tabName) {
        swappingTabs = true;
        switch (tabName) {
            case "Location":
                segmentedTabs.check(R.id.rbLocation);
                listener.onFilterTags("Location");
                break;
            case "Performance":
                segmentedTabs.check(R.id.rbPerformance);
                listener.onFilterTags("Performance");
                break;
            case "tag":
                segmentedTabs.check(R.id.rbPrivate);
                listener.onFilterTags("tag");
                break;
            case "Identity":
            default:
                segmentedTabs.check(R.id.rbIdentity);
                listener.onFilterTags("Identity");
                break;
        }
        // Reset after the switch; if the listener throws, the flag stays true and later tab taps
        // are ignored.
        swappingTabs = false;
    }

    /**
     * Rebuilds the flow layout from scratch. When the list yields groups, each group gets a header
     * followed by its tags, and a header with no tags is removed again. With no groups, all tags
     * are added flat in list order. For groups [A, B] where B has no tags, the result is header A
     * and A's chips, with nothing for B.
     */
    public void showTagListUi(List<Tags> tagList) {
        final List<String> groups = Tags.getGroupList(tagList);
        flowLayout.removeAllViews();


        if (groups != null && groups.size() > 0) {
            for (String group : groups) {
                // Inflated with no parent, so the layout params set below on the title and passed
                // to addView replace the XML root's params.
                View items = LayoutInflater.from(getContext()).inflate(R.layout.item_title_group_tag, null);
                TextView txtGroupTitle = (TextView) items.findViewById(R.id.txt_group_title);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These margins are in pixels, not dp.
                layoutParams.setMargins(45, 20, 42, 0);
                layoutParams.gravity = Gravity.CENTER;
                txtGroupTitle.setLayoutParams(layoutParams);
                txtGroupTitle.setText(group);
                flowLayout.addView(items, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                // Counts the chips added so an empty group's header can be dropped afterwards.
                int count = 0;
                for (Tags tag : Tags.getTagsByGroup(group, tagList)) {
                    View item = getItemFlowLayout(tag, tagList);
                    flowLayout.addView(item);
                    count++;
                }
                if (count == 0) {
                    flowLayout.removeView(items);
                }
            }

        } else {
            for (Tags tag : tagList) {
                View item = getItemFlowLayout(tag, tagList);
                flowLayout.addView(item);
            }
        }
    }

    /**
     * Builds one chip showing the title and user count. Tapping it opens tag details and passes
     * the whole list only for tags of type "tag", null for any other type. The context must be an
     * Activity for the cast made on click.
     */
    private View getItemFlowLayout(Tags tag, List<Tags> tagList) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_simple_tag, flowLayout, false);
        TextView txtTitle = (TextView) item.findViewById(R.id.txtTitle);
        TextView txtCount = (TextView) item.findViewById(R.id.txtCount);
        item.setOnClickListener(view -> {
            Navigator.openTagDetails((Activity) getContext(), tag, !(tag.type.equals("tag")) ? null : tagList, false);
        });
        updateTagItemUI(tag, item);
        txtTitle.setText(tag.title);
        txtCount.setText(String.valueOf(tag.userCount));
        return item;
    }

    /**
     * Title and count text are always white; only the background depends on tag type and
     * white-label colors.
     */
    private void updateTagItemUI(Tags model, View container) {
        TextView txtTitle = (TextView) container.findViewById(R.id.txtTitle);
        TextView txtCount = (TextView) container.findViewById(R.id.txtCount);
        LinearLayout lnTags = (LinearLayout) container.findViewById(R.id.lnTags);
        txtTitle.setTextColor(getResources().getColor(R.color.white));
        txtCount.setTextColor(getResources().getColor(R.color.white));
        settingWhiteLabelTags(lnTags, model);
    }

    /**
     * Type "tag" gets colorPrivate or the pink drawable, and any other type gets colorSmart or the
     * sage drawable. The custom colors apply only when both have been set.
     */
    private void settingWhiteLabelTags(LinearLayout lnTags, Tags model){
        if (colorPrivate != null && colorSmart != null && lnTags != null) {
            lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(),
                    model.type.equals("tag")? colorPrivate : colorSmart ));
        } else {
            lnTags.setBackgroundResource(model.type.equals("tag") ? R.drawable.bg_light_pink_radius : R.drawable.bg_light_sage_radius);
        }
    }

    /**
     * On a non-profile screen the first segment is removed and the segment backgrounds restyled
     * for the remaining buttons; each further call with false removes one more segment.
     */
    public void showProfileSegmentedTagsUi(boolean isProfile){
        if(!isProfile){
            segmentedTabs.removeViewAt(0);
            segmentedTabs.updateBackground();
        }
    }

    /**
     * status is the id of the animator child to show, not an index.
     */
    public void showTagsStatus(int status) {
        tagsAnimator.setDisplayedChildId(status);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Affects only chips built afterwards; existing chips keep their background until
     * showTagListUi runs again.
     */
    public void setWhiteLabelColor(String colorPrivate, String colorSmart) {
        this.colorPrivate = colorPrivate;
        this.colorSmart = colorSmart;

    }

    public interface Listener {
        void onFilterTags(String tabFilter);
    }

}
