/*
 * Lets the user pick tags for a chat or broadcast, shows how many users the picked tags reach, and
 * hands the choice back to the caller as an activity result. onCreate builds a presenter from a
 * tags repository and a branding-color use case, reads any earlier selection from the launch
 * extras and asks for tags. The results come back through the view callbacks here. Tags are drawn
 * into a flow layout under group headers for the chosen category tab, limited by the search text,
 * and location tags are added a page at a time as the user scrolls. Tapping a chip toggles its
 * isChecked flag and its place in the static listSelectedTags, redraws, and asks the presenter for
 * a fresh user count. Apply checks the count against the participant limit and returns ids, filter
 * and tags.
 */
package com.belredex.allysian.ui.chat.compose.select_tags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.GetTargetUsersResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;
import org.parceler.Parcels;

public class SelectingTagsActivity extends BaseActivity implements SelectingTagsView {

    /**
     * Category titles, one per segmented tab; tabSeleted holds one of them and it is matched
     * against tag_category.title in sortGroupTitle and passed to presenter.filterTags.
     */
    private static final String TAG_CATEGORY_TITLE_IDENTITY = "Identity";
    private static final String TAG_CATEGORY_TITLE_LOCATION = "Location";
    private static final String TAG_CATEGORY_TITLE_PERFORMANCE = "Performance";

    /**
     * Scroll container whose scroll changes drive the paging listener set up in onCreate.
     */
    @BindView(R.id.tagsHolder)
    ScrollView tagsHolder;

    /**
     * Holds group header views and tag chips in draw order; non-location redraws empty it first,
     * while location drawing appends to it.
     */
    @BindView(R.id.layoutFlow)
    FlowLayout layoutFlow;

    @BindView(R.id.tvSelectedItems)
    TextView tvSelectedItems;

    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;

