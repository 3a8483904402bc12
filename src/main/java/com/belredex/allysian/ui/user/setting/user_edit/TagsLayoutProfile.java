/*
 * Shows a user's profile tags as colored chips under section headers in a flow layout.
 * showTagsProfile sets up identity and interest sections, and showLocationTagsProfile sets up one
 * location section whose header is hidden; both clear the layout, load the chip color and call
 * addTags. For each section, addTags adds a header and then every matching tag; when none match,
 * it adds a gray tap prompt taken from listTap at the same index as the section in listTilte.
 * Tapping a chip or a prompt opens the location dialog or the identity or interest tag editor.
 */
package com.belredex.allysian.ui.user.setting.user_edit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class TagsLayoutProfile extends FlowLayout {
    /**
     * Position of the current section; kept in step with listTilte so it picks the matching prompt
     * in listTap.
     */
    private int indexListTitle = 0;
    private List<String> listTilte;
    private List<String> listTap;

    /**
     * Chip background color, read again before each render.
     */
    private String smartTagSelectedColor;

    /**
     * Last header or prompt text view inflated; reassigned for each section.
     */
    private TextView txtTagHeader;

    public TagsLayoutProfile(Context context) {
        super(context);
    }

    public TagsLayoutProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsLayoutProfile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void showTagsProfile(List<Tags> mListTags) {
        getColorFromWhiteLabelSetting();
        removeAllViewsInLayout();

        listTilte = new ArrayList<>();
        // Section keys are compared with tag_group.shown_in_tab; their order sets the display
        // order and must match the order of the prompts below.
        listTilte.add("identity");
        listTilte.add("interest");

        listTap = new ArrayList<>();
        listTap.add(getResources().getString(R.string.profile_tap_to_define));
        listTap.add(getResources().getString(R.string.profile_tap_to_select));

        addTags(mListTags);
    }

    public void showLocationTagsProfile(List<Tags> mListTags) {
        getColorFromWhiteLabelSetting();
        removeAllViewsInLayout();

        listTilte = new ArrayList<>();
        listTilte.add("location");

        listTap = new ArrayList<>();
        listTap.add(getResources().getString(R.string.profile_tap_to_find));

        addTags(mListTags);
    }

    private void addTags(List<Tags> mListTags) {
        indexListTitle = 0;
        for (String title : listTilte) {
            View viewHeader = LayoutInflater.from(getContext()).inflate(R.layout.item_simple_tag_header_profile, this, false);
            txtTagHeader = viewHeader.findViewById(R.id.txtTagHeader);
            if (txtTagHeader != null) {
                txtTagHeader.setTag(title);

                // The interest key is shown as INTERESTS. The location header is hidden but still
                // added, and its tag still holds the key.
                String headerTitle = title;
                if (title.equals("interest")) {
                    headerTitle = "interests";
                } else if (title.equals("location")) {
                    txtTagHeader.setVisibility(View.GONE);
                }
                txtTagHeader.setText(headerTitle.toUpperCase());

                addView(viewHeader);
            }

            int count = 0;
            for (Tags tags : mListTags) {
                // The location section takes only tags whose category hashkey is location; the
                // other sections take tags whose group tab equals the key and whose category is
                // not location, so a tag lands in at most one section. tag_category and tag_group
                // must be non-null.
                if (title.equals("location") && tags.tag_category.hashkey.equals("location")) {
                    addContent(tags);
                } else if (!title.equals("location") && tags.tag_group.shown_in_tab.equals(title) && !tags.tag_category.hashkey.equals("location")) {
                    addContent(tags);
                } else {
                    continue;
                }

                count++;
            }

            // For an empty section, a second header layout is reused as a prompt, restyled as 15sp
            // gray text with 5dp vertical padding and wrapped in a LinearLayout. For example, an
            // empty interest section shows the profile_tap_to_select string.
            if (count == 0) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_simple_tag_header_profile, this, false);
                txtTagHeader = view.findViewById(R.id.txtTagHeader);

                if (txtTagHeader != null) {
                    txtTagHeader.setVisibility(View.VISIBLE);
                    txtTagHeader.setText(listTap.get(indexListTitle));
                    txtTagHeader.setTextSize(15.0f);
                    txtTagHeader.setTypeface(Typeface.DEFAULT);
                    txtTagHeader.setTextColor(Color.parseColor("#9b9b9b"));

                    LinearLayout lnContent = new LinearLayout(view.getContext());
                    LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    txtTagHeader.setPadding(0, (int) (5 * getResources().getDisplayMetrics().density), 0,
                            (int) (5 * getResources().getDisplayMetrics().density));
                    lnContent.addView(txtTagHeader, paramsTitle);

                    addView(lnContent);

                    // Prompt taps are routed by section key; the context must be an Activity.
                    txtTagHeader.setOnClickListener(v -> {
                        if (title.equals("location")) {
                            DialogFactory.createLocationDialog((Activity) getContext()).show();
                        } else if (title.equals("identity")) {
                            Navigator.openEditIdentityTags((Activity) getContext());
                        } else if (title.equals("interest")) {
                            Navigator.openEditInterestedTags((Activity) getContext());
                        }
                    });
                }
            }

            indexListTitle++;
        }
    }

    private void addContent(final Tags tags) {
        View viewContent = LayoutInflater.from(getContext()).inflate(R.layout.item_simple_tag_profile, this, false);
        // Chip taps are routed by category title and tab; an Identity tag outside the identity and
        // interest tabs, or a tag of any other category, does nothing.
        viewContent.setOnClickListener(v -> {
            if (tags.tag_category.title.equals("Location")) {
                DialogFactory.createLocationDialog((Activity) getContext()).show();
            } else if (tags.tag_category.title.equals("Identity") && tags.tag_group.shown_in_tab.equals("identity")) {
                Navigator.openEditIdentityTags((Activity) getContext());
            } else if (tags.tag_category.title.equals("Identity") && tags.tag_group.shown_in_tab.equals("interest")) {
                Navigator.openEditInterestedTags((Activity) getContext());
            }
        });

        TextView txtTag = viewContent.findViewById(R.id.txtTag);
        if (txtTag != null) {
            // The chip is added only when the inflated layout has a txtTag view.
            txtTag.setBackground(UIUtils.getShapeDrawableColor(getContext(), smartTagSelectedColor));
            txtTag.setText(tags.title);
            addView(viewContent);
        }
    }

    /**
     * Uses a fixed default color when no white-label presenter is set.
     */
    private void getColorFromWhiteLabelSetting() {
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            smartTagSelectedColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter.smartTagsSelectedColor();
        } else {
            smartTagSelectedColor = "#00c853";
        }
    }
}
