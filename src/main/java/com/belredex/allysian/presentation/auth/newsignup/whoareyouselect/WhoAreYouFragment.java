/*
 * Shows signup tags as chips grouped under group headers in a flow layout, lets the user pick
 * them, and sends the picked tag ids to the presenter. The presenter hands the tag list to
 * showListTagForSelfTagging, which marks preselected tags, finds the chosen ecosystem tag and
 * rebuilds the chips. Click handlers then keep mapTagSelected, the per-group required counters and
 * the chip colours in step. Single-choice groups keep their chip views in mapLayout and
 * mapTextView so one click can repaint the whole group, and updateTagGroups hides chips and
 * headers bound to another ecosystem. The next arrow checks required groups before saving, while
 * the activity's skip button runs its own check with confirmation dialogs.
 */
package com.belredex.allysian.presentation.auth.newsignup.whoareyouselect;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.VerifyTagRequest;
import com.belredex.allysian.data.database.homedata.TagForSignUp;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.presentation.auth.newsignup.ParentFragment;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Acts as both the tag screen's view and the white label settings view: chip colours come from the
 * white label presenter and the next-arrow tint from setBrandingColor.
 */
public class WhoAreYouFragment extends ParentFragment implements WhoAreYouView, WhiteLabelSettingPresenter.View {