    @BindView(R.id.cbFilter)
    CheckBox cbFilter;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.txtCancel)
    TextView txtCancel;

    @BindView(R.id.tvApply)
    AppCompatTextView tvApply;

    @BindView(R.id.ivNumOfUsers)
    ImageView ivNumOfUsers;

    /**
     * Shows the user count for the current selection; tappedOnApply parses its text as an int, so
     * it must hold digits when visible.
     */
    @BindView(R.id.tvNumOfUsers)
    TextView tvNumOfUsers;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.progressBarTags)
    ProgressBar progressBarTags;

    @BindView(R.id.lnSearch)
    LinearLayout layoutSearch;

    @BindView(R.id.txtSearch)
    TextView tvSearch;

    @BindView(R.id.lnEdiText)
    LinearLayout layoutEdiText;

    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;

    @BindView(R.id.segmentedTabs)
    SegmentedGroup segmentedTabs;

    @BindView(R.id.tvFilter)
    TextView tvFilter;

    /**
     * Last chip inflated by addTagChild; only read inside that method, right after it is set.
     */
    private View tagView;


    /**
     * Current selection, shared by chip click handlers, Apply and onActivityResult; it is replaced
     * with an empty list in onCreate and rebuilt from ids when the first tag list arrives.
     */
    public static List<Tags> listSelectedTags = new ArrayList<>();
    public static List<String> listTilte = new ArrayList<>();
    public static boolean isChecked;
    public static boolean isClickApply = false;
    /**
     * Read from the launch extra "non_friend_restrict"; when true, Apply skips the second
     * participant-limit check and does not put the user extras in the result.
     */
    public static boolean isNonFriendRestrict;

    /**
     * Set by showTitleAndNumber; sendAllContacts sends its id when nothing is selected, so that
     * callback must have run first.
     */
    private Tags allUserTag;
    /**
     * Set when a screen launched from here returns RESULT_OK; it makes the next Apply take its
     * users from SelectedTagsActivity.targetUsers, once.
     */
    private boolean isLoadNumUser;
    /**
     * False until the first tag list has restored the launch selection; after that,
     * showContentTagsUI rebuilds selectedTagIds from listSelectedTags rather than the reverse.
     */
    private boolean isLoadTag;

    /**
     * With 300 per page, the first load draws at most 600 tags, which is two pages.
     */
    private final int TAGS_PAGE_SIZE = 300; // Tags load 300 each time
    /**
     * Ecosystem-tag ids that were selected at the previous updateTagsUI run; auto-scroll only
     * targets ids added since then.
     */
    List<Integer> selectedExperienceTagsPrevious = new ArrayList<>();

    /**
     * Starts as the ids from the launch extras, is rebuilt from listSelectedTags on Apply and on
     * returned results, and is sent back under SELECTED_TAGS_IDS.
     */
    private List<Integer> selectedTagIds = new ArrayList<>();
    /**
     * Tags of the current category as last delivered; reverseTagChild sorts this list by title in
     * place.
     */
    private List<Tags> tagsList = new ArrayList<>();
    private List<UserEntity> targetUsers = new ArrayList<>();

    private SelectingTagsPresenter presenter;
    /**
     * When true, both draw loops skip chips that are not checked.
     */
    private boolean isTabSelectedTag = false;
    /**
     * Null until the first tab check in onCreate fires the tab listener.
     */
    private String tabSeleted = null;
    private boolean isbroadcast = false;
    private boolean isAllApply = false;
    /**
     * Put in the result under IS_ALLUSERS: 1 when Apply went through with no selection via the
     * all-users tag, 0 otherwise.
     */
    private int isAllUsers = 0;
    /**
     * Paging state: the number of 300-tag pages taken so far, the end index reached in tagsList,
     * and the slice of the latest page that location drawing appends.
     */
    private int tagsInflatedPages = 0;
    private int totalInflatedTagsNum;
    private List<Tags> tagsToInflate = new ArrayList<>();
    /**
     * Upper-cased location group titles whose header is already in layoutFlow, so appending a
     * later page does not draw the same header again; cleared when a new tag list arrives.
     */
    private Set<String> drawedLocationTagsTitles = new HashSet<>();
    /**
     * Header inflated most recently; reverseTagChild and reverseLocationTagChild remove it when no
     * chip was added under it, and null means there is nothing to remove.
     */
    private View viewGroupTitle;


    /**
     * Wires views, presenter and launch extras, then starts the first tag load and installs the
     * paging scroll listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecting_tags);

        edtSearch.setHint(R.string.search);
        tvSearch.setText(R.string.search);
        txtCancel.setVisibility(View.GONE);
        tvCancel.setTypeface(Typeface.DEFAULT_BOLD);
        // The tab listener is installed before the presenter exists, but it only fires on the
        // check further down, which happens after the presenter is built.
        setupSegmentedControl();
        setUpSearchEvent();
        //Get color from white-label setting;
        getColorFromWhiteLabelSetting();

        ServerAPI dataAPI = Dependencies.getServerAPI();
        TagsDataRepository repository = new TagsDataRepository(dataAPI);
        WhiteLabelDataRepository settingData = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(settingData, new JobExecutor(), new UIThread());
        presenter = new SelectingTagsPresenter(getBrandingColor, repository);
        // The view is bound before getBrandingColor and getTags, so their callbacks have a view to
        // reach.
        presenter.bindView(this);
        presenter.getBrandingColor();
        Bundle bundle = this.getIntent().getExtras();

        // Without these extras, selectedTagIds stays an empty list and no tag starts checked.
        if (bundle != null && bundle.containsKey(SELECTED_TAGS_IDS)) {
            tvSelectedItems.setText(getResources().getString(R.string.select_tags));
            selectedTagIds = bundle.getIntegerArrayList(SELECTED_TAGS_IDS);
            isNonFriendRestrict = bundle.getBoolean("non_friend_restrict");
            if (bundle.containsKey(IS_BROADCAST)) isbroadcast = bundle.getBoolean(IS_BROADCAST);
        }

        // Checking the first tab fires the listener, which sets tabSeleted to Identity and asks
        // the presenter to filter to that category.
        segmentedTabs.check(R.id.rbIdentity);
        presenter.getTags();
        isLoadTag = false;
        // The shared selection is emptied here; showContentTagsUI fills it from selectedTagIds on
        // the first tag list while isLoadTag is still false.
        listSelectedTags = new ArrayList<>();
        tvSelectedItems.setText(getResources().getString(R.string.select_tags));

        // Infinite scrolling for tags
        tagsHolder.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Paging only applies once the list reaches one page. The first load already inflates
            // up to two pages, and each bottom-of-scroll hit takes one more. With 750 tags, the
            // first load takes indices 0–599 and counts two pages. The next hit sets page 3 and
            // takes 600–749. Then totalInflatedTagsNum equals the list size
            // and this listener does nothing more.
            if (tagsList.size() < TAGS_PAGE_SIZE)  // avoid inflate next page if tags' number smaller than TAG page's size
                return;
            // Once the end index equals the list size, every page has been taken and scrolling
            // adds nothing more.
            if (totalInflatedTagsNum == tagsList.size()) // All tags have been inflated
                return;

            // diff is how far the bottom of the last child lies below the visible window; for
            // example, a bottom of 2400 with scrollY 1600 and height 800 gives 0, which counts as
            // reaching the end.
            int scrollY = tagsHolder.getScrollY();
            int realHeight = tagsHolder.getHeight();
            int childAtEndOfScrollView = -1;
            View childAt = layoutFlow.getChildAt(layoutFlow.getChildCount() - 1);
            if (childAt != null)
                childAtEndOfScrollView = childAt.getBottom();
            int diff = (childAtEndOfScrollView - (scrollY + realHeight));
            if (diff <= 0) {
                tagsInflatedPages++;
                // The end index is pages × 300, capped at the list size: with 750 tags and page 3
                // this is min(900, 750) = 750.
                totalInflatedTagsNum = tagsList.size() >= tagsInflatedPages * TAGS_PAGE_SIZE ? tagsInflatedPages * TAGS_PAGE_SIZE : tagsList.size();
                tagsToInflate.clear();
                // Only the new page goes into tagsToInflate, because location drawing appends and
                // does not redraw earlier pages.
                for (int i = (tagsInflatedPages - 1) * TAGS_PAGE_SIZE; i < totalInflatedTagsNum; i++) {
                    tagsToInflate.add(tagsList.get(i));
                }
                // Keeps the current search text applied to the new page; on non-location tabs
                // updateTagsUI redraws from the whole tagsList anyway.
                updateTagsUI(edtSearch.getText().toString());
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unbinds before the activity is torn down so later presenter results do not reach a
        // destroyed view.
        presenter.unbindView();
        super.onDestroy();
    }


    /**
     * Swaps the search placeholder for the editable field and opens the keyboard on it.
     */
    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        layoutEdiText.setVisibility(View.VISIBLE);
        layoutSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }


    /**
     * Does nothing until a user list has loaded; with a selection it opens the participants of the
     * selected tags, and without one the participants of the all-users tag.
     */
    @OnClick({R.id.layoutNumTags, R.id.tvNumOfContacts, R.id.tvNumTags})
    public void onClickShowUsers() {
        if (targetUsers.size() == 0) return;
        if (listSelectedTags != null && listSelectedTags.size() > 0) {
            sendTagsSelected();
        } else {
            sendAllContacts();
        }
    }

    /**
     * Ids keep the order in which the tags were selected.
     */
    private void sendTagsSelected() {
        List<Integer> tagIds = new ArrayList<>();

        for (Tags tag : listSelectedTags) {
            tagIds.add(tag.tagId);
        }

        navigateToParticipants(tagIds);
    }

    private void sendAllContacts() {
        List<Integer> tagId = new ArrayList<>();
        tagId.add(allUserTag.tagId);
        navigateToParticipants(tagId);
    }

    /**
     * The match mode is "AND" when the filter checkbox is checked and "OR" otherwise.
     */
    private void navigateToParticipants(List<Integer> tagId) {
        Navigator.openListParticipantOfTagActivity(this, tagId, cbFilter.isChecked() ? "AND" : "OR", isNonFriendRestrict);
    }


    /**
     * colorMain must be a string Color.parseColor accepts, such as "#00c853"; otherwise parseColor
     * throws IllegalArgumentException.
     */
    @Override
    public void setBrandingColor(String colorMain) {
        tvApply.setTextColor(Color.parseColor(colorMain));
        tvNumOfUsers.setTextColor(Color.parseColor(colorMain));
        ivNumOfUsers.setColorFilter(Color.parseColor(colorMain));
        tvCancel.setTextColor(Color.parseColor(colorMain));
        tvNumTags.setTextColor(Color.parseColor(colorMain));
        ivNumTags.setColorFilter(Color.parseColor(colorMain));
        tvAllUsers.setTextColor(Color.parseColor(colorMain));
        tvNumOfContacts.setTextColor(Color.parseColor(colorMain));
    }

    /**
     * Runs Apply straight after storing the fresh count and users, so the all-users path started
     * in createBroadcastAllUsers finishes with the new numbers.
     */
    @Override
    public void allUsersLoaded(GetTargetUsersResponse response) {
        if (response != null) {
            tvNumOfUsers.setText(String.valueOf(response.count));
            targetUsers = response.results;
        }
        tappedOnApply();
    }

    @Override
    public void showLoadingTagsProgressUI() {
        progressBarTags.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the drawn tags with a newly delivered category list, resets paging, restores
     * checked flags from the selection and redraws; an empty list clears the layout.
     */
    @Override
    public void showContentTagsUI(List<Tags> tagsList, String category) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (tagsList.size() > 0) {
            this.tagsList = tagsList;
            int firstTagsToInflateNum;

            // The first load takes up to two pages: 450 tags gives 450, and 750 tags gives 600.
            firstTagsToInflateNum = this.tagsList.size() < TAGS_PAGE_SIZE * 2 ? this.tagsList.size() : TAGS_PAGE_SIZE * 2;
            layoutFlow.removeAllViews();
            tagsToInflate.clear();
            for (int i = 0; i < firstTagsToInflateNum; i++) {
                tagsToInflate.add(this.tagsList.get(i));
            }
            // Ceiling division: 450 tags gives (450 + 299) / 300 = 2 pages, 250 gives 1, and 600
            // gives 2.
            tagsInflatedPages = (firstTagsToInflateNum + TAGS_PAGE_SIZE - 1) / TAGS_PAGE_SIZE;
            totalInflatedTagsNum = firstTagsToInflateNum;
            // New headers will be drawn into the emptied layout, so the record of drawn location
            // headers starts over.
            drawedLocationTagsTitles.clear();

            if (selectedTagIds != null) {
                Iterator<Tags> itr = tagsList.iterator();
                while (itr.hasNext()) {
                    Tags tag = itr.next();
                    // Every flag is cleared first, so only ids still in the selection end up
                    // checked.
                    tag.isChecked = false;
                }

                // After the first load, the ids come from the current shared selection, which chip
                // taps have changed since launch.
                if (listSelectedTags != null && listSelectedTags.size() >= 0 && isLoadTag) {
                    selectedTagIds = new ArrayList<>();
                    for (Tags tag : SelectingTagsActivity.listSelectedTags) {
                        selectedTagIds.add(tag.tagId);
                    }
                }

                // Marks the first tag in this list whose id matches each selected id.
                for (int number : selectedTagIds) {
                    for (Tags tag : tagsList) {
                        if (tag.tagId == number) {
                            tag.isChecked = true;
                            break;
                        }
                    }
                }
            }

            // First load only: the launch ids become Tags objects taken from presenter.tagsList
            // rather than the category list passed in, and isLoadTag flips so this runs once.
            if (selectedTagIds != null && selectedTagIds.size() > 0 && !isLoadTag) {
                listSelectedTags = new ArrayList<>();
                for (Tags tag : presenter.tagsList) {
                    for (int number : selectedTagIds) {
                        if (number == tag.tagId) {
                            tag.isChecked = true;
                            listSelectedTags.add(tag);
                            break;
                        }
                    }
                }
                isLoadTag = true;
            } else {
                // After the first load, the ids of the shared selection are appended to
                // selectedTagIds; ids already present are not checked for.
                if (listSelectedTags != null) {
                    for (Tags tag : listSelectedTags) {
                        selectedTagIds.add(tag.tagId);
                    }
                    isLoadTag = true;
                }
            }
            // On the location tab the headers and chips of the first pages are appended to the
            // emptied layout; other tabs redraw from the whole tagsList.
            if (TAG_CATEGORY_TITLE_LOCATION.equals(tabSeleted)) {
                updateLocationTagsUI(edtSearch.getText().toString());
            } else {
                updateTagsUI(edtSearch.getText().toString());
            }
            // draw all tags in the list
            if (!TAG_CATEGORY_TITLE_LOCATION.equals(tabSeleted)) {
                updateTagsUI(edtSearch.getText().toString());
            }
            // Brings the counters and the filter checkbox in line with the restored selection.
            updateLayout();
        } else {
            // No tags for this category: the list is replaced with an empty one so the paging
            // listener and search stop drawing.
            this.tagsList = new ArrayList<>();
            layoutFlow.removeAllViews();
            tvSelectedItems.setText(getResources().getString(R.string.select_tags));
        }
    }

    /**
     * A failed load only hides the spinner; the tags already drawn stay.
     */
    @Override
    public void showErrorLoadingUI(Throwable error) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }


    /**
     * Maps the two known all-user titles to localized labels, shows any other title as it is, and
     * records the tag so Apply with nothing selected can go ahead instead of asking for a tag.
     */
    @Override
    public void showTitleAndNumber(Tags tag) {
        if (tag.title.equals("All Contacts")) {
            tvAllUsers.setText(getString(R.string.all_contacts));
        } else if (tag.title.equals("All Users")) {
            tvAllUsers.setText(getString(R.string.all_users));
        } else {
            tvAllUsers.setText(tag.title);
        }
        allUserTag = tag;
        isAllApply = true;
    }


    @Override
    public void showLoadingTagsUI() {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingTagsUI() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);

    }

    @Override
    public void hideLoadingTagsProgressUI() {
        if (progressBarTags != null) progressBarTags.setVisibility(View.GONE);

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void showUserCount(GetTargetUsersResponse response) {
        if (response != null) {
            tvNumOfUsers.setText(String.valueOf(response.count));
            targetUsers = response.results;
        }
    }

    @OnClick(R.id.tvCancel)
    public void tappedOnCancel() {
        finish();
    }

    /**
     * Checks the selection and the participant limits, then returns ids, AND/OR filter, tags and,
     * unless non-friend restricted, the users and all-users flag to the caller; any failed check
     * shows a message and returns early.
     */
    @OnClick(R.id.tvApply)
    void tappedOnApply() {
        if (listSelectedTags.size() == 0) {
            // With nothing selected and no all-users tag, the user is asked to pick a tag.
            if (!isAllApply) {
                DialogFactory.showSimpleDialog(this, getString(R.string.select_tag_title),
                        getString(R.string.select_tag_message));
                return;
            } else {
                isAllUsers = 1;
                // The all-users count is read from tvNumOfContacts' text and compared with
                // chat_max_participants, except for broadcasts: a limit of 300 with 450 contacts
                // stops here with a dialog.
                int count = Integer.parseInt(tvNumOfContacts.getText().toString());
                if (whiteLabelSettingPresenter != null && whiteLabelSettingPresenter.getWLData() != null) {
                    if (!isbroadcast && count > whiteLabelSettingPresenter.getWLData().chat_max_participants.value) {
                        DialogFactory.showConfirmDialog(this,
                                getString(R.string.toast_header_total_users),
                                getString(R.string.toast_content_total_users_limit, whiteLabelSettingPresenter.getWLData().chat_max_participants.value),
                                null).show();
                        return;
                    }
                } else {
                    // With no white-label data, this shows the limit dialog with 300 and then goes
                    // on with Apply.
                    DialogFactory.showConfirmDialog(this,
                            getString(R.string.toast_header_total_users),
                            getString(R.string.toast_content_total_users_limit, 300),
                            null).show();
                }
            }
        } else {
            isAllUsers = 0;
        }

        // A visible count of 0 means the selection reaches nobody, so nothing is returned.
        if (tvNumOfUsers.getVisibility() == View.VISIBLE && Integer.parseInt(tvNumOfUsers.getText().toString()) == 0) {
            Toast.makeText(this, R.string.message_empty_user_selected_tag, Toast.LENGTH_SHORT).show();
            return;
        }

        selectedTagIds = new ArrayList<>();

        // Counts checked tags in the current category list only; it decides the filter mode below.
        int countSelectedTag = 0;
        for (Tags tags : tagsList) {
            if (tags.isChecked) {
                countSelectedTag++;
            }
        }
        selectedTagIds = new ArrayList<>();
        // The returned ids are rebuilt from the shared selection, so tags selected on other tabs
        // are included.
        for (Tags tag : SelectingTagsActivity.listSelectedTags) {
            selectedTagIds.add(tag.tagId);
        }
        // The filter is "AND" when no tag in the current list is checked; otherwise it is "OR"
        // unless the checkbox asks for "AND".
        String m_filter = "AND";

        if (countSelectedTag > 0) {
            m_filter = "OR";
            if (cbFilter.isChecked()) m_filter = "AND";

        }

        Intent intent = new Intent();
        if (!isNonFriendRestrict) {
            int count = Integer.parseInt(tvNumOfUsers.getText().toString());

            // The same participant limit is applied to the selection count in tvNumOfUsers: a
            // count of 350 against a limit of 300 stops here unless broadcasting.
            if (!isbroadcast && whiteLabelSettingPresenter != null && whiteLabelSettingPresenter.getWLData() != null
                    && count > whiteLabelSettingPresenter.getWLData().chat_max_participants.value) {
                DialogFactory.showConfirmDialog(this,
                        getString(R.string.toast_header_total_users),
                        getString(R.string.toast_content_total_users_limit, whiteLabelSettingPresenter.getWLData().chat_max_participants.value),
                        null).show();
                return;
            }
            // After a launched screen returned RESULT_OK, the users come from
            // SelectedTagsActivity.targetUsers, and the flag is cleared so later Applies use this
            // screen's own list.
            if (isLoadNumUser) {
                targetUsers = SelectedTagsActivity.targetUsers;
                isLoadNumUser = false;
            }

            // The users are put in the UserChatResultList singleton, while the intent only carries
            // the all-users flag and the contact count.
            UserChatResultList.getInstance().setData(targetUsers);
            intent.putExtra(IS_ALLUSERS, isAllUsers);
            intent.putExtra(COUNT_ALLUSERS, Integer.parseInt(tvNumOfContacts.getText().toString()));
        }
        intent.putExtra(SELECTED_FILTER, m_filter);
        // Copied into a new ArrayList, which is the type putExtra takes for a list of ints.
        intent.putExtra(SELECTED_TAGS_IDS, new ArrayList<>(selectedTagIds));
        // The tags are wrapped with Parceler so the caller can unwrap the same list.
        intent.putExtra(SELECTED_TAGS, Parcels.wrap(listSelectedTags));
        setResult(Activity.RESULT_OK, intent);
        finish();

    }


    public static final String FRIEND_RESTRICT = "SelectingTagsActivity.FRIEND_RESTRICT";
    public static final String COUNT_ALLUSERS = "SelectingTagsActivity.COUNT_ALLUSERS";
    public static final String IS_ALLUSERS = "SelectingTagsActivity.ALLUSERS";
    public static final String IS_BROADCAST = "SelectingTagsActivity.BROADCAST";


    public static final String SELECTED_TAGS_IDS = "SelectingTagsActivity.SELECTED_TAGS_IDS";
    public static final String SELECTED_TAGS = "SelectingTagsActivity.TAGS";
    /**
     * Result code that a launched screen uses to send back an edited selection, handled in
     * onActivityResult.
     */
    public static final int RESULT_CODE = 2;
    public static final String SELECTED_FILTER = "SelectingTagsActivity.FILTER";

    /**
     * Switching between AND and OR changes who matches, so the user count is fetched again for the
     * same selection.
     */
    @OnClick(R.id.cbFilter)
    public void tappedOnCBFilter() {
        if (presenter != null) {
            presenter.getTargetUsers(listSelectedTags, cbFilter.isChecked(), isNonFriendRestrict);
        }
    }


    private void setUpSearchEvent() {
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
                // Redraws on each edit with the full text; an empty text shows all tags of the
                // tab.
                if (tagsList != null && tagsList.size() > 0) {
                    String searchText = edtSearch.getText().toString();
                    updateTagsUI(searchText);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });
    }

    /**
     * Tints the tabs with the white-label main color when there is one, and maps each tab to its
     * category.
     */
    private void setupSegmentedControl() {
        //Get color from white-label setting;
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null
                && WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain() != null) {
            String colorMainDefault = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
            if (colorMainDefault != null && !colorMainDefault.isEmpty()) {
                segmentedTabs.setTintColor(Color.parseColor(colorMainDefault));
            }
        }
        segmentedTabs.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                // Each tab records its category, asks the presenter to filter to it, and enables
                // search.
                case R.id.rbIdentity:
                    tabSeleted = TAG_CATEGORY_TITLE_IDENTITY;
                    presenter.filterTags(TAG_CATEGORY_TITLE_IDENTITY);
                    edtSearch.setEnabled(true);
                    break;
                case R.id.rbLocation:
                    tabSeleted = TAG_CATEGORY_TITLE_LOCATION;
                    presenter.filterTags(TAG_CATEGORY_TITLE_LOCATION);
                    edtSearch.setEnabled(true);
                    break;
                case R.id.rbPerformance:
                    tabSeleted = TAG_CATEGORY_TITLE_PERFORMANCE;
                    presenter.filterTags(TAG_CATEGORY_TITLE_PERFORMANCE);
                    edtSearch.setEnabled(true);
                    break;
            }
        });
    }

    /**
     * Returns one representative smart_tag per tag_group title in the given category, sorted by
     * tag_group.order. Groups A (order 2), B (order 1), A give [B, A], using the first tag seen
     * for each group.
     */
    private List<Tags> sortGroupTitle(String title) {
        List<Tags> result = new ArrayList<>();
        if (tagsList != null && tagsList.size() > 0) {
            for (Tags tags : tagsList) {
                if (tags.tag_group != null
                        && tags.type.equals("smart_tag")
                        && tags.tag_category.title.equals(title)) {
                    if (result.size() == 0) {
                        result.add(tags);
                        continue;
                    }

                    int count = 0;
                    // count reaches result.size() only when no existing entry shares this group
                    // title; a tag whose group title is null never matches, so each such tag is
                    // added on its own.
                    for (int i = 0; i < result.size(); i++) {
                        if (tags.tag_group.title != null
                                && result.get(i).tag_group != null
                                && result.get(i).tag_group.title != null
                                && result.get(i).tag_group.title.equals(tags.tag_group.title)) {
                            break;
                        }
                        count++;
                    }
                    if (count == result.size()) {
                        result.add(tags);
                    }

                }
            }
            if (result.size() > 0) {
                // Ascending by group order, so headers are drawn in the order the groups define.
                Collections.sort(result, (tags1, tags2) -> Integer.valueOf(tags1.tag_group.order).compareTo(Integer.valueOf(tags2.tag_group.order)));
            }
        }
        return result;
    }

    // Draw all location tags (ordered by title alphabetically)
    private void updateLocationTagsUI(String key) {

        // The "Private" tab skips grouping and draws every tag from the current page without
        // headers.
        List<Tags> listSort = null;
        if (!tabSeleted.equals("Private")) {
            listSort = sortGroupTitle(tabSeleted);
        }
        String categoryTitleUpper = "";
        if (listSort != null) {
            for (Tags tag : listSort) {
                // Headers are keyed by the upper-cased group title, so titles that differ only in
                // case share one header.
                categoryTitleUpper = tag.tag_group.title != null ? tag.tag_group.title.toUpperCase() : "";
                // A header already drawn by an earlier page is not drawn again; the group's chips
                // from this page are then appended at the end of layoutFlow.
                if (!drawedLocationTagsTitles.contains(categoryTitleUpper)) {
                    // add location tag head title
                    viewGroupTitle = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                    // The "CITY" marker lets reverseLocationTagChild know this header came from
                    // this method and must also be dropped from the drawn-titles set when removed.
                    viewGroupTitle.setTag("CITY");
                    TextView txtTitle = (TextView) viewGroupTitle.findViewById(R.id.tv_title_group_tag);
                    txtTitle.setText(categoryTitleUpper);
                    layoutFlow.addView(viewGroupTitle);
                    drawedLocationTagsTitles.add(categoryTitleUpper);
                } else {
                    // Null tells reverseLocationTagChild there is no header of this pass to remove
                    // if the group ends up empty.
                    viewGroupTitle = null;
                }
                // add tags
                reverseLocationTagChild(tag, key);
            }
        } else {
            reverseTagChild(null, key);
        }
    }

    /**
     * Rebuilds layoutFlow for non-location tabs from the whole tagsList, with one header per
     * group, then shows or hides items tied to an experience and scrolls to a newly selected
     * experience's group.
     */
    private void updateTagsUI(String key) {
        if (TAG_CATEGORY_TITLE_LOCATION.equals(tabSeleted)) {
            updateLocationTagsUI(key);
            return;
        }
        // Our way to compute inflated views in layoutFlow: we remove all inflated views then inflate them again
        layoutFlow.removeAllViews();

        List<Tags> listSort = null;
        if (!tabSeleted.equals("Private")) {
            listSort = sortGroupTitle(tabSeleted);
        }
        if (listSort != null) {
            for (Tags tags : listSort) {
                // Each group gets a fresh header, because the layout was emptied above.
                viewGroupTitle = getLayoutInflater().inflate(R.layout.item_title_tag, layoutFlow, false);
                TextView txtTitle = viewGroupTitle.findViewById(R.id.tv_title_group_tag);
                if (tags.tag_group != null && tags.tag_group.title != null) {
                    txtTitle.setText(tags.tag_group.title.toUpperCase());
                }

                // Add tag to associate experience tag later
                if (tags.tag_group != null && tags.tag_group.experience != 0 && viewGroupTitle.getTag() == null) {
                    int[] tag = new int[]{tags.tag_group.experience, tags.tag_group.id};
                    viewGroupTitle.setTag(tag);
                }
                // add tags
                layoutFlow.addView(viewGroupTitle);
                // Chips come from the whole tagsList, not the paged slice, so non-location tabs
                // draw every tag that passes the search.
                reverseTagChild(tags, key);
            }
        } else {
            reverseTagChild(null, key);
        }

        // handle associate experience tags (hide tag which is not associate)
        List<Integer> associateExperienceTags = new ArrayList<>();
        // Ids of selected tags in ecosystem groups; these act as experience ids for the pass
        // below.
        for (Tags tag : listSelectedTags) {
            if (tag.tag_group != null && tag.tag_group.is_ecosystem_group) {
                associateExperienceTags.add(tag.tagId);
            }
        }
        // A header or chip tagged {experience, group} stays visible when that experience id is
        // among the selected ecosystem tags, or when a selected tag has the same experience and
        // group. For example, {12, 5} shows if tag 12 is selected or a selected tag has experience
        // 12 and group 5.
        for (int i = 0; i < layoutFlow.getChildCount(); i++) {
            if (layoutFlow.getChildAt(i).getTag() != null && layoutFlow.getChildAt(i).getTag() instanceof int[]) {
                int[] associateExperiencePair = (int[]) layoutFlow.getChildAt(i).getTag();
                if (associateExperiencePair.length == 2) {
                    boolean associateSelect = false;
                    for (int experienceId : associateExperienceTags) {
                        if (associateExperiencePair[0] == experienceId) {
                            associateSelect = true;
                            break;
                        }
                    }
                    for (Tags tag : listSelectedTags) {
                        if (tag.tag_group != null && tag.tag_group.experience != 0
                                && associateExperiencePair[0] == tag.tag_group.experience
                                && associateExperiencePair[1] == tag.tag_group.id) {
                            associateSelect = true;
                            break;
                        }
                    }
                    layoutFlow.getChildAt(i).setVisibility(associateSelect ? View.VISIBLE : View.GONE);
                }
            }
        }

        // auto scroll
        List<Integer> targetExperienceTags = new ArrayList<>();
        targetExperienceTags.addAll(associateExperienceTags);
        for (int ex : selectedExperienceTagsPrevious) {
            for (int k = 0; k < targetExperienceTags.size(); k++) {
                if (targetExperienceTags.get(k) == ex) {
                    targetExperienceTags.remove(k);
                    break;
                }
            }
        }

        View experienceTagMatchedGroupTagView = null;
        // The last matching view that is a LinearLayout with a single TextView child becomes the
        // scroll target.
        for (int i = 0; i < layoutFlow.getChildCount(); i++) {
            if (layoutFlow.getChildAt(i).getTag() != null && layoutFlow.getChildAt(i).getTag() instanceof int[]) {
                int[] experienceTagAndGroupTag = (int[]) layoutFlow.getChildAt(i).getTag();
                if (experienceTagAndGroupTag.length != 2) continue;
                for (int targetEx : targetExperienceTags) {
                    if (targetEx == experienceTagAndGroupTag[0]) {
                        if (layoutFlow.getChildAt(i) instanceof LinearLayout
                                && ((LinearLayout) layoutFlow.getChildAt(i)).getChildCount() == 1
                                && ((LinearLayout) layoutFlow.getChildAt(i)).getChildAt(0) instanceof TextView) {
                            experienceTagMatchedGroupTagView = layoutFlow.getChildAt(i);
                        }
                    }
                }
            }
        }

        if (experienceTagMatchedGroupTagView != null) {
            View finalExperienceTagMatchedGroupTagView = experienceTagMatchedGroupTagView;
            // Posted so positions are read after the rebuilt layout has been laid out.
            finalExperienceTagMatchedGroupTagView.post(() -> {
                int[] posParent = new int[2];
                int[] posThis = new int[2];

                layoutFlow.getLocationInWindow(posParent);
                finalExperienceTagMatchedGroupTagView.getLocationInWindow(posThis);

                // The offset is taken relative to layoutFlow: a window y of 1400 under a parent at
                // 200 scrolls to 1200.
                int posYRelativeToParent = posThis[1] - posParent[1];
                tagsHolder.scrollTo(0, posYRelativeToParent);
            });
        }

        // Stored so the next run scrolls only for experiences selected after this one.
        selectedExperienceTagsPrevious.clear();
        selectedExperienceTagsPrevious.addAll(associateExperienceTags);
    }

    /**
     * Appends the current page's chips for one location group, or all of them when tags is null,
     * after sorting the page by title in place.
     */
    private void reverseLocationTagChild(Tags tags, String key) {
        Collections.sort(tagsToInflate, (tags1, t1) -> tags1.title.compareTo(t1.title));
        if (tagsToInflate != null && tagsToInflate.size() > 0) {
            boolean isChild = false;
            int countAdd = 0;
            for (Tags tabTags : tagsToInflate) {
                //check theo tab
                if (isTabSelectedTag) {
                    if (!tabTags.isChecked) {
                        continue;
                    }
                }

                //check theo key
                if (!(key == null || key.isEmpty()) && !tabTags.title.toLowerCase().contains(key.toLowerCase())) {
                    continue;
                }
                // draw all tags in the list
                if (tags != null) {
                    // check group
                    if (tabTags.tag_group != null
                            && tabTags.tag_group.title != null
                            && tags.tag_group != null
                            && tags.tag_group.title != null
                            && tabTags.tag_group.title.equals(tags.tag_group.title)) {
                        // isChild records that a search found at least one chip in this group.
                        if (!"".equals(key) && !isChild) {
                            isChild = true;
                        }
                        if ("Rank".equals(tabTags.tag_group.title)) {
                            addTagChild(tabTags, "rank");
                        } else {
                            addTagChild(tabTags, "simple");
                        }
                        countAdd++;
                    }
                } else {
                    // add tags
                    addTagChild(tabTags, "simple");
                }
            }

            // The header is kept only when at least one tag was added under it. Otherwise the header
            // inflated for this group in this pass, if any, is removed, and one marked "CITY" has its marker cleared.
            if ((("".equals(key) || isChild) && countAdd != 0) || viewGroupTitle == null) {
                return;
            }
            // remove title group tags
            layoutFlow.removeView(viewGroupTitle);
            // Clearing the marker and dropping the title from the drawn set lets a later page draw
            // this header again when it has chips for it.
            if ("CITY".equals(viewGroupTitle.getTag())) {
                viewGroupTitle.setTag("");
                drawedLocationTagsTitles.remove(((TextView) viewGroupTitle.findViewById(R.id.tv_title_group_tag)).getText().toString());
            }
        }
    }


    /**
     * Same filtering as reverseLocationTagChild, but over the whole tagsList, which it sorts in
     * place by title.
     */
    private void reverseTagChild(Tags tags, String key) {
        Collections.sort(tagsList, (tags1, t1) -> tags1.title.compareTo(t1.title));
        if (tagsList != null && tagsList.size() > 0) {
            boolean isChild = false;
            int countAdd = 0;
            for (Tags tabTags : tagsList) {
                //check theo tab
                if (isTabSelectedTag) {
                    if (!tabTags.isChecked) {
                        continue;
                    }
                }

                //check theo key
                if (!(key == null || key.isEmpty()) && !tabTags.title.toLowerCase().contains(key.toLowerCase())) {
                    continue;
                }
                // draw all tags in the list
                if (tags != null) {
                    // check group
                    if (tabTags.tag_group != null
                            && tabTags.tag_group.title != null
                            && tags.tag_group != null
                            && tags.tag_group.title != null
                            && tabTags.tag_group.title.equals(tags.tag_group.title)) {
                        if (!"".equals(key) && !isChild) {
                            isChild = true;
                        }
                        if ("Rank".equals(tabTags.tag_group.title)) {
                            addTagChild(tabTags, "rank");
                        } else {
                            addTagChild(tabTags, "simple");
                        }
                        countAdd++;
                    }
                } else {
                    // add tags
                    addTagChild(tabTags, "simple");
                }
            }

            // The last inflated header is removed when a search found nothing in this group or no
            // chip was added; with tags null nothing is counted, so this always runs.
            if ((!"".equals(key) && !isChild) || countAdd == 0) {
                layoutFlow.removeView(viewGroupTitle);
            }
        }
    }

    /**
     * Inflates one chip, fills its title, tags it with its experience pair, wires the select
     * toggle and appends it to layoutFlow.
     */
    private void addTagChild(Tags tags, String type) {
        // calculate star
        TextView txtTitle;
        String[] stars = null;
        if ("simple".equals(type)) {
            tagView = getLayoutInflater().inflate(R.layout.item_tag_without_user, layoutFlow, false);
            txtTitle = (TextView) tagView.findViewById(R.id.txtTitle);
        } else {
            tagView = getLayoutInflater().inflate(R.layout.item_tag_without_user, layoutFlow, false);
            LinearLayout llStar = (LinearLayout) tagView.findViewById(R.id.llStar);
            txtTitle = (TextView) tagView.findViewById(R.id.txtTitle);

            // A rank title is split on spaces, and with more than three words the third must be an
            // int star count: "A B 3 C" draws 3 stars and shows "A". A non-numeric third word
            // makes Integer.parseInt throw.
            stars = tags.title.split(" ");
            if (stars.length > 3) {
                int number = Integer.parseInt(stars[2]);
                for (int i = 0; i < number; i++) {
                    ImageView view = new ImageView(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 0, 4, 0);
                    view.setLayoutParams(lp);
                    view.setImageResource(R.drawable.icn_rank_start);
                    llStar.addView(view);
                }
            }
        }

        // Add tag which will be associated when a tag is selected
        if (tags.tag_group != null && tags.tag_group.experience != 0) {
            int[] tag = new int[]{tags.tag_group.experience, tags.tag_group.id};
            tagView.setTag(tag);
        }

        // Toggles the tag's flag and its place in the shared selection, restyles this chip,
        // redraws the other panels and asks for the new user count.
        tagView.setOnClickListener(v -> {
            if (!tags.isChecked) { //unChecked
                tags.isChecked = true;
                SelectingTagsActivity.listSelectedTags.add(tags);
            } else { // Checked
                tags.isChecked = false;
                SelectingTagsActivity.listSelectedTags.remove(tags);
            }
            updateLayout();
            updateTagItemUI(tags, v);
            // if tag type is location we should not update UI
            // location tags display on the same place with its city
            if (!"location".equals(tags.tag_category.hashkey)) {
                updateTagsUI("");
            }
            presenter.getTargetUsers(listSelectedTags, cbFilter.isChecked(), isNonFriendRestrict);
        });

        // Styled before it is added, so the chip shows its checked state at once.
        updateTagItemUI(tags, tagView);
        if ("simple".equals(type)) {
            txtTitle.setText(tags.title);
        } else {
            txtTitle.setText(stars[0]);
        }

        layoutFlow.addView(tagView);
    }

    /**
     * Checked chips get white text and the selected background; unchecked ones get grey text and
     * the normal background.
     */
    private void updateTagItemUI(Tags tags, View v) {
        TextView txtTitle = (TextView) v.findViewById(R.id.txtTitle);
        LinearLayout lnTags = (LinearLayout) v.findViewById(R.id.lnTags);
        if (!tags.isChecked) { //unChecked
            txtTitle.setTextColor(getResources().getColor(R.color.brownish_grey));
            settingWhiteLabelTags(lnTags, tags, false);
        } else {  //Checked
            txtTitle.setTextColor(getResources().getColor(R.color.white));
            settingWhiteLabelTags(lnTags, tags, true);
        }
    }

    /**
     * Background colors for private ("tag") and smart chips, plain and selected, as hex strings.
     */
    private String smartTagColor, privateTagColor, smartTagSelectedColor, privateTagSelectedColor;

    private void getColorFromWhiteLabelSetting() {
        if (whiteLabelSettingPresenter != null) {
            smartTagColor = whiteLabelSettingPresenter.smartTagsColor();
            privateTagColor = whiteLabelSettingPresenter.privateTagsColor();
            smartTagSelectedColor = whiteLabelSettingPresenter.smartTagsSelectedColor();
            privateTagSelectedColor = whiteLabelSettingPresenter.privateTagsSelectedColor();
        } else {
            // Fallback colors used when there are no white-label settings.
            smartTagColor = "#d0f1dc";
            privateTagColor = "#FDD8E9";
            privateTagSelectedColor = "#ee3d91";
            smartTagSelectedColor = "#00c853";
        }
    }

    /**
     * Type "tag" uses the private colors and any other type the smart colors; when a color is
     * missing, fixed drawables are used instead.
     */
    private void settingWhiteLabelTags(LinearLayout lnTags, Tags tags, boolean isChecked) {
        if (!isChecked) {
            if (privateTagColor != null && smartTagColor != null && lnTags != null) {
                lnTags.setBackground(UIUtils.getShapeDrawableColor(this, tags.type.equals("tag") ? privateTagColor : smartTagColor));
            } else {
                int color = tags.type.equals("tag") ? R.drawable.bg_light_pink_radius : R.drawable.bg_light_sage_radius;
                lnTags.setBackgroundResource(color);
            }
        } else {
            if (privateTagColor != null && smartTagColor != null && lnTags != null) {
                lnTags.setBackground(UIUtils.getShapeDrawableColor(this, tags.type.equals("tag") ? privateTagSelectedColor : smartTagSelectedColor));
            } else {
                int color = tags.type.equals("tag") ? R.drawable.bg_pink_radius : R.drawable.bg_green_radius;
                lnTags.setBackgroundResource(color);
            }
        }
    }

    @BindView(R.id.tvNumOfContacts)
    TextView tvNumOfContacts;

    @BindView(R.id.tvAllUsers)
    TextView tvAllUsers;

    @BindView(R.id.tvNumTags)
    TextView tvNumTags;

    @BindView(R.id.ivNumTags)
    ImageView ivNumTags;

    @BindView(R.id.layoutFilter)
    LinearLayout layoutFilter;

    @BindView(R.id.layoutSearchSelectedTags)
    FrameLayout layoutSearchSelectedTags;

    @BindView(R.id.layoutNumTags)
    LinearLayout layoutNumTags;

    /**
     * Shows the selection count and, with two or more tags, the AND/OR checkbox, since the mode
     * only matters then; an empty selection shows the all-users label and contact count instead.
     */
    private void updateLayout() {
        cbFilter.setVisibility(View.INVISIBLE);
        tvFilter.setVisibility(View.INVISIBLE);
        if (listSelectedTags != null && !listSelectedTags.isEmpty()) {
            ivNumTags.setVisibility(View.VISIBLE);
            tvAllUsers.setVisibility(View.GONE);
            tvNumOfContacts.setVisibility(View.GONE);
            tvNumOfUsers.setVisibility(View.VISIBLE);

            if (listSelectedTags.size() > 1) {
                cbFilter.setVisibility(View.VISIBLE);
                tvFilter.setVisibility(View.VISIBLE);
            }
            tvNumTags.setText(String.valueOf(listSelectedTags.size()));
            return;

        } else if (listSelectedTags != null && listSelectedTags.isEmpty()) {
            tvSelectedItems.setText(getResources().getString(R.string.select_tags));
            tvNumTags.setText("");
            ivNumTags.setVisibility(View.GONE);
            tvAllUsers.setVisibility(View.VISIBLE);
            tvNumOfContacts.setVisibility(View.VISIBLE);
            tvNumOfUsers.setVisibility(View.GONE);
        }
        return;
    }

    @OnClick(R.id.tvAllUsers)
    public void createBroadcastAllUsers() {
        // Selects the tag titled "All Users", compared case-insensitively, if it is not already
        // selected, then asks for all users; allUsersLoaded then runs Apply.
        for (Tags tags : tagsList) {
            if (!tags.isChecked && "All Users".toLowerCase().equals(tags.title.toLowerCase())) {
                tags.isChecked = true;
                listSelectedTags.add(tags);
                if (!TAG_CATEGORY_TITLE_LOCATION.equals(tabSeleted)) {
                    updateTagsUI(edtSearch.getText().toString());
                }
                updateLayout();
                presenter.getTargetAllUsers(listSelectedTags, cbFilter.isChecked(), isNonFriendRestrict);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked: a cancelled child closes this screen too, and OK
        // applies with the child's users.
        if (resultCode == Activity.RESULT_CANCELED) {
            finish();
        } else if (resultCode == Activity.RESULT_OK) {
            isLoadNumUser = true;
            tappedOnApply();
        } else if (resultCode == RESULT_CODE && data != null) {
            Bundle bundle = data.getExtras();
            // A returned selection arrives as Parceler-wrapped tags under SELECTED_TAGS_IDS plus a
            // boolean filter; both keys must be present before the cast and unwrap.
            if (bundle != null && bundle.containsKey(SELECTED_TAGS_IDS) && bundle.containsKey(SELECTED_FILTER)) {
                listSelectedTags = Parcels.unwrap(bundle.getParcelable(SELECTED_TAGS_IDS));
                boolean filter = (Boolean) bundle.get(SELECTED_FILTER);
                selectedTagIds = new ArrayList<>();
                if (listSelectedTags != null) {
                    for (Tags tag : listSelectedTags) {
                        selectedTagIds.add(tag.tagId);
                    }
                }
                cbFilter.setChecked(filter);
                // With isLoadTag set, the category reload triggered by filterTags rebuilds ids
                // from the returned tags when it redraws.
                isLoadTag = true;
                presenter.filterTags(tabSeleted);
            }
        }
    }
}
