/*
 * Shows three tabbed tag lists (identity, location, performance) in one container, filters the
 * visible tab by search text, and gives admins a floating chat menu that starts group or broadcast
 * rooms from tags picked on another screen. onCreate injects and binds the presenter, then builds
 * the FragmentHelper before setupSegmentedControl checks the first tab, because that check can run
 * the tab listener at once. The presenter loads tags on every onStart and answers through
 * initTagsTab and the show*Ui callbacks, which fill the fragments and toggle the empty view. After
 * tag selection returns, onActivityResult asks the presenter for a room, and openChatRoom opens
 * the conversation. A registered receiver refreshes the branding color through updateWL.
 */
package com.belredex.allysian.ui.tags;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.event_bus.broadcast.UpdateWLSetting;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.home.contests.voting.FragmentHelper;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.view.ClearableEditText;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

@ActivityScope
public class TagMenuActivity extends BaseActivity implements TagsPresenter.View, ListenerUpdateWL {

    /**
     * Shared by the group and broadcast launches; onActivityResult tells the two apart through
     * mode, not through the request code.
     */
    private static final int REQUEST_CODE_SELECT_TAG = 1;
    @Inject
    protected TagsPresenter tagsPresenter;
    @BindView(R.id.segmentedTabs)
    SegmentedGroup segmentedTabs;

    @BindView(R.id.layout_header_tag_have_btn_menu)
    LinearLayout layoutHeaderTagHaveBtnMenu;
    @BindView(R.id.layout_header_tag_have_btn_back)
    LinearLayout layoutHeaderTagHaveBtnBack;