    @BindView(R.id.iv_forth_arrow_next)
    ImageView ivNext;

    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.tvGuide)
    TextView tvGuide;

    @BindView(R.id.profileHolder)
    ScrollView scrollView;

    /**
     * The value stored under this key comes from the showHeader argument; when it is true,
     * onCreateView hides the arrow and header and starts the tag load itself, otherwise
     * onActivityCreated does the loading.
     */
    private static final String HIDE_HEADER = "hide_header";
    private static final String KEY_REQUIRED_TAGS_SELECTION = "required_tags_selection";
    private static final String SHOW_ONBOARDING = "show_onboarding";
    private static final String SHOW_CHANGE_ECOSYTEMS = "show_change_ecosytems";
    private WhoAreYouPresenter presenter;

    //save state group title - layout
    private Map<String, List<LinearLayout>> mapLayout =new HashMap<>();

    //save state group title - text view
    private Map<String, List<TextView>> mapTextView =new HashMap<>();

    //map selected tag
    private Map<Integer, TagForSignUp> mapTagSelected = new HashMap<>();

    /**
     * Maps each required group title to how many of its tags count as selected; clicks and
     * verification results raise or reset the count, and the linked map keeps groups in the order
     * updateTagsUI first met them, which decides which group checkRequied reports first.
     */
    private Map<String, Integer> mapGroupIsRequire = new LinkedHashMap<>();
    /**
     * Required group titles gathered by addDataGroupTitle; updateTagsUI adds a red asterisk to any
     * header whose title is in this list.
     */
    private List<String> listTitleRequire = new ArrayList<>();

    /**
     * Chip backgrounds of the single-choice group that addTagChild is currently gathering; they
     * are stored in mapLayout under titleSave once the group ends, and the list is then replaced.
     */
    private List<LinearLayout> layouts = new ArrayList<>();

    /**
     * Chip titles gathered alongside layouts, entry for entry, and stored in mapTextView under the
     * same title.
     */
    private List<TextView> textViews = new ArrayList<>();

    /**
     * Full tag list from the presenter; addDataGroupTitle re-sorts it in place and clicks change
     * the isChecked flag of its elements.
     */
    private List<TagForSignUp> tagsList = new ArrayList<>();

    /**
     * Tag ids passed in through newInstance; tags with these ids start out selected in
     * setMapTagSelected.
     */
    private List<Integer> tag_ids = new ArrayList<>();

    /**
     * Distinct ids of each group whose header was drawn, filled during updateTagsUI.
     */
    private List<Integer> listGroupId = new ArrayList<>();

    /**
     * Title of the single-choice group whose chips are being gathered; the empty string means no
     * group has been started yet.
     */
    private String titleSave = "";

    /**
     * Set only when the hosting activity implements the interface; while it is null the next arrow
     * never requests a save.
     */
    private WhoAreYouFragment.onNextEventListener onNextEventListener;

    /**
     * Tag and chip view waiting on a verification result; set when the user applies a code and
     * read by both showResultVerifyCode callbacks, which do not clear them.
     */
    private TagForSignUp tagVerify;
    private View viewVerify;
    private boolean isChangeEcosystems = false;
    /**
     * Selected tag of the ecosystem group; when set, required-group checks and chip visibility
     * only count groups whose experience is 0 or equals this tag's id.
     */
    private TagForSignUp experienceTag = null;
    /**
     * Chip background colours, null until a white label fetch completes; in the hidden-header path
     * onCreateView fetches them before the first load, and a recreated view reuses the values
     * already held.
     */
    private String smartTagColor;
    private String smartTagSelectedColor;
    /**
     * Held in a field so the dialog's own no-button listener can dismiss it.
     */
    private Dialog skipDialog;

    public static WhoAreYouFragment newInstance(List<Integer> listTagsId) {
        // Defaults to header flag false, onboarding true, change ecosystems false and required
        // selection false.
        return newInstance(listTagsId, false, true, false, false);
    }

    public static WhoAreYouFragment newInstance(List<Integer> listTagsId, boolean showHeader,
                                                boolean showOnboarding,
                                                boolean showChangeEcosytems) {
        return newInstance(listTagsId, showHeader, showOnboarding, showChangeEcosytems, false);
    }

    public static WhoAreYouFragment newInstance(List<Integer> listTagsId, boolean showHeader,
                                                boolean showOnboarding,
                                                boolean showChangeEcosytems,
                                                boolean requiredTagsSelection) {
        WhoAreYouFragment fragment = new WhoAreYouFragment();
        Bundle arguments = new Bundle();
        // Copied into an ArrayList because Bundle stores integer lists only as ArrayList.
        arguments.putIntegerArrayList("tag_ids", new ArrayList<>(listTagsId));
        arguments.putBoolean(HIDE_HEADER, showHeader);
        arguments.putBoolean(KEY_REQUIRED_TAGS_SELECTION, requiredTagsSelection);
        arguments.putBoolean(SHOW_ONBOARDING, showOnboarding);
        arguments.putBoolean(SHOW_CHANGE_ECOSYTEMS, showChangeEcosytems);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Get list Group tag id by Tag in map is checked
     */
    public List<Integer> getListGroupId() {
        // Collects the distinct group id of each selected tag in the selection map's iteration
        // order; for example, selected tags 4 and 9 in group 2 and tag 11 in group 5 give the two
        // ids 2 and 5.
        List<Integer> listGroupIds = new ArrayList<>();
        for (Map.Entry<Integer, TagForSignUp> item : mapTagSelected.entrySet()) {
            if (!listGroupIds.contains(item.getValue().tag_group.id)) {
                listGroupIds.add(item.getValue().tag_group.id);
            }
        }
        return listGroupIds;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Precondition: arguments were set through newInstance, since they are read here and in
        // later lifecycle methods without a null check.
        tag_ids = getArguments().getIntegerArrayList("tag_ids");

        if (this.getActivity() instanceof WhoAreYouFragment.onNextEventListener) {
            onNextEventListener = (WhoAreYouFragment.onNextEventListener) this.getActivity();
        }

        // Built once per fragment instance, so it survives view recreation; it is unbound and
        // dropped in onDestroy.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        TagsDataRepository tagsDataRepository = new TagsDataRepository(serverAPI);
        presenter = new WhoAreYouPresenter(tagsDataRepository);

        presenter.bindView(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_new_fourth, container, false);
        ButterKnife.bind(this, view);


        Bundle bundle = getArguments();
        isChangeEcosystems = bundle.getBoolean(SHOW_CHANGE_ECOSYTEMS);
        // Both flags reach the presenter before any load below is started.
        presenter.setShowOnboarding(bundle.getBoolean(SHOW_ONBOARDING));
        presenter.setRequiredTagsSelection(bundle.getBoolean(KEY_REQUIRED_TAGS_SELECTION));
        // Clears any earlier selection before loading, so a reload starts from an empty selection;
        // the change-ecosystems flag chooses which presenter load runs.
        Runnable getTagsForSelfTagging = () -> {
            if (mapTagSelected != null) {
                mapTagSelected.clear();
            } else {
                mapTagSelected = new HashMap<>();
            }
            if (!isChangeEcosystems) {
                presenter.loadOnboardingSelfTagging();
            } else {
                presenter.loadListTagChangeEcosystems();
            }
        };
        // Only this path loads tags from onCreateView; with the flag off, onActivityCreated
        // fetches colours and always calls loadOnboardingSelfTagging, whatever the
        // change-ecosystems flag says.
        if (bundle.getBoolean(HIDE_HEADER, false)) {
            hideHeaderAndFooter();
            // White label colors are fetched before loading so tags are drawn with smartTagColor and
            // smartTagSelectedColor set.
            if (smartTagColor == null || smartTagSelectedColor == null) {
                WhiteLabelSettingPresenter whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
                whiteLabelSettingPresenter.bindView(this);
                whiteLabelSettingPresenter.callWhiteLabelUserEnv(userResponse -> {
                    whiteLabelSettingPresenter.s3BucketWLSetting();
                    getColorFromWhiteLabelSetting(whiteLabelSettingPresenter);
                    getTagsForSelfTagging.run();
                });
            } else {
                getTagsForSelfTagging.run();
            }
        }

        // The skip button belongs to the activity layout, not to this fragment's view, so it is
        // looked up through the activity; if it is absent, no skip handler is set.
        if (getActivity() instanceof WhoAreYouActivity) {
            View skipButton = getActivity().findViewById(R.id.tv_skip);
            if (skipButton != null) {
                skipButton.setOnClickListener(view1 -> {
                    checkIfTagsSelected();
                });
            }
        }

        return view;
    }

    private void checkIfTagsSelected() {

        // Chooses between three outcomes: with no tag selected it asks whether to skip; with some
        // selection but no required tag picked while a required group is empty it names that
        // group; otherwise it moves on at once. hasMissedRequiredTags needs
        // anyRequiredTagsSelected to be false, so with required groups A and B, a pick in A alone
        // lets the screen advance.
        Pair<Boolean, Map<Integer, String>> requiredTagsInfo = getUnselectedRequiredTags();
        boolean anyRequiredTagsSelected = requiredTagsInfo.first;
        Map<Integer, String> missingRequiredTags = requiredTagsInfo.second;
        boolean hasMissedRequiredTags = !anyRequiredTagsSelected && !missingRequiredTags.isEmpty();
        boolean hasAnyTagSelected = getHasSelectedTags();

        boolean goToNextScreen = false;
        String alertTitle = "";
        String alertMessage = "";
        String confirmButtonTitle = "";
        String cancelButtonTitle = "";

        if (!hasAnyTagSelected) {
            alertTitle = getString(R.string.fragment_login_new_fourth_on_skip_dialog_title);
            alertMessage = getString(R.string.fragment_login_new_fourth_on_skip_dialog_message);
            confirmButtonTitle = getString(R.string.fragment_login_new_fourth_on_skip_dialog_yes);
            cancelButtonTitle = getString(R.string.fragment_login_new_fourth_on_skip_dialog_go_back);
        } else if (hasMissedRequiredTags) {
            alertTitle = getString(R.string.fragment_login_new_fourth_on_next_dialog_title);
            // The map is a HashMap, so the group that gets named does not follow its position on
            // screen.
            String groupTitle = missingRequiredTags.values().iterator().next();
            alertMessage = getString(R.string.fragment_login_new_fourth_on_next_dialog_message, groupTitle);
            confirmButtonTitle = getString(R.string.fragment_login_new_fourth_on_skip_dialog_ok);
        } else {
            goToNextScreen = true;
        }

        if (!goToNextScreen) {
            // Confirming either dialog, including the one naming an empty group, calls nextEvent
            // on the activity; the cancel button only dismisses. The cast relies on the instanceof
            // check made in onCreateView before this handler was attached.
            skipDialog = DialogHelper.constructAlertDialogWithTwoButtons(getActivity(), alertTitle, alertMessage,
                    confirmButtonTitle, cancelButtonTitle, new DialogHelper.OnDialogYesNoButtonClickedListener() {
                        @Override
                        public void onYesClick() {
                            ((WhoAreYouActivity)getActivity()).nextEvent();
                        }

                        @Override
                        public void onNoClick() {
                            skipDialog.dismiss();
                        }
                    });
            skipDialog.show();
        } else {
            ((WhoAreYouActivity)getActivity()).nextEvent();
        }

    }

    private boolean getHasSelectedTags() {
        return !(mapTagSelected.isEmpty());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the arrow that onButtonNextClick disables on each tap, so it works again
        // after returning to the screen even if no dialog or error callback restored it.
        ivNext.setClickable(true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Counterpart of the hidden-header path in onCreateView: with the flag off, colours are
        // fetched and tags are loaded here once the activity exists.
        Bundle bundle = getArguments();
        if (!bundle.getBoolean(HIDE_HEADER, false)) {
            WhiteLabelSettingPresenter whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
            whiteLabelSettingPresenter.bindView(this);
            whiteLabelSettingPresenter.callWhiteLabelUserEnv(userResponse -> {
                whiteLabelSettingPresenter.s3BucketWLSetting();
                getColorFromWhiteLabelSetting(whiteLabelSettingPresenter);
                presenter.loadOnboardingSelfTagging();
            });
        }
    }

    @Override
    public void showLoadingUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingUI() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorLoadingUI(Throwable error) {
        // A load error only hides the spinner; any chips already drawn stay on screen.
        hideLoadingUI();
    }

    /**
     * An empty list only hides the spinner and keeps whatever chips are on screen. Otherwise the
     * list replaces tagsList, preselected ids are applied, and then the ecosystem tag is looked up
     * before updateTagsUI re-sorts the list, so getExperienceTag sees the order the presenter
     * delivered.
     */
    @Override
    public void showListTagForSelfTagging(List<TagForSignUp> listTags) {

        hideLoadingUI();
        if (listTags.size() > 0) {
            tagsList = listTags;
            setMapTagSelected();
            experienceTag = getExperienceTag();
            updateTagsUI();
        }
    }


    /**
     * A tag starts selected when its id was passed in or its tagged flag is set; only isChecked is
     * changed, so a tag preselected through tag_ids alone cannot become the experience tag.
     */
    private void setMapTagSelected() {
        for (TagForSignUp tagForSignUp : tagsList) {
            if (tag_ids.contains(tagForSignUp.tagId) || tagForSignUp.tagged) {
                tagForSignUp.isChecked = true;
                mapTagSelected.put(tagForSignUp.tagId, tagForSignUp);
            }
        }
    }

    /**
     * Disables the arrow first so repeated taps cannot start more saves; the required-groups
     * dialog, showErrorAssigned or onResume enables it again. With no listener nothing is saved,
     * and the arrow stays disabled until onResume.
     */
    @OnClick(R.id.iv_forth_arrow_next)
    void onButtonNextClick() {
        ivNext.setClickable(false);
        if (isRequiredGroupsSet()) {
            if (onNextEventListener != null) {
                // Sends the ids of the selected tags together with their distinct group ids from
                // getListGroupId.
                List<Integer> listTagIds = new ArrayList<>();
                for (Map.Entry<Integer, TagForSignUp> item : mapTagSelected.entrySet()) {
                    listTagIds.add(item.getValue().tagId);
                }
                presenter.saveTagsList(listTagIds, getListGroupId());
            }
        }
    }

    /**
     * Runs after a successful save; within this class a save is only requested from
     * onButtonNextClick when onNextEventListener is set.
     */
    @Override
    public void assignedSelftTags() {
        onNextEventListener.nextEvent();
    }

    @Override
    public void showSuccessUi() {

    }

    @Override
    public void showSuccessUpdate() {

    }

    /**
     * A failed save only re-enables the arrow so the user can try again.
     */
    @Override
    public void showErrorAssigned() {
        ivNext.setClickable(true);
    }

    public boolean isAnyRequiredGroups() {
        return false;
    }

    public boolean isRequiredGroupsSet() {

        // Counts a required group when its experience is 0, when no ecosystem tag is chosen, or
        // when its experience equals the chosen ecosystem tag's id; with experienceTag id 7,
        // groups with experience 0 or 7 are checked and a group with experience 9 is not.
        Map<Integer, String> requiredGroups = new HashMap<>();

        for (TagForSignUp tagForSignUp : tagsList) {
            if (tagForSignUp.tag_group.is_required) {
                if (!requiredGroups.containsValue(tagForSignUp.tag_group.id)) {
                    if (tagForSignUp.tag_group.experience == 0 || experienceTag == null) {
                        requiredGroups.put(tagForSignUp.tag_group.id, tagForSignUp.tag_group.title);
                    } else if (experienceTag != null) {
                        if (tagForSignUp.tag_group.experience == experienceTag.tagId) {
                            requiredGroups.put(tagForSignUp.tag_group.id, tagForSignUp.tag_group.title);
                        }
                    }
                }
            }
        }

        // A single selected tag clears its whole group, so one pick per required group is enough.
        for (Map.Entry<Integer, TagForSignUp> item : mapTagSelected.entrySet()) {
            if (requiredGroups.containsKey(item.getValue().tag_group.id)) {
                requiredGroups.remove(item.getValue().tag_group.id);
            }
        }

        // Only the first remaining group in HashMap order is named, and its OK button restores the
        // arrow; the method returns true only when every counted required group has a selection.
        if (requiredGroups.size() > 0) {

            DialogFactory.showSimpleDialog(getContext(),
                    getString(R.string.fragment_login_new_fourth_on_next_dialog_title),
                    getString(R.string.fragment_login_new_fourth_on_next_dialog_message,
                            requiredGroups.entrySet().iterator().next().getValue()),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ivNext.setClickable(true);
                        }
                    });
        }


        return requiredGroups.size() == 0;

    }

    /**
     * Checks if required groups are set
     *
     * @return - first value true if any required tag is selected
     * - second value - map with titles of non-selected required tags
     */
    public Pair<Boolean, Map<Integer, String>> getUnselectedRequiredTags() {
        // Map for required tags with ALL tags NOT selected
        Map<Integer, String> missingRequiredTagsGroups = new HashMap<>();
        // flag if some required tag is selected
        boolean anyRequiredTagSelected = false;

        // Uses the same ecosystem filter as isRequiredGroupsSet; anyRequiredTagSelected becomes
        // true as soon as one tag of a counted required group is in mapTagSelected, so it does not
        // show whether every required group has a pick.
        for (TagForSignUp tagForSignUp : tagsList) {
            if (tagForSignUp.tag_group.is_required) {
                if (!missingRequiredTagsGroups.containsValue(tagForSignUp.tag_group.id)) {
                    if (tagForSignUp.tag_group.experience == 0 || experienceTag == null) {
                        missingRequiredTagsGroups.put(tagForSignUp.tag_group.id, tagForSignUp.tag_group.title);
                        anyRequiredTagSelected |= mapTagSelected.containsKey(tagForSignUp.tagId);
                    } else if (experienceTag != null) {
                        if (tagForSignUp.tag_group.experience == experienceTag.tagId) {
                            missingRequiredTagsGroups.put(tagForSignUp.tag_group.id, tagForSignUp.tag_group.title);
                            anyRequiredTagSelected |= mapTagSelected.containsKey(tagForSignUp.tagId);
                        }
                    }
                }
            }
        }

        // remove selected required groups
        for (Map.Entry<Integer, TagForSignUp> item : mapTagSelected.entrySet()) {
            // What remains are counted required groups with no selected tag; for example, required
            // groups A and B with one pick in A give the pair (true, {B}).
            if (missingRequiredTagsGroups.containsKey(item.getValue().tag_group.id)) {
                missingRequiredTagsGroups.remove(item.getValue().tag_group.id);
            }
        }

        return Pair.create(anyRequiredTagSelected, missingRequiredTagsGroups);
    }

    /**
     * Walks groups in the order updateTagsUI first met them and stops at the first required group
     * whose count is 0 or below, showing a dialog with its title whose OK button restores the
     * arrow; an empty map, or every count above 0, returns true with no dialog.
     */
    public boolean checkRequied() {
        for (Map.Entry<String, Integer> item : mapGroupIsRequire.entrySet()) {
            // check if item group who is require has value > 0 => true else false
            if (item.getValue() > 0) {
                continue;
            }

            DialogFactory.showSimpleDialog(getContext(),
                    getString(R.string.fragment_login_new_fourth_on_next_dialog_title),
                    getString(R.string.fragment_login_new_fourth_on_next_dialog_message,
                            item.getKey()),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ivNext.setClickable(true);
                        }
                    });

            return false;
        }
        return true;
    }

    /**
     * Applies a click to a single-choice group; isChecked is the clicked tag's state before the
     * click, and callers flip item.isChecked afterwards. The stored lists are copied so that
     * removing the clicked chip's views below leaves the lists in mapLayout and mapTextView
     * unchanged.
     */
    private void updateTagItemUI(View itemView, List<LinearLayout> layouts, List<TextView> textViews, TagForSignUp item, boolean isChecked) {

        List<LinearLayout> newListLayout = new ArrayList<>(layouts);
        List<TextView> newListTextView = new ArrayList<>(textViews);

        // When selecting, the clicked chip is taken out of the copies and painted as selected, so
        // the loops below repaint only the other chips as unselected; when deselecting, every chip
        // of the group, including the clicked one, is repainted as unselected.
        if (!isChecked) {
            TextView txtTitle = itemView.findViewById(R.id.txtTitle);
            LinearLayout lnTags = itemView.findViewById(R.id.lnTags);

            newListTextView.remove(txtTitle);
            newListLayout.remove(lnTags);

            txtTitle.setTextColor(getResources().getColor(R.color.white));
            lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(), smartTagSelectedColor));
        }
        //update item child in group
        for (LinearLayout linearLayout : newListLayout) {
            linearLayout.setBackground(UIUtils.getShapeDrawableColor(getContext(), smartTagColor));
        }

        for (TextView textView : newListTextView) {
            textView.setTextColor(getResources().getColor(R.color.brownish_grey));
        }
        //update list tags checked
        if (!isChecked) {
            //if item is not multiple
            for (TagForSignUp tagForSignUp : tagsList) {
                // Groups are matched by title, not by id, so each tag with the clicked tag's group
                // title is dropped from the selection before the clicked one is added back,
                // leaving at most one selected tag per single-choice group.
                if (tagForSignUp.tag_group.title.equals(item.tag_group.title)) {
                    //remove tag id which tag
                    if (mapTagSelected.containsKey(tagForSignUp.tagId)) {
                        mapTagSelected.remove(tagForSignUp.tagId);
                    }
                    //update status tag is not selected
                    tagForSignUp.isChecked = false;
                }
            }
            //updte tag id current
            mapTagSelected.put(item.tagId, item);
        } else {
            // Deselecting removes only the clicked tag, because the other tags of the group were
            // already unselected.
            mapTagSelected.remove(item.tagId);
        }
    }

    /**
     * Collects group titles ordered by group order and remembers required groups
     */
    private List<String> addDataGroupTitle() {
        // Two sorts in a row give tags ordered by group order and, within a group, by title;
        // Collections.sort is stable, so the alphabetical order survives the second sort, and
        // groups with order 2 and 1 yield the order-1 title first.
        List<String> listTitleGroup = new ArrayList<>();
        sortByAlphabetically();
        Collections.sort(this.tagsList, (o1, o2) -> Integer.valueOf(o1.tag_group.order).compareTo(o2.tag_group.order));
        for (TagForSignUp tagForSignUp : tagsList) {
            if (tagForSignUp.tag_group != null && tagForSignUp.tag_group.title != null) {
                if (!listTitleGroup.contains(tagForSignUp.tag_group.title)) {
                    // Titles are added on every call; updateTagsUI only tests whether a title is
                    // in the list, so repeated entries change nothing on screen.
                    if (tagForSignUp.tag_group.is_required) {
                        listTitleRequire.add(tagForSignUp.tag_group.title);
                    }
                    listTitleGroup.add(tagForSignUp.tag_group.title);
                }
            }
        }
        // The final sort by tag order sets the order in which chips are drawn within each group;
        // ties keep the group-then-title order from the earlier sorts.
        Collections.sort(this.tagsList, (o1, o2) -> Integer.valueOf(o1.order).compareTo(o2.order));
        return listTitleGroup;
    }

    /**
     * Returns the first tag, in tagsList's current order, that belongs to an ecosystem group and
     * has its tagged flag set, or null when there is none.
     */
    private TagForSignUp getExperienceTag() {

        for (TagForSignUp tagForSignUp : tagsList) {
            if (tagForSignUp.tag_group != null && tagForSignUp.tag_group.is_ecosystem_group && tagForSignUp.tagged) {
                return tagForSignUp;
            }
        }
        return null;
    }


    private void sortByAlphabetically() {
        // Case-insensitive title order, which serves as the tie-breaker for the group-order sort
        // that follows.
        Collections.sort(this.tagsList, (o1, o2) -> o1.title.compareToIgnoreCase(o2.title));
    }

    /**
     * Rebuilds the flow layout as a header followed by that group's chips for each group, then
     * applies ecosystem visibility; updateTagGroups must run last because it finds chips and
     * headers by the view tags set during this pass.
     */
    private void updateTagsUI() {
        layoutFlow.removeAllViews();
        List<String> listTitleGroup = addDataGroupTitle();

        if (listTitleGroup != null) {
            for (String title : listTitleGroup) {

                //add title
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_title_tag, layoutFlow, false);
                TextView tvTitle = view.findViewById(R.id.tv_title_group_tag);
                String txtTitle = title.toUpperCase();

                // The comparison uses the uppercased title, so it matches only when the generation
                // string resource is itself uppercase.
                if (txtTitle.equals(getString(R.string.generation))) {
                    txtTitle = getString(R.string.generation_birth_year);
                }

                for (int i = 0; i < listTitleRequire.size(); i++) {
                    if (title.equals(listTitleRequire.get(i))) {
                        // The asterisk is HTML markup, which is why the text goes through
                        // Html.fromHtml below.
                        txtTitle = txtTitle + " (<font color='#FA450D'>*</font>)";
                        break;
                    }
                }
                tvTitle.setText(Html.fromHtml(txtTitle));
                tvTitle.setTextSize(16);
                layoutFlow.addView(view);

                int countAddTagChild = 0;
                for (TagForSignUp tagForSignUp : tagsList) {
                    //check if tag is in group title
                    if (tagForSignUp.tag_group.title.equals(title)) {
                        // Group ids are recorded for every drawn group, required or not.
                        if (!listGroupId.contains(tagForSignUp.tag_group.id)) {
                            listGroupId.add(tagForSignUp.tag_group.id);
                        }

                        // Each required group's counter starts at 0, and each of its tags with the
                        // tagged flag adds one; a required group with two tagged tags ends at 2.
                        if (tagForSignUp.tag_group.is_required && !mapGroupIsRequire.containsKey(tagForSignUp.tag_group.title)) {
                            mapGroupIsRequire.put(tagForSignUp.tag_group.title, 0);
                        }

                        // Only tags with the tagged flag are counted here; tags preselected
                        // through tag_ids were already put into mapTagSelected by
                        // setMapTagSelected.
                        if (tagForSignUp.tagged) {
                            mapTagSelected.put(tagForSignUp.tagId, tagForSignUp);
                            tagForSignUp.isChecked = tagForSignUp.tagged;
                            if (tagForSignUp.tag_group.is_required) {
                                mapGroupIsRequire.put(tagForSignUp.tag_group.title, (mapGroupIsRequire.get(tagForSignUp.tag_group.title) + 1));
                            }
                        }

                        countAddTagChild ++;
                        addTagChild(tagForSignUp);
                        // The header takes the first non-zero experience among its group's tags as
                        // an Integer view tag, which updateTagGroups reads to hide headers of
                        // other ecosystems.
                        if (tagForSignUp.tag_group.experience != 0 && view.getTag() == null) {
                            view.setTag(tagForSignUp.tag_group.experience);
                        }
                    }
                }
                // Stores the single-choice chip views gathered for this group under titleSave and
                // starts fresh lists, so the next group's chips are not added to this one.
                if (layouts != null && textViews != null && layouts.size() > 0 && textViews.size() > 0) {
                    mapLayout.put(titleSave, layouts);
                    mapTextView.put(titleSave, textViews);
                    layouts = new ArrayList<>();
                    textViews = new ArrayList<>();
                }

                // A header is removed again when no tag matched its title.
                if (countAddTagChild == 0) {
                    layoutFlow.removeView(view);
                }
            }
            updateTagGroups();
        }
    }

    /**
     * Builds one chip and its click handler. Chips of groups with a non-zero experience get an
     * int[]{tagId, experience} view tag, which lets updateTagGroups tell them apart from headers,
     * whose tag is an Integer.
     */
    private void addTagChild(TagForSignUp item) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_fragment_login_new_fourth_tag, layoutFlow, false);
        LinearLayout lnTags = v.findViewById(R.id.lnTags);
        TextView txtTitle = v.findViewById(R.id.txtTitle);

        if (item.tag_group.experience != 0) {
            v.setTag(new int[]{item.tagId, item.tag_group.experience});
        }

        //group single choice
        if (!item.tag_group.is_multiple) {
            //check same group before add layout to list
            if (!titleSave.equals("") && titleSave.equals(item.tag_group.title)) {
                if (titleSave.equals(item.tag_group.title)) {
                    layouts.add(lnTags);
                    textViews.add(txtTitle);
                }
            } else {
                // When a new single-choice group starts, chips still gathered under the previous
                // title are stored first, then fresh lists begin with this chip and titleSave
                // moves to the new title; this relies on a group's tags arriving one after
                // another, which updateTagsUI's per-title loop provides.
                if (!titleSave.equals(item.tag_group.title)) {
                    if (layouts != null && textViews != null && layouts.size() > 0 && textViews.size() > 0) {
                        mapLayout.put(titleSave, layouts);
                        mapTextView.put(titleSave, textViews);
                    }
                }
                layouts = new ArrayList<>();
                textViews = new ArrayList<>();
                layouts.add(lnTags);
                textViews.add(txtTitle);
                titleSave = item.tag_group.title;
            }
        }
        // Multi-choice tags toggle on their own, while single-choice tags go through
        // updateTagItemUI so the rest of the group is cleared. Tags that need verification are
        // selected only by the verification callbacks. After any branch, an ecosystem click moves
        // experienceTag and the chip is repainted.
        v.setOnClickListener(v1 -> {
            if (item.tag_group.is_multiple) {
                if (item.isChecked) {
                    // Deselecting lowers the group's required counter; a group with no entry is
                    // set to 0.
                    mapTagSelected.remove(item.tagId);
                    item.isChecked = false;

                    //checked group is require
                    if (item.tag_group.is_required) {
                        Integer number = mapGroupIsRequire.get(item.tag_group.title);
                        mapGroupIsRequire.put(item.tag_group.title, (number != null ? (number - 1) : 0));
                    }
                } else {
                    // The counter is raised before the verification check; when a code dialog
                    // follows, it is lowered again at once, so the count only rises for real when
                    // showResultVerifyCodeForMultiple reports success.
                    if (item.tag_group.is_required) {
                        Integer number = mapGroupIsRequire.get(item.tag_group.title);
                        mapGroupIsRequire.put(item.tag_group.title, (number != null ? (number + 1) : 1));
                    }
                    if (!item.verification_required) {
                        mapTagSelected.put(item.tagId, item);
                        item.isChecked = true;
                    } else {
                        // tag needs a verification code before it is selected
                        if (item.verification_code != null) {
                            if (item.tag_group.is_required) {
                                Integer number = mapGroupIsRequire.get(item.tag_group.title);
                                mapGroupIsRequire.put(item.tag_group.title, (number != null ? (number - 1) : 0));
                            }
                            showDialogVerificationCode(v, item, true);
                        }
                    }
                }
            } else {
                // A single-choice required group's counter is only ever 0 or 1: a click on its
                // selected tag sets 0, any other click sets 1.
                if (item.tag_group.is_required) {
                    if (item.isChecked) {
                        mapGroupIsRequire.put(item.tag_group.title, 0);
                    } else {
                        mapGroupIsRequire.put(item.tag_group.title, 1);
                    }
                }
                if (!item.verification_required) {
                    // The selection only changes when this tag's group title has an entry in
                    // mapLayout; titles are compared because the map is keyed by title.
                    for (Map.Entry<String, List<LinearLayout>> itemMapLayout : mapLayout.entrySet()) {
                        if (item.tag_group.title.equals(itemMapLayout.getKey())) {
                            if (item.isChecked) {
                                updateTagItemUI(v,
                                        itemMapLayout.getValue(),
                                        mapTextView.get(itemMapLayout.getKey()),
                                        item, true);
                                // isChecked is flipped only after updateTagItemUI has read the old
                                // value; when selecting, updateTagItemUI has just set it false
                                // along with the rest of the group.
                                item.isChecked = false;
                            } else {
                                updateTagItemUI(v,
                                        itemMapLayout.getValue(),
                                        mapTextView.get(itemMapLayout.getKey()),
                                        item, false);
                                item.isChecked = true;
                            }
                        }
                    }
                } else {
                    // tag needs a verification code before it is selected
                    if (item.verification_code != null) {
                        // Deselecting a verified tag needs no new code.
                        if (item.isChecked) {
                            mapTagSelected.remove(item.tagId);
                            item.isChecked = false;
                            updateTagItemUI(item, v);
                        } else {
                            if (item.tag_group.is_required) {
                                mapGroupIsRequire.put(item.tag_group.title, 0);
                            }
                            // The counter stays at 0 until showResultVerifyCodeForNotMultiple sets
                            // it to 1 on success.
                            showDialogVerificationCode(v, item, false);
                        }
                    }
                }
            }

            // experienceTag follows any click in the ecosystem group, including one that
            // deselects, so it points at the last clicked ecosystem tag; for a tag that needs
            // verification, the regrouping waits for the success callback.
            if (item.tag_group.is_ecosystem_group) {
                experienceTag = item;
                if (!item.verification_required) {
                    updateTagGroups();
                }
            }

            // Repaints the clicked chip from its final isChecked value, and also puts a checked
            // tag into mapTagSelected.
            updateTagItemUI(item, v);
        });
        // First paint, so preselected tags look selected as soon as they are drawn.
        updateTagItemUI(item, v);
        txtTitle.setText(item.title);
        layoutFlow.addView(v);
    }

    /**
     * Updates tags, hides tags that are not in selected ecosystem
     */
    private void updateTagGroups() {
        // Views with an int[] tag are experience-bound chips, shown when no ecosystem is chosen or
        // their experience matches and hidden otherwise. Views with an Integer tag are headers:
        // hidden when a different ecosystem is chosen, shown again otherwise. Untagged views are
        // left as they are. The last header that goes from gone to visible becomes the scroll
        // target.
        View scrolableView = null;
        for (int i = 0; i < layoutFlow.getChildCount(); i++) {
            // View contains ecosystem tag
            if (layoutFlow.getChildAt(i).getTag() != null && (layoutFlow.getChildAt(i).getTag() instanceof int[])) {
                int[] tag = ((int[]) layoutFlow.getChildAt(i).getTag());

                if (tag.length == 2 && tag[1] != 0 ) {
                    // hide tags of different ecosystems than selected
                    if (experienceTag == null || tag[1] == experienceTag.tagId) {
                        layoutFlow.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        layoutFlow.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            } else if (layoutFlow.getChildAt(i).getTag() != null) {
                // Ecosystem tag
                if (experienceTag != null && (int) layoutFlow.getChildAt(i).getTag() != experienceTag.tagId) {
                    // hide ecosystems tags of different selected experience
                    layoutFlow.getChildAt(i).setVisibility(View.GONE);
                } else if (layoutFlow.getChildAt(i).getVisibility() == View.GONE) {
                    //  there is still gone - view that should be visible - need to scrol to it
                    layoutFlow.getChildAt(i).setVisibility(View.VISIBLE);
                    scrolableView = layoutFlow.getChildAt(i);
                }
            }
        }

        if (scrolableView != null) {
            View finalScrolableView = scrolableView;
            // Posted so the position is read after the newly visible header has been laid out.
            // Window y of the header minus window y of the flow layout, plus the flow layout's
            // top, gives a position in the scroll content; a flow at window y 300 with top 40 and
            // a header at 900 gives 640. There is no scroll when the header sits at the top of the
            // flow layout.
            scrolableView.post(() -> {
                int[] layoutPosition = new int[2];
                int[] tagChildPosition = new int[2];
                layoutFlow.getLocationInWindow(layoutPosition);
                finalScrolableView.getLocationInWindow(tagChildPosition);
                int scrollToY = tagChildPosition[1] - layoutPosition[1] + layoutFlow.getTop();
                // Check if not scrolled already
                if (scrollToY != layoutFlow.getTop()) {
                    scrollView.smoothScrollTo(0, scrollToY);
                }
            });
        }
    }

    /**
     * Takes the presenter's smart tag colours only when it has a main colour; otherwise both
     * fields get fixed hex fallbacks.
     */
    private void getColorFromWhiteLabelSetting(WhiteLabelSettingPresenter whiteLabelSettingPresenter) {
        if ((whiteLabelSettingPresenter) != null && (whiteLabelSettingPresenter.colorMain() != null)) {
            smartTagColor = whiteLabelSettingPresenter.smartTagsColor();
            smartTagSelectedColor = whiteLabelSettingPresenter.smartTagsSelectedColor();
        } else {
            smartTagColor = "#d0f1dc";
            smartTagSelectedColor = "#00c853";
        }
    }


    private void settingWhiteLabelTags(LinearLayout lnTags, boolean check) {
        if (check) {
            lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(), smartTagSelectedColor));
        } else {
            lnTags.setBackground(UIUtils.getShapeDrawableColor(getContext(), smartTagColor));
        }
    }

    /**
     * Applying a code stores the pending tag and view, then asks the presenter to check the code
     * with isMultiple passed along; the selection work for verified tags is done in
     * showResultVerifyCodeForMultiple and showResultVerifyCodeForNotMultiple. Cancelling leaves
     * the tag unselected and its counter as the click handler set it.
     */
    private void showDialogVerificationCode(View view, TagForSignUp tagForSignUp, boolean isMultiple) {
        DialogFactory.createVerificationCodeDialog(getActivity(), new ListenerVerificationCode() {
            @Override
            public void onApplyButtonListener(DialogInterface dialog, String code) {
                tagVerify = tagForSignUp;
                viewVerify = view;
                VerifyTagRequest verifyTag = new VerifyTagRequest(tagForSignUp.tagId, code);
                presenter.verifyTagCode(verifyTag, isMultiple);
                dialog.dismiss();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
            }
        }).show();
    }

    /**
     * On success the pending tag is selected as a multi-choice tag: it is added to the map,
     * counted toward its required group, repainted, and ecosystem visibility is refreshed. A
     * success with no pending tag or view does nothing at all, not even show a toast.
     */
    @Override
    public void showResultVerifyCodeForMultiple(boolean isSuccess) {

        if (isSuccess) {
            if (tagVerify != null && viewVerify != null) {
                mapTagSelected.put(tagVerify.tagId, tagVerify);
                tagVerify.isChecked = true;
                if (tagVerify.tag_group.is_required) {
                    Integer number = mapGroupIsRequire.get(tagVerify.tag_group.title);
                    mapGroupIsRequire.put(tagVerify.tag_group.title, number != null ? (number + 1) : 1);
                }
                updateTagItemUI(tagVerify, viewVerify);
                updateTagGroups();
                Toast.makeText(getContext(), R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showResultVerifyCodeForNotMultiple(boolean isSuccess) {
        // On success a required group's counter is set to 1, and the tag is selected through
        // updateTagItemUI with false, which clears the other tags of its group before adding this
        // one.
        if (isSuccess) {
            if (tagVerify != null && viewVerify != null) {
                if (tagVerify.tag_group.is_required) {
                    mapGroupIsRequire.put(tagVerify.tag_group.title, 1);
                }
                for (Map.Entry<String, List<LinearLayout>> item : mapLayout.entrySet()) {
                    if (tagVerify.tag_group.title.equals(item.getKey())) {
                        updateTagItemUI(viewVerify, item.getValue(), mapTextView.get(item.getKey()), tagVerify, false);
                        tagVerify.isChecked = true;
                    }
                }
                updateTagGroups();
                Toast.makeText(getContext(), R.string.show_toast_success_verification_code, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.show_toast_invalid_verification_code, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Paints a chip from item.isChecked and adds a checked tag to mapTagSelected; an unchecked tag
     * is not removed here, so callers remove deselected tags themselves.
     */
    private void updateTagItemUI(TagForSignUp item, View view) {
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        LinearLayout lnTags = view.findViewById(R.id.lnTags);
        if (!item.isChecked) {
            txtTitle.setTextColor(getResources().getColor(R.color.brownish_grey));
            settingWhiteLabelTags(lnTags, false);
        } else {
            txtTitle.setTextColor(getResources().getColor(R.color.white));
            settingWhiteLabelTags(lnTags, true);
            mapTagSelected.put(item.tagId, item);
        }
    }

    /**
     * Drops the view caches; when the onboarding flag is set, mapTagSelected is left intact, so
     * getTagIds and getListGroupId still return the selection after destroy.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.unbindView(this);
            presenter = null;
        }

        if (mapLayout != null) {
            mapLayout.clear();
            mapLayout = null;
        }
        if (mapTextView != null) {
            mapTextView.clear();
            mapTextView = null;
        }

        if (layouts != null) {
            layouts.clear();
            layouts = null;
        }

        if (textViews != null) {
            textViews.clear();
            textViews = null;
        }

        if (!getArguments().getBoolean(SHOW_ONBOARDING)) {
            if (mapTagSelected != null) {
                mapTagSelected.clear();
            } else {
                mapTagSelected = new HashMap<>();
            }
        }
        super.onDestroy();
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound views.
     */
    private void hideHeaderAndFooter() {
        ivNext.setVisibility(View.GONE);
        tvHeader.setVisibility(View.GONE);
    }

    /**
     * The map's keys equal each tag's tagId, because every put into mapTagSelected uses tagId as
     * the key.
     */
    public List<Integer> getTagIds() {
        List<Integer> listTagId = new ArrayList<>();
        for (Map.Entry<Integer, TagForSignUp> item : mapTagSelected.entrySet()) {
            listTagId.add(item.getKey());
        }
        return listTagId;
    }

    @Override
    protected void setBrandingColor(String hexColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        ivNext.setColorFilter(Color.parseColor(hexColor));
    }

    /**
     * Implemented by the hosting activity; nextEvent is called after a successful save.
     */
    public interface onNextEventListener {
        void nextEvent();
    }
}
