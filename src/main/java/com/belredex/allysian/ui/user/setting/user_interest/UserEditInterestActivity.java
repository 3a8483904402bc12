/*
 * Shows the user's interest tags as toggleable chips grouped under group headers, tracks which tag
 * ids are picked, and hands them to the presenter for saving. onCreate wires the presenter and
 * asks it for white-label colors, and the view interface methods receive its results.
 * showContentTagsUI first rebuilds the id lists from EditProfileActivity's static tag maps and the
 * presenter's selected tags, then inflates headers and chips, and each chip's click handler edits
 * tag_ids and tag_ids_selected. Apply compares the initial interest ids with the selected ones to
 * set a change flag on EditProfileActivity or HomeActivity, then submits tag_ids with the group
 * ids seen. Tags that need verification are selected only after a code check reports valid.
 */
package com.belredex.allysian.ui.user.setting.user_interest;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.HomeActivity;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class UserEditInterestActivity extends BaseActivity implements UserEditInterestView {

    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;
    @BindView(R.id.layout_header_selected_interest)
    LinearLayout layoutHeaderSelectedInterest;
    @BindView(R.id.layout_header_menu_selected_interest)
    LinearLayout layoutHeaderMenuSelectedInterest;

    @BindView(R.id.tvSelectedItems)
    AppCompatTextView tvSelectedItems;
    @BindView(R.id.tvMenuSelectedItems)
    AppCompatTextView tvMenuSelectedItems;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Sorted in place on each build; chips hold these same objects and flip their isChecked flag.
     */
    private List<TagForSignUp> tagsList;
    private List<TagForSignUp> tagsListSelected = new ArrayList<>();

    /**
     * Ids sent on apply: identity, location and performance tag ids kept from the profile, plus
     * every interest chip that is checked.
     */
    private List<Integer> tag_ids = new ArrayList<>();
    /**
     * Interest ids from EditProfileActivity's interest map at the last build, compared with
     * tag_ids_selected on apply to detect a change.
     */
    private List<Integer> tag_ids_initial = new ArrayList<>();

    /**
     * Parallel lists: index i of isRequireTagGroup holds the required flag of tag_group_id index
     * i. Neither is cleared between builds, but a group id is only added once.
     */
    private List<Integer> tag_group_id = new ArrayList<>();
    private List<Boolean> isRequireTagGroup = new ArrayList<>();

    private UserEditInterestPresenter presenter;

    private String smartTagColor;
    private String smartTagSelectedColor;
    /**
     * Counts resumes while opened from MainActivity or HomeActivity, so that only the second and
     * later resumes reload tags.
     */
    private int count;
    private ProgressDialog loadingProgressDialog;

    private boolean isClickInterestOnActionDashboard;
    private boolean isOpenInterestsByMain;
    private String openedFrom;

    /**
     * Chip waiting for a verification result, set when a code is submitted; a later submission
     * replaces it.
     */
    private TagForSignUp tagVerify;
    private View viewVerify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit_interested);
        AltazoManager.getInstance().sendAnalytics("Usage", "Interests","Loaded");

        // Builds the presenter's dependencies by hand: two server-backed repositories and a use
        // case that runs on a job executor and posts to the UI thread.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        TagsDataRepository tagsRepository = new TagsDataRepository(serverAPI);
        UserProfileDataRepository userProfileRepository = new UserProfileDataRepository(serverAPI);
        WhiteLabelDataRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        GetUserEditInterest getUserEditInterest = new GetUserEditInterest(whiteLabelRepository, new JobExecutor(), new UIThread());
        presenter = new UserEditInterestPresenter(getUserEditInterest, tagsRepository, userProfileRepository);
        presenter.bindView(this);

        // Created once; only onMenuApplyClick shows it and hideLoadingTagsUI dismisses it.
        loadingProgressDialog = DialogFactory.createLoadingDialog(this, getString(R.string.dialog_content_updating_system_evn));

        isClickInterestOnActionDashboard = false;
        isOpenInterestsByMain = false;
        tag_ids = new ArrayList<>();

        Intent intent = getIntent();

        if (intent != null) {

            Bundle bundle = intent.getExtras();

            // Without the "key_interests" extra, openedFrom stays null, both flags stay false, and
            // onResume never reloads.
            if (bundle != null && bundle.containsKey("key_interests")) {
                openedFrom = bundle.getString("key_interests");
                // "MainActivity" also makes the menu header text match the main header;
                // "HomeActivity" additionally marks the dashboard origin, which onApplyClick uses
                // to clear isOpenInterestsByMain before saving.
                if (openedFrom.equals("MainActivity")) {
                    isOpenInterestsByMain = true;
                    tvMenuSelectedItems.setText(R.string.edit_profile_interested_in);
                    tvMenuSelectedItems.setTextSize(16);
                } else if (openedFrom.equals("HomeActivity")) {
                    isOpenInterestsByMain = true;
                    isClickInterestOnActionDashboard = true;
                }
            }
        }
        tvSelectedItems.setText(R.string.edit_profile_interested_in);
        tvSelectedItems.setTextSize(16);

        // The origin flag is passed along with the color request.
        presenter.getColorFromWhiteLabelSetting(isOpenInterestsByMain);

        count = 0;
    }

    @Override
    protected void onDestroy() {
        // Unbinds the presenter so it no longer holds this activity as its view.
        if (presenter != null) {
            presenter.unbindView(this);
            presenter = null;
        }

        if (tagsListSelected != null) {
            tagsListSelected.clear();
            tagsListSelected = null;
        }

        if (tagsList != null) {
            tagsList.clear();
            tagsList = null;
        }

        if (tag_ids != null) {
            tag_ids.clear();
            tag_ids = null;
        }

        if (tag_ids_initial != null) {
            tag_ids_initial.clear();
            tag_ids_initial = null;
        }

        if (tag_ids_selected != null) {
            tag_ids_selected.clear();
            tag_ids_selected = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example, opened from HomeActivity: the first resume (count 0) only sets count to 1 and
        // resets tag_ids; each later resume, such as returning from another screen, asks the
        // presenter for tags again and bumps count.
        if (openedFrom != null && isOpenInterestsByMain && count > 0) {
            presenter.getTagsInterests(isOpenInterestsByMain);
            count++;
        } else if (openedFrom != null && isOpenInterestsByMain && count == 0) {
            count++;
            tag_ids = new ArrayList<>();
        }
    }

    /**
     * Interest ids the user has checked here, seeded from EditProfileActivity's interest map and
     * changed by chip clicks; used by the required-group check and change detection, not sent
     * directly.
     */
    private List<Integer> tag_ids_selected = new ArrayList<>();

    /**
     * Resets all three id lists on each build. Non-interest tags go into tag_ids so that saving
     * interests keeps them; interest ids go only into the initial and selected lists, and
     * addTagChild later adds the checked ones to tag_ids.
     */
    private void addTagsAssignNotInterests() {
        tag_ids = new ArrayList<>();
        tag_ids_initial = new ArrayList<>();
        tag_ids_selected = new ArrayList<>();
        boolean hasValueFromIdentity = false;

        if (EditProfileActivity.mapTagSelectedIdentity != null && EditProfileActivity.mapTagSelectedIdentity.size() > 0) {
            // identity
            for (Map.Entry<String, Tags> entry : EditProfileActivity.mapTagSelectedIdentity.entrySet()) {
                Tags tag = entry.getValue();

                tag_ids.add(tag.tagId);
                hasValueFromIdentity = true;

            }
        }

        if (EditProfileActivity.mapTagSelectedLocation != null && EditProfileActivity.mapTagSelectedLocation.size() > 0) {
            // location
            for (Map.Entry<String, Tags> entry : EditProfileActivity.mapTagSelectedLocation.entrySet()) {
                Tags tag = entry.getValue();

                tag_ids.add(tag.tagId);
            }
        }

        if (EditProfileActivity.mapTagSelectedPerformance != null && EditProfileActivity.mapTagSelectedPerformance.size() > 0) {
            // performance
            for (Map.Entry<String, Tags> entry : EditProfileActivity.mapTagSelectedPerformance.entrySet()) {
                Tags tag = entry.getValue();

                tag_ids.add(tag.tagId);
            }
        }

        if (EditProfileActivity.mapTagSelectedInterests != null && EditProfileActivity.mapTagSelectedInterests.size() > 0) {
            for (Map.Entry<String, Tags> entry : EditProfileActivity.mapTagSelectedInterests.entrySet()) {
                Tags tag = entry.getValue();

                tag_ids_initial.add(tag.tagId);
                tag_ids_selected.add(tag.tagId);
            }
        }

        // With no identity tags in the map, the presenter loads its tag list and
        // showSuccessLoadTagList adds the identity ids; otherwise the presenter's selected tags
        // are appended now.
        if (!hasValueFromIdentity) {
            presenter.loadTagList();
        } else {
            if (presenter.tagsListSelected != null && presenter.tagsListSelected.size() > 0) {
                for (TagForSignUp tag : presenter.tagsListSelected) {
                    tag_ids.add(tag.tagId);
                }
            }
        }
    }

    @Override
    public void showContentTagsUI(List<TagForSignUp> tags) {
        // Must run before any chip is built, because addTagChild appends to tag_ids, which this
        // call replaces.
        addTagsAssignNotInterests();

        this.tagsList = tags;
        // Ascending by order; the sort changes the list passed in.
        Collections.sort(tagsList, (tagForSignUp, t1) -> ((Integer) tagForSignUp.order).compareTo((Integer) t1.order));
        List<TagForSignUp.TagGroup> tagGroupList = addDataGroupTitle(tagsList);

        // Clears earlier chips so a reload from onResume does not show them twice.
        layoutFlow.removeAllViews();

        if (tagGroupList != null) {
            for (TagForSignUp.TagGroup group : tagGroupList) {
                // One header per group in group order, followed by the chips whose group title
                // equals it exactly, in tag order.
                View parent = LayoutInflater.from(getContext()).inflate(R.layout.item_title_tag, layoutFlow, false);
                TextView txt = ((TextView) parent.findViewById(R.id.tv_title_group_tag));
                txt.setText(group.title.toUpperCase());
                txt.setTextSize(16);
                layoutFlow.addView(parent);

                int checkTag = 0;

                for (TagForSignUp tagChild : tagsList) {
                    if (tagChild.tag_group != null && group.title.equals(tagChild.tag_group.title)) {
                        checkTag++;
                        addTagChild(tagChild);

                        boolean isGroupID = false;

                        // Records each group id once, with its required flag, the first time a
                        // chip of that group is drawn.
                        for (int groupId : tag_group_id) {
                            if (groupId == tagChild.tag_group.id) {
                                isGroupID = true;
                                break;
                            }
                        }

                        if (!isGroupID) {
                            tag_group_id.add(tagChild.tag_group.id);
                            isRequireTagGroup.add(tagChild.tag_group.is_required);
                        }
                    }
                }

                // A header with no chips under it is taken out again.
                if (checkTag == 0) {
                    layoutFlow.removeView(parent);
                }
            }
        }
    }

    /**
     * Keeps the first group object for each title, compared ignoring case, skips tags with no
     * group or no title, then sorts by group order. Example: groups Music (order 2), Sports (order
     * 1), music give [Sports, Music], with the first Music object kept.
     */
    private List<TagForSignUp.TagGroup> addDataGroupTitle(List<TagForSignUp> tagsList) {
        List<TagForSignUp.TagGroup> tagGroups = new ArrayList<>();

        for (TagForSignUp tag : tagsList) {
            boolean isGroupTitle = false;

            for (TagForSignUp.TagGroup tagGroup : tagGroups) {
                if (tag.tag_group != null && tagGroup.title.equalsIgnoreCase(tag.tag_group.title)) {
                    isGroupTitle = true;
                    break;
                }
            }

            if (tag.tag_group != null && tag.tag_group.title != null) {
                if (!isGroupTitle) {
                    tagGroups.add(tag.tag_group);
                }
            }
        }
        Collections.sort(tagGroups, (tagGroup, t1) -> ((Integer) tagGroup.order).compareTo((Integer) t1.order));
        return tagGroups;
    }

    /**
     * Inflates one chip, wires its toggle and sets its starting check state before adding it to
     * the flow layout.
     */
    private void addTagChild(TagForSignUp tag) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.item_profile_simple_tag, layoutFlow, false);
        TextView textView = view.findViewById(R.id.txtTitle);

        view.setOnClickListener((View view1) -> {

            // An unchecked tag that needs verification opens the code dialog and stays unchecked
            // until the code is confirmed valid.
            if (!tag.isChecked) {
                if (tag.verification_required) {
                    showDialogVerificationCode(view, tag);
                } else {
                    addTagSelected(view, tag);
                }

            } else {
                // The Integer cast picks List.remove(Object), so the id value is removed; without
                // it, tag id 3 would drop the fourth entry. Only the first matching entry goes.
                tag_ids.remove((Integer) tag.tagId);
                tag_ids_selected.remove((Integer)tag.tagId);
                tag.isChecked = false;
                updateTagItemUI(tag, view);
            }
        });

        boolean isCompareTag = false;

        // The initial check state comes from two places. When opened from settings, it comes from
        // EditProfileActivity's interest map. When opened from MainActivity or HomeActivity, it
        // comes from the presenter's selected tags. Either way matches are added to tag_ids here,
        // so a save keeps them.
        if (!isOpenInterestsByMain) {
            if (EditProfileActivity.mapTagSelectedInterests != null && EditProfileActivity.mapTagSelectedInterests.size() > 0) {
                for (Map.Entry<String, Tags> entry : EditProfileActivity.mapTagSelectedInterests.entrySet()) {
                    Tags tagT = entry.getValue();

                    if (tag.tagId == tagT.tagId) {
                        isCompareTag = true;
                        tag.isChecked = true;
                        updateTagItemUI(tag, view);
                        tag_ids.add(tag.tagId);
                        break;
                    }
                }

                if (!isCompareTag) {
                    tag.isChecked = false;
                    updateTagItemUI(tag, view);
                }
            } else {
                updateTagItemUI(tag, view);
            }
        } else {
            if (presenter.tagsListSelected != null && presenter.tagsListSelected.size() > 0) {
                for (TagForSignUp tagSignUp : presenter.tagsListSelected) {
                    if (tag.tagId == tagSignUp.tagId) {
                        isCompareTag = true;
                        tag.isChecked = true;
                        updateTagItemUI(tag, view);
                        if (!tag_ids.contains(tag.tagId)) {
                            tag_ids.add(tag.tagId);
                        }
                        break;
                    }
                }

                if (!isCompareTag) {
                    tag.isChecked = false;
                    updateTagItemUI(tag, view);
                }
            } else {
                updateTagItemUI(tag, view);
            }
        }

        // Repaints once more whichever branch ran, so the chip always shows its current isChecked
        // state.
        updateTagItemUI(tag, view);

        textView.setText(tag.title);
        layoutFlow.addView(view);
    }

    /**
     * Checked chips get white text, unchecked ones brownish grey; the background comes from
     * settingWhiteLabelTags.
     */
    private void updateTagItemUI(TagForSignUp tag, View view) {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        LinearLayout layoutTags = view.findViewById(R.id.lnTags);

        txtTitle.setTextColor(tag.isChecked ? getResources().getColor(R.color.white) : getResources().getColor(R.color.brownish_grey));
        settingWhiteLabelTags(layoutTags, tag.isChecked);
    }

    @Override
    public void getColorFromWhiteLabelSetting(UserEditInterestWL dataWL) {
        if (dataWL != null) {
            smartTagColor = dataWL.smartTagColor;
            smartTagSelectedColor = dataWL.smartTagSelectedColor;
        } else {
            smartTagColor = "#d0f1dc"; // bg_light_green
            smartTagSelectedColor = "#00c853"; // bg dark green
        }

        AppCompatTextView tvCancel = findViewById(R.id.tvCancel);
        AppCompatTextView tvApply = findViewById(R.id.tvApplySelectedTag);

        if (dataWL != null) {
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // for a string it cannot parse.
            tvCancel.setTextColor(Color.parseColor(dataWL.mainColor));
            tvApply.setTextColor(Color.parseColor(dataWL.mainColor));
        }
    }

    /**
     * Paints a chip background with a shape drawable built by UIUtils from the unselected or
     * selected hex color.
     */
    private void settingWhiteLabelTags(LinearLayout bg, boolean isSelected) {
        // The fallback drawables are used only when smartTagColor is null, in both branches.
        if (!isSelected) {
            if (smartTagColor != null && bg != null) {
                bg.setBackground(UIUtils.getShapeDrawableColor(this, smartTagColor));
            } else {
                bg.setBackgroundResource(R.drawable.bg_light_sage_radius);
            }
        } else {
            if (smartTagColor != null && bg != null) {
                bg.setBackground(UIUtils.getShapeDrawableColor(this, smartTagSelectedColor));
            } else {
                bg.setBackgroundResource(R.drawable.bg_green_radius);
            }
        }
    }

    @OnClick(R.id.tvCancel)
    public void onCancelClick() {
        finish();
    }

    /**
     * Opened from MainActivity or HomeActivity, it returns RESULT_OK with do_open_menu set so the
     * caller can act on it; otherwise it goes back without setting a result.
     */
    @OnClick(R.id.imgLeftIcon)
    public void onMenuButtonClick() {
        if (isOpenInterestsByMain) {
            Intent intent = new Intent();
            intent.putExtra("do_open_menu", true);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Only hides the progress bar; the throwable is not used.
     */
    @Override
    public void showErrorLoadingUI(Throwable e) {
        if (progressBar != null) { progressBar.setVisibility(View.GONE); }
    }

    /**
     * Adds identity tags whose group title is not exactly "Interested" to tag_ids so the save
     * keeps them.
     */
    @Override
    public void showSuccessLoadTagList() {
        if (presenter.listSelectedIdentity != null && presenter.listSelectedIdentity.size() > 0) {
            for (Tags tag : presenter.listSelectedIdentity) {
                if (!tag.tag_group.title.equals("Interested")) {
                    tag_ids.add(tag.tagId);
                }
            }

        }
    }

    @Override
    public void showResultVerifyCodeForMultiple(boolean valid) {
        if (valid) {
            if (tagVerify != null && viewVerify != null) {
                addTagSelected(viewVerify, tagVerify);

                Toast.makeText(this, R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingTagsUI() {
        if (progressBar != null) { progressBar.setVisibility(View.VISIBLE); }
    }

    /**
     * Also dismisses the menu-apply loading dialog if it is showing.
     */
    @Override
    public void hideLoadingTagsUI() {
        if (progressBar != null) { progressBar.setVisibility(View.GONE); }
        hideLoadingDialog();
    }

    private void hideLoadingDialog() {
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        loadingProgressDialog.show();
    }

    /**
     * Returns true and shows one dialog when any recorded group is required and no interest id is
     * selected at all. Example: groups [optional, required] with tag_ids_selected empty gives
     * true; one selected interest from any group gives false.
     */
    private boolean checkRequireTagGroup() {
        boolean isTagsAll = false;
        for (Boolean isRequire : isRequireTagGroup) {
            if (isRequire && tag_ids_selected.size() == 0) {
                DialogFactory.showSimpleDialog(getContext(), getString(R.string.fragment_login_new_fourth_on_next_dialog_title),
                        getString(R.string.fragment_login_new_fourth_on_next_dialog_message, "Interest"));
                isTagsAll = true;
                break;
            }
        }
        return isTagsAll;
    }

    @OnClick(R.id.tvApplySelectedTag)
    public void onApplyClick() {

        if (checkRequireTagGroup()) {
            return;
        }

        // The dashboard origin clears the flag before saving, so the presenter receives false, and
        // later resumes and menu clicks see it cleared too.
        if (isClickInterestOnActionDashboard) {
            isOpenInterestsByMain = false;
        }

        // Flags a change when the sizes differ or an initial id is missing from the selection.
        // Example: initial [4, 7], selected [7, 9]: scanning for 4 makes count reach 2, the list
        // size, so the flag is set; selected [7, 4] sets nothing. The flag is never reset here.
        if (tag_ids_initial.size() == tag_ids_selected.size()) {
            for (int tagId_Old : tag_ids_initial) {
                int count = 0;
                for (int tagId_New : tag_ids_selected) {
                    if (tagId_Old == tagId_New) {
                        break;
                    }
                    count++;
                }

                if (count == tag_ids_selected.size()) {
                    EditProfileActivity.isChangeUserEnv = true;
                    break;
                }
            }
        } else {
            EditProfileActivity.isChangeUserEnv = true;
        }
        // Sends every kept and checked tag id with every group id seen in any build.
        presenter.editAssignSelfTagging(tag_ids, tag_group_id, isOpenInterestsByMain);
    }

    @OnClick(R.id.tvApplySelectedTagMenu)
    public void onMenuApplyClick() {
        showLoadingDialog();
        if (tag_ids_initial.size() == tag_ids_selected.size()) {
            for (int tagId_Old : tag_ids_initial) {
                int count = 0;
                for (int tagId_New : tag_ids_selected) {
                    if (tagId_Old == tagId_New) {
                        break;
                    }
                    count++;
                }

                if (count == tag_ids_selected.size()) {
                    HomeActivity.isChangeUserEnv = true;
                    break;
                }
            }
        } else {
            HomeActivity.isChangeUserEnv = true;
        }
        presenter.editAssignSelfTagging(tag_ids, tag_group_id, isOpenInterestsByMain);
    }

    private void showDialogVerificationCode(View view, TagForSignUp tag) {
        // The pending tag and view are stored only when a code is applied; cancelling leaves the
        // chip unchecked. The dialog closes right after the request is sent, and the result
        // arrives in showResultVerifyCodeForMultiple.
        ListenerVerificationCode customListener = new ListenerVerificationCode() {
            @Override
            public void onApplyButtonListener(DialogInterface dialog, String code) {
                tagVerify = tag;
                viewVerify = view;
                VerifyTagRequest request = new VerifyTagRequest(tag.tagId, code);
                presenter.verifyTagCode(request);
                dialog.dismiss();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }
        };
        DialogFactory.createVerificationCodeDialog(this, customListener).show();
    }

    /**
     * Adds the id to both lists without a duplicate check and repaints the chip as checked.
     */
    private void addTagSelected(View view, TagForSignUp tag) {
        tag_ids.add(tag.tagId);
        tag_ids_selected.add(tag.tagId);
        tag.isChecked = true;
        updateTagItemUI(tag, view);
    }
}