    @BindView(R.id.fl_Tags_Container)
    FrameLayout fl_Tags_Container;
    @BindView(R.id.fl_Chat)
    FrameLayout fl_Chat;
    @BindView(R.id.fl_Add)
    FrameLayout fl_Add;
    @BindView(R.id.llOverFloat)
    LinearLayout llOverFloat;
    @BindView((R.id.llBroadcast))
    LinearLayout llBroadcast;
    @BindView(R.id.llGroup)
    LinearLayout llGroup;
    @BindView((R.id.lnSearch))
    LinearLayout lnSearch;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.tagsEmpty)
    EmptyTagLayout emptyTagLayout;
    @BindView(R.id.edtSearch)
    ClearableEditText edtSearch;
    @BindView(R.id.pbTags)
    ProgressBar pbTags;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.llFloatLayout)
    LinearLayout llFloatLayout;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.imgBorderBroadcast)
    ImageView imgBorderBroadcast;
    @BindView(R.id.imgBorderGroup)
    ImageView imgBorderGroup;
    @BindView(R.id.imgChat)
    ImageView imgChat;
    @BindView(R.id.txtEdit)
    TextView txtEdit;
    @BindView(R.id.txtEdit1)
    TextView txtEdit1;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.txtSearch)
    AppCompatTextView txtSearch;
    @BindView(R.id.txtAddTag)
    TextView txtAddTag;

    /**
     * Created in initFragment; index 0 holds identity tags, 1 location and 2 performance, matching
     * the radio buttons and swapTabs. Stays null until initFragment runs.
     */
    private TagsFragment[] fragmentTags;


    private FragmentHelper fragmentHelper;

    /**
     * True while the floating group/broadcast menu is open; flipped in onClickMessage and forced
     * back to false when the tab changes.
     */
    private boolean state_clicked;

    private ProgressDialog loadingProgressDialog;
    private UpdateWLSetting broadCast;
    /**
     * Kept so setIconClickChat can re-tint the closed chat icon; it must be a string
     * Color.parseColor accepts.
     */
    private String brandingColor;
    private Animation fab_open, fab_close;
    /**
     * Set to a RoomMode value just before tag selection is launched and read in onActivityResult
     * to pick the room type; while empty, no branch there matches and no room is requested.
     */
    private String mode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags_menu);
        // Must come before tagsPresenter.bindView below, since the presenter field is filled here.
        SkylabApplication.getAppComponent().getTagMenuComponent().inject(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null)
                if (bundle.containsKey("name_tag")) {
                    name_tag = bundle.getString("name_tag");
                    // Only the "ActionsFragment" caller swaps the menu header for a back header;
                    // any other or missing value keeps the menu header.
                    if (name_tag != null && name_tag.equals("ActionsFragment")) {
                        layoutHeaderTagHaveBtnMenu.setVisibility(View.GONE);
                        layoutHeaderTagHaveBtnBack.setVisibility(View.VISIBLE);
                    }

                }
        }
        // Read once; its admin flag decides whether the chat button and the floating menu items
        // are shown.
        user = UserDBEntity.get();

        // Registered here and removed only in onDestroy, so branding updates arrive for the
        // activity's whole life.
        registerBroadcast();

        loadingProgressDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_loading));
        tagsPresenter.bindView(this);
        tagsPresenter.getBrandingColor();
        txtSearch.setText(R.string.search_private_tags);
        edtSearch.setHint(R.string.search_private_tags);
        setupAnimation();
        eventKeyBoard();
        // The helper must exist before setupSegmentedControl, whose initial check calls
        // fragmentHelper.showFragment.
        if (fragmentHelper == null) {
            fragmentHelper = new FragmentHelper(this, 0);
        }

        if (user.isAdmin()) {
            imgChat.setVisibility(View.VISIBLE);
        } else {
            imgChat.setVisibility(View.GONE);
        }

        // Kept last because checking the first tab can fire the listener immediately, and the
        // listener needs the helper, animations and search field set up above.
        setupSegmentedControl();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so tags are reloaded after returning from edit, details or chat
        // screens.
        tagsPresenter.callTags();
    }

    @Override
    protected void onDestroy() {
        // Fragments are released before the presenter is unbound, so none of them are left holding
        // data after the activity goes away.
        for (TagsFragment f : fragmentTags) {
            if (f != null) {
                f.release();
            }
        }
        if (tagsPresenter != null) {
            tagsPresenter.unbindView(this);
            tagsPresenter = null;
        }

        hideLoadingDialog();
        fab_open = null;
        fab_close = null;

        // Drops the ids of the last tag selection; selectedTagIds is rebuilt from the next
        // selection result.
        if (selectedTagIds != null) {
            selectedTagIds.clear();
            selectedTagIds = null;
        }
        unregisterBroadcast();
        super.onDestroy();
    }

    private void setupAnimation() {
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
    }

    private void setupSegmentedControl() {
        // On each tab change: closes the floating menu if open, shows the fragment for the tab,
        // reapplies the current search text and hides the progress bar. An exception thrown while
        // switching is swallowed, so the filter and the progress bar step still run.
        segmentedTabs.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (state_clicked) {
                llGroup.startAnimation(fab_close);
                llBroadcast.startAnimation(fab_close);
                llBroadcast.setVisibility(View.GONE);
                llGroup.setVisibility(View.GONE);
                // state_clicked is true inside this branch, so the flip always sets it to false.
                state_clicked = !state_clicked;
                setIconClickChat(false);
            }
            try {
                switch (checkedId) {
                    case R.id.rbIdentity:
                        fragmentHelper.showFragment(0);
                        edtSearch.setEnabled(true);
                        fl_Add.setVisibility(View.GONE);
                        swapTabs(0);
                        break;
                    case R.id.rbLocation:
                        fragmentHelper.showFragment(1);
                        edtSearch.setEnabled(true);
                        fl_Add.setVisibility(View.GONE);
                        swapTabs(1);
                        break;
                    case R.id.rbPerformance:
                        fragmentHelper.showFragment(2);
                        edtSearch.setEnabled(true);
                        fl_Add.setVisibility(View.GONE);
                        swapTabs(2);
                        break;
                    default:
                }

            } catch (Exception e) {
                // a failed tab switch is ignored
            }
            // The search text survives a tab change, so it is reapplied to whatever fragment is
            // now current.
            filterTag(edtSearch.getText().toString());

            pbTags.setVisibility(View.GONE);
        });

        // Selecting the first tab calls the listener when the checked id changes, which shows
        // fragment 0 on start.
        segmentedTabs.check(R.id.rbIdentity);
    }

    private void registerBroadcast() {
        // Only broadcasts with this exact action reach the receiver, which is built with this
        // activity as its ListenerUpdateWL.
        IntentFilter intentfilter = new IntentFilter("com.belredex.allysian.update.wl");
        // Reuses an existing receiver instead of creating a second one.
        if (broadCast == null) {
            broadCast = new UpdateWLSetting(this);
        }
        getContext().registerReceiver(broadCast, intentfilter);
    }

    private void unregisterBroadcast() {
        // The null check makes a repeat call a no-op, and clearing the field lets
        // registerBroadcast create a new receiver later.
        if (broadCast != null) {
            getContext().unregisterReceiver(broadCast);
            broadCast = null;
        }
    }

    private void eventKeyBoard() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, including the clear done by onClickCancel, which
                // passes an empty string.
                filterTag(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Does nothing when the helper or its current fragment is missing; the cast holds because
     * initFragment supplies only TagsFragment instances.
     */
    private void filterTag(String filter) {
        if (fragmentHelper != null) {
            TagsFragment tagsFragment = (TagsFragment) fragmentHelper.peek();
            if (tagsFragment != null) {
                tagsFragment.filterTags(filter);
            }
        }
    }

    /**
     * Returns null before initFragment has run; otherwise tab must be 0 to 2 or the array access
     * throws.
     */
    private TagsFragment getFragment(int tab) {
        if (fragmentTags == null) return null;

        return fragmentTags[tab];
    }

    @OnClick(R.id.imgChat)
    void onClickMessage() {
        // Toggles the menu; clearing any running animation first stops a half-finished open or
        // close from fighting the new state.
        state_clicked = !state_clicked;
        setIconClickChat(state_clicked);
        llBroadcast.clearAnimation();
        llGroup.clearAnimation();
        if (state_clicked) {
            llFloatLayout.setVisibility(View.VISIBLE);
            // The group and broadcast items appear only for admins, on top of the chat button
            // itself being admin-only.
            llBroadcast.setVisibility(user.isAdmin() ? View.VISIBLE : View.GONE);
            llGroup.setVisibility(user.isAdmin() ? View.VISIBLE : View.GONE);
            llBroadcast.startAnimation(fab_open);
            llGroup.startAnimation(fab_open);
        } else {
            llGroup.startAnimation(fab_close);
            llBroadcast.startAnimation(fab_close);
            llBroadcast.setVisibility(View.GONE);
            llGroup.setVisibility(View.GONE);
            llFloatLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.llGroup)
    public void onGroupClick() {
        // Records the room type, then launches tag selection with no preselected tags and "OR" as
        // the starting operator.
        mode = RoomMode.GROUP.getValue();
        Navigator.openSelectingTags(this, new ArrayList<>(), "OR", REQUEST_CODE_SELECT_TAG, false);
    }

    @OnClick(R.id.llBroadcast)
    public void onBroadcastClick() {
        mode = RoomMode.BROADCAST.getValue();
        // Same launch as onGroupClick but through the overload that takes one more boolean
        // argument.
        Navigator.openSelectingTags(this, new ArrayList<>(), "OR", REQUEST_CODE_SELECT_TAG, true, false);
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Swaps the placeholder row for the edit row, then focuses the field and opens the
        // keyboard.
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.setVisibility(View.VISIBLE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);

    }

    @OnClick(R.id.txtCancel)
    void onClickCancel() {
        // Clearing the text fires the TextWatcher, so the current tab is filtered with an empty
        // string before the search row is hidden.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        txtAddTag.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick({R.id.txtEdit, R.id.txtEdit1})
    void onClickEdit() {
        // The edit screen opens only when the presenter holds at least one tag; the search UI is
        // then closed.
        if (tagsPresenter.getTagsList() != null && tagsPresenter.getTagsList().size() > 0) {
            Navigator.openEditPrivateTags(this, tagsPresenter.getPrivateTags());
            onClickCancel();
        }

    }

    @OnClick(R.id.btn_menu)
    public void onMenuButtonClick() {
        // When hosted under a MainActivity parent the menu is delegated to it; otherwise the
        // button acts as back.
        if (getParent() instanceof MainActivity) {
            ((MainActivity) getParent()).onMenuButtonClick();
        } else {
            super.onBackPressed();
        }
    }

    private void hideLoadingDialog() {
        // Dismisses only when showing, so every callback and onDestroy can call it freely.
        if (loadingProgressDialog != null && loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss();
        }
    }

    private void showLoadingLoginUi() {
        // Relies on onCreate having created the dialog.
        loadingProgressDialog.show();
    }


    @Override
    public void showContentTagsUi(List<Tags> privateTags) {
        fl_Tags_Container.setVisibility(View.VISIBLE);
        emptyTagLayout.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    @Override
    public void showContentTagsUi(List<Tags> tagsList, String uid) {
        if (fl_Tags_Container != null) {
            fl_Tags_Container.setVisibility(View.VISIBLE);
        }
        emptyTagLayout.setVisibility(View.GONE);
        hideLoadingDialog();
        segmentedTabs.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingTagsUi() {
        // runOnUiThread keeps the dialog work on the main thread whichever thread the presenter
        // calls from.
        runOnUiThread(() -> {
            showLoadingLoginUi();
        });
    }

    @Override
    public void showErrorLoadingUi(Throwable t) {
        runOnUiThread(() -> {
            // Hides the dialog only while pbTags is bound; the error itself is not shown.
            if (pbTags != null) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void showContentNewTagsUi() {
        fl_Tags_Container.setVisibility(View.VISIBLE);
        hideLoadingDialog();
        emptyTagLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyTagUi() {
        hideLoadingDialog();
        emptyTagLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openChatRoom(ChatRoomItem roomItem) {
        // Fills the room with the selection from the last onActivityResult; total_participants is
        // the selected users plus one, e.g. 4 users give 5. userList must have been set by
        // onActivityResult first.
        runOnUiThread(() -> {
            if (roomItem != null) {
                roomItem.dynamic_status = true;
                roomItem.selectedTags = selectedList;
                roomItem.tag_operator = operator;
                roomItem.total_participants = userList.size() + 1;
                Navigator.openConversation(TagMenuActivity.this, roomItem);
            }
        });
    }

    @Override
    public void showSearchTag(List<Tags> tags) {
        emptyTagLayout.setVisibility(View.GONE);
        hideLoadingDialog();
    }

    /**
     * The label is used only to test that index is 0 to 2. For a valid index, a null or empty tag
     * list in that fragment shows the empty view, e.g. swapTabs(1) with no location tags calls
     * showEmptyTagUi; any other index hides the empty view through showSearchTag(null).
     */
    private void swapTabs(int index) {
        String tab;
        switch (index) {
            case 0:
                tab = "Identity";
                break;
            case 1:
                tab = "Location";
                break;
            case 2:
                tab = "Performance";
                break;
            default:
                tab = "";
        }

        if (!tab.isEmpty()) {
            List<Tags> tags = fragmentTags[index].getTags();
            if (tags == null || tags.size() == 0) {
                showEmptyTagUi();
            } else {
                emptyTagLayout.setVisibility(View.GONE);
            }
        } else {
            showSearchTag(null);
        }
    }

    @OnClick(R.id.fl_Add)
    public void onClickFab() {

    }

    private void setIconClickChat(boolean isOpen) {
        // The filter is cleared first so the close icon always shows untinted; the closed icon is
        // tinted only when a non-blank branding color is known.
        imgChat.setColorFilter(null);
        if (isOpen) {
            imgChat.setImageResource(R.drawable.icn_chat_composeoptions_button_close);
        } else {
            if (brandingColor != null && !TextUtils.isEmpty(brandingColor.trim())) {
                imgChat.setColorFilter(Color.parseColor(brandingColor));
            }
            imgChat.setImageResource(R.drawable.icn_tags_chat_composeoptions);
        }
    }

    @Override
    public void onTagClick(Tags tag) {
        TagsFragment tagsFragment = getFragment(0);
        // Plain "tag" types open details with the identity tab's tags (fragment 0) as the
        // accompanying list; every other type passes null.
        Navigator.openTagDetails(this, tag, tag.type.equals("tag") ? tagsFragment.getTags() : null, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch that starts outside the focused EditText clears focus, hides the keyboard and
        // the add-tag label; the event is still passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    UIUtils.hideSoftKeyboard(this);
                    txtAddTag.setVisibility(View.GONE);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Starts as "OR" and is replaced by the FILTER extra when a selection result carries one.
     */
    private String operator = "OR";
    /**
     * Taken from the UserChatResultList singleton after each selection; its size drives the
     * default room names and participant counts.
     */
    private List<UserEntity> userList;
    private String name_tag = null;
    private UserDBEntity user;
    private List<Tags> selectedList;
    private List<Integer> selectedTagIds;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs before the result check, so the floating menu, open when group or broadcast was
        // picked, is toggled closed on return.
        onClickMessage();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_TAG) {

                String title = null;
                selectedList = Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));
                // Exactly one selected tag gives the room its title; with zero or several tags
                // title stays null and the default names below are used.
                if (selectedList.size() == 1) {
                    for (Tags tag : selectedList) {
                        title = tag.title;
                        break;

                    }
                }
                userList = UserChatResultList.getInstance().getData();

                Bundle extra = data.getExtras();
                // Both keys must be present; otherwise selectedTagIds and operator keep their
                // values from any earlier selection.
                if (extra.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") && extra.containsKey("SelectingTagsActivity.FILTER")) {
                    selectedTagIds = new ArrayList<>();
                    operator = extra.getString("SelectingTagsActivity.FILTER");
                    selectedTagIds = (ArrayList<Integer>) extra.get("SelectingTagsActivity.SELECTED_TAGS_IDS");
                }
                // Default titles count the selected users plus one: with 3 users a group becomes
                // "Group(4)" and a BCC room "BBC:Group(4)"; a broadcast defaults to "Broadcast".
                if (mode.equals(RoomMode.BROADCAST.getValue())) {
                    tagsPresenter.checkExistRoomWith(userList, "broadcast", title == null ? "Broadcast" : title, selectedTagIds, operator);
                } else if (mode.equals(RoomMode.BCC.getValue())) {
                    tagsPresenter.checkExistRoomWith(userList, mode, title == null ? "BBC:Group(" + (userList.size() + 1) + ")" : title, selectedTagIds, operator);
                } else if (mode.equals(RoomMode.GROUP.getValue())) {
                    tagsPresenter.checkExistRoomWith(userList, "smart", title == null ? "Group(" + (userList.size() + 1) + ")" : title, selectedTagIds, operator);
                }

            }
        }
    }

    @OnClick(R.id.ivBackTag)
    public void onCancelClick() {
        onBackPressed();
    }

    @Override
    public void updateWL() {
        // Reloads the color; the presenter answers through setBrandingColor.
        tagsPresenter.getBrandingColor();
    }

    @Override
    public void setBrandingColor(String color) {
        this.brandingColor = color;
        // Each call parses the same string, so a value Color.parseColor rejects makes it throw
        // IllegalArgumentException before any tint is applied. The add icon and both edit labels
        // are also hidden here.
        segmentedTabs.setTintColor(Color.parseColor(color));
        imgChat.setColorFilter(Color.parseColor(color));
        imgBorderBroadcast.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        imgBorderGroup.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        imgAdd.setColorFilter(Color.parseColor(color));
        imgAdd.setVisibility(View.GONE);
        txtEdit.setTextColor(Color.parseColor(color));
        txtCancel.setTextColor(Color.parseColor(color));
        txtEdit1.setTextColor(Color.parseColor(color));
        txtEdit.setVisibility(View.GONE);
        txtEdit1.setVisibility(View.GONE);
    }

    @Override
    public void initTagsTab(List<Tags> privateTags, List<Tags> locationOrderedTags, List<Tags> identityTags, List<Tags> performanceOrderedTags) {
        // Fragments are filled in tab order, then the empty view is refreshed for the page the
        // helper currently shows.
        fragmentTags[0].setTags(identityTags);
        fragmentTags[1].setTags(locationOrderedTags);
        fragmentTags[2].setTags(performanceOrderedTags);
        swapTabs(fragmentHelper.getPageIndex());
        hideLoadingDialog();
    }

    @Override
    public NewBaseFragment[] initFragment() {
        // Builds exactly three fragments, one per tab index, each with this activity as its
        // listener.
        fragmentTags = new TagsFragment[3];
        for (int i = 0; i < 3; i++) {
            fragmentTags[i] = TagsFragment.newInstance(getApplicationContext(), null);
            fragmentTags[i].setListener(this);
        }
        return fragmentTags;
    }

    @Override
    public FragmentManager setFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        // Returns the container view id that holds the tab fragments, not a layout resource.
        return R.id.fl_Tags_Container;
    }



}
