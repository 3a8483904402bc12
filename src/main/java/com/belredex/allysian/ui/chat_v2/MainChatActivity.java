/*
 * Shows the user's chat list with tab filters, keyword search, pull-to-refresh and a compose
 * button, and turns user actions into calls on an injected presenter. The presenter is bound in
 * onCreate and unbound in onDestroy, and it drives the screen back through the view methods
 * (setChatData, the empty-state methods and the progress methods). The compose menu stores the
 * chosen room mode in mode, which survives recreation and is read in onActivityResult to pick the
 * kind of chat to create from the returned tags and users. abilityToStartChat is loaded in
 * onResume, and the empty-state methods leave the add button and messages untouched until it
 * arrives. Admin checks read UserDBEntity.get() on every call rather than caching it.
 */
package com.belredex.allysian.ui.chat_v2;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.db.relation.ChatWithSender;
import com.belredex.allysian.data.db.relation.SingleChatsInfo;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MainChatActivity extends AppCompatActivity
        implements IMainChatView, ChatAdapter.OnChatClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * onActivityResult acts only on a result with RESULT_OK and this request code.
     */
    private static final int REQUEST_CODE_SELECT_TAG = 22;
    /**
     * Tag-combining operator passed to createBroadcastChat; starts as "OR" and is replaced only
     * when a result carries both the FILTER and SELECTED_TAGS_IDS extras.
     */
    private String operator = "OR";
    /**
     * Tags from the latest tag-selection result; exactly one tag makes its title the new chat's
     * title.
     */
    private List<Tags> selectedList = new ArrayList<>();
    private List<UserEntity> userList = new ArrayList<>();
    /**
     * Stays null until a result supplies both tag extras, and otherwise keeps the ids of an
     * earlier result.
     */
    private List<Integer> selectedTagIds;
    private int isAllUsers = 0;
    /**
     * Filled asynchronously in onResume; while null, setNoConversationUi does nothing and the
     * other empty-state methods skip their ability-based branches.
     */
    private WhiteLabelSettingResponse.HaveAbilityToStartChat abilityToStartChat;
    private int countAllUsers;
    /**
     * Room mode chosen from the compose menu; saved under "MainChatActivity.MODE" so it outlives
     * activity recreation while the tag picker is open.
     */
    private String mode;
    /**
     * Branding colour string, set to null when it is missing or cannot be parsed; each close of
     * the compose menu reapplies it as the add button tint.
     */
    public String whiteLabelColor;
    private WhiteLabelDataRepository whiteLabelRepository;

    /**
     * Reused only while showing; a dismissed dialog is replaced by a new one on the next
     * showProgressDialog.
     */
    ProgressDialog syncProgressDialog;
    @BindView(R.id.main_chat_tabs)
    TabLayout tabLayout;
    @BindView(R.id.main_chat_recycler_view)
    RecyclerView chatsView;
    @BindView(R.id.ll_no_contact_no_conversation)
    LinearLayout layoutNoContact;
    @BindView(R.id.txt_no_contact_ability_message)
    TextView txtNoContactAbilityMessage;
    @BindView(R.id.txt_no_contact_message)
    TextView txtNoContactMessage;
    @BindView(R.id.no_contact_header)
    TextView headerNoContact;
    @BindView(R.id.img_find_user_no_contact)
    ImageView findContacts;
    @BindView(R.id.layout_no_conversation)
    LinearLayout layoutNoConversation;
    @BindView(R.id.txt_let_start)
    TextView txtNoConversationMsg;
    @BindView(R.id.txt_no_conversation_people)
    TextView txtNoConversationPeople;
    @BindView(R.id.txt_no_conversation_tags)
    TextView txtNoConversationTags;
    @BindView(R.id.txt_no_conversation_broadcast)
    TextView txtNoConversationBroadcast;
    @BindView(R.id.txt_no_conversation_bcc)
    TextView txtNoConversationBcc;
    @BindView(R.id.imgAdd)
    ImageView btnAdd;
    @BindView(R.id.mainContainerLL)
    LinearLayout layoutMain;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.linearLayoutBttn)
    LinearLayout linearLayoutBttn;
    @BindView(R.id.llFloatLayout)
    LinearLayout llFloatLayout;
    @BindView(R.id.llBcc)
    LinearLayout llBcc;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.llPeople)
    LinearLayout llPeople;
    @BindView(R.id.llBroadcast)
    LinearLayout llBroadcast;

    @BindView(R.id.imgBorderBcc)
    ImageView imgBorderBcc;
    @BindView(R.id.imgBorderTag)
    ImageView imgBorderTag;
    @BindView(R.id.imgBorderPeople)
    ImageView imgBorderPeople;
    @BindView(R.id.imgBorderBroadcast)
    ImageView imgBorderBroadcast;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.smart_layout)
    RelativeLayout smartLayout;
    @BindView(R.id.broadcast_layout)
    RelativeLayout broadcastLayout;
    @BindView(R.id.bcc_layout)
    RelativeLayout bccLayout;
    @BindView(R.id.llOverFloat)
    LinearLayout llOverFloat;

    private Animation fab_open;

    @Inject
    IMainChatPresenter presenter;

    private ChatAdapter adapter;
    private TabLayout.OnTabSelectedListener tabListener;

    private boolean showLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mode is restored before the views exist so a pending tag-selection result still knows
        // which chat type to create.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getString("MainChatActivity.MODE");
        }
        setContentView(R.layout.activity_main_chat);

        // Injection must run before presenter.bindView below, and ButterKnife.bind before
        // setupTabLayout, which uses the bound tabLayout.
        SkylabApplication.getAppComponent().getHomeChatComponent().inject(this);
        ButterKnife.bind(this);

        setupTabLayout();

        AltazoManager.getInstance().sendAnalytics("Usage", "Chat", "Loaded");

        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new ChatAdapter();
        chatsView.setAdapter(adapter);
        chatsView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging the list closes the keyboard; settling and idle states leave it as it
                // is.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UIUtils.hideSoftKeyboard(MainChatActivity.this);
                }
            }
        });
        adapter.addOnChatClickListener(this);

        // Bound after the adapter is attached, so presenter callbacks such as setChatData find an
        // adapter to fill.
        presenter.bindView(this);
        settingWhiteLabel();
        setupAnimation();
        // Each search keyword is handed straight to the adapter's filter, so results update while
        // typing.
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String keyword) {
                adapter.getFilter().filter(keyword);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSoftKeyboard();

        // A new repository is created on every resume, so the ability setting is re-read each time
        // the screen returns.
        whiteLabelRepository = new WhiteLabelDataRepository(this);
        whiteLabelRepository.getHaveAbilityToStartChat()
                .subscribe(haveAbilityToStartChat -> {
                    abilityToStartChat = haveAbilityToStartChat;
                    UserDBEntity user = UserDBEntity.get();
                    if (abilityToStartChat != null && user != null) {
                        // The add button shows when the setting is "all" or the user is either
                        // kind of admin; if the setting or user is null, its visibility is left as
                        // it was.
                        if ("all".equals(abilityToStartChat.value) || user.isBEadmin || user.isAdmin()) {
                            btnAdd.setVisibility(View.VISIBLE);
                        } else {
                            btnAdd.setVisibility(View.GONE);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onDestroy() {
        // Listeners and the presenter are detached before super.onDestroy so no callback reaches
        // this destroyed activity.
        adapter.removeOnChatClickListener();
        presenter.unbind();
        tabLayout.removeOnTabSelectedListener(tabListener);
        super.onDestroy();
    }

    private void setupTabLayout() {
        // The tag strings are passed to presenter.tabSelected, and the order matters: the tab
        // listener resets icons by position 1 to 3.
        tabLayout.addTab(tabLayout.newTab().setText("All").setTag("ALL_CHATS"));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.icn_chatfilter_single).setTag("SINGLE_CHAT"));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.icn_chatfilter_group).setTag("GROUP_CHATS"));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.icn_chatfilter_broadcast).setTag("BROADCAST_CHAT"));

        tabListener = getTabListener();
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    private void setupAnimation() {
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_bottom);
    }

    private void hideSoftKeyboard() {
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to close the keyboard against, so nothing
        // happens.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @OnClick(R.id.img_find_user_no_contact)
    public void onFindUserNoContactClick() {
        Navigator.openContacts(this);
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Swaps the search entry row in for the search button and opens the keyboard on the field.
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        // setText fires the text watcher attached in onCreate before the field is hidden.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.imgAdd)
    void onAddClick() {
        UserDBEntity user = UserDBEntity.get();
        // Admins toggle the compose menu; everyone else goes straight to
        // presenter.processChatCreateClick.
        if (user != null && (user.isBEadmin || user.isAdmin())) {
            // The selected flag records whether the menu is open: the first tap sets it and opens
            // the menu, the second clears it and closes it.
            btnAdd.setSelected(!btnAdd.isSelected());
            if (btnAdd.isSelected()) {
                llOverFloat.setVisibility(View.VISIBLE);
                llFloatLayout.setVisibility(View.VISIBLE);
                btnAdd.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                btnAdd.setImageResource(R.drawable.icn_chat_composeoptions_button_close);
            } else {
                llOverFloat.setVisibility(View.GONE);
                llFloatLayout.setVisibility(View.GONE);
                btnAdd.setImageResource(R.drawable.icn_tags_button_add);
                // Without a valid branding colour the add icon keeps the white MULTIPLY filter
                // from when the menu was opened.
                if (!TextUtils.isEmpty(whiteLabelColor)) {
                    btnAdd.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
                }
            }
        } else {
            presenter.processChatCreateClick();
        }
    }

    @OnClick(R.id.llOverFloat)
    public void clickFloatLayout() {
        // The selected state is cleared, so the next tap on the add button opens the menu.
        btnAdd.setSelected(false);
        // Repeats the close branch of onAddClick; onPause also calls this so the menu never stays
        // open across a pause.
        llOverFloat.setVisibility(View.GONE);
        llFloatLayout.setVisibility(View.GONE);
        btnAdd.setImageResource(R.drawable.icn_tags_button_add);
        if (!TextUtils.isEmpty(whiteLabelColor)) {
            btnAdd.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @OnClick(R.id.llBroadcast)
    public void onBroadcastClick() {
        // For admins, who see this item, onAddClick here closes the open menu rather than opening
        // it.
        onAddClick();
        // mode is set before the presenter call so onActivityResult later builds a broadcast chat.
        mode = RoomMode.BROADCAST.getValue();
        presenter.processSmartChatCreate();
    }

    @OnClick(R.id.llPeople)
    public void onPeopleClick() {
        onAddClick();
        // Plain chat creation leaves mode as it was.
        presenter.processChatCreateClick();
    }

    @OnClick(R.id.llBcc)
    public void onBccClick() {
        mode = RoomMode.BCC.getValue();
        Toast.makeText(this, "Still in development", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.llTag)
    public void onTagClick() {
        onAddClick();

        // GROUP mode makes onActivityResult name the chat "Group(n)" unless exactly one tag was
        // chosen.
        mode = RoomMode.GROUP.getValue();
        presenter.processSmartChatCreate();
    }

    @Override
    public String getSearchKey() {
        // Returns an empty string when the field is not bound, so callers never get null.
        return edtSearch == null ? "" : edtSearch.getText().toString();
    }

    @Override
    protected void onPause() {
        // Closes the compose menu first, then stops the refresh spinner and its animation after
        // super.onPause.
        clickFloatLayout();
        super.onPause();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mode may be null here; a null value restores as null and onActivityResult then creates
        // nothing.
        outState.putString("MainChatActivity.MODE", mode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_TAG) {
            // data is dereferenced without a null check; the request-code and result checks above
            // are the only guards.
            selectedList = Parcels.unwrap(data.getParcelableExtra("SelectingTagsActivity.TAGS"));
            String groupTitle = null;
            // A title is taken only for a single tag; with zero or several tags the per-mode
            // default below is used.
            if (selectedList.size() == 1) {
                groupTitle = selectedList.get(0).title;
            }
            // The chosen users come from the UserChatResultList singleton, not from the result
            // intent.
            userList = UserChatResultList.getInstance().getData();
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS") && bundle.containsKey("SelectingTagsActivity.FILTER")) {
                selectedTagIds = new ArrayList<>();
                operator = bundle.getString("SelectingTagsActivity.FILTER");
                selectedTagIds = (ArrayList<Integer>) bundle.get("SelectingTagsActivity.SELECTED_TAGS_IDS");
            }

            // Without a mode there is no chat type to create, so the result is dropped after the
            // fields above are updated.
            if (mode == null) {
                return;
            }
            if (mode.equals(RoomMode.BROADCAST.getValue())) {
                // Example: in broadcast mode with two tags selected, the chat is titled
                // "Broadcast".
                presenter.createBroadcastChat(userList, mode, groupTitle == null ? "Broadcast" : groupTitle, selectedTagIds, operator);
            } else if (mode.equals(RoomMode.BCC.getValue())) {
                presenter.createBroadcastChat(userList, mode, groupTitle == null ? ("BBC:Group(" + (userList.size() + 1) + ")") : groupTitle, selectedTagIds, operator);
            } else if (mode.equals(RoomMode.GROUP.getValue())) {
                // Example: three users with no single tag give "Group(4)"; the count is
                // userList.size() + 1.
                presenter.createBroadcastChat(userList, mode, groupTitle == null ? ("Group(" + (userList.size() + 1) + ")") : groupTitle, selectedTagIds, operator);
            }
        }
    }

    @Override
    public void updateSearchResult() {
        // Filters with the trimmed field text, for refreshes the presenter requests.
        String searchKey = edtSearch.getText().toString().trim();
        adapter.getFilter().filter(searchKey);
    }

    private void settingWhiteLabel() {
        // The subscription callback's whiteLabelColor parameter shadows the field; the field is
        // written first and cleared only on a parse failure.
        new WhiteLabelDataRepository(this).getBrandingColor().subscribe(whiteLabelColor -> {
            this.whiteLabelColor = whiteLabelColor;
            if (!TextUtils.isEmpty(whiteLabelColor)) {
                try {
                    // Parsing once here checks the colour before any view is tinted; an invalid
                    // string stops the callback before any tint is applied.
                    Color.parseColor(whiteLabelColor);
                } catch (IllegalArgumentException e) {
                    // A colour that cannot be parsed is dropped, so the default tint stays.
                    this.whiteLabelColor = null;
                    return;
                }
                // Tints the four menu border icons, the add button and the tab indicator with the
                // same colour.
                imgBorderBroadcast.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
                imgBorderTag.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
                imgBorderBcc.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
                imgBorderPeople.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);
                btnAdd.setColorFilter(Color.parseColor(whiteLabelColor), PorterDuff.Mode.SRC_ATOP);

                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(whiteLabelColor));
            }

        }, Throwable::printStackTrace);
        UserDBEntity user = UserDBEntity.get();
        // The three menu items show only when isAdmin() is true; isBEadmin alone does not reveal
        // them, and the same rule applies in updateAdmin.
        llBroadcast.setVisibility(user != null && user.isAdmin() ? View.VISIBLE : View.GONE);
        llTag.setVisibility(user != null && user.isAdmin() ? View.VISIBLE : View.GONE);
        llPeople.setVisibility(user != null && user.isAdmin() ? View.VISIBLE : View.GONE);
    }

    private TabLayout.OnTabSelectedListener getTabListener() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //Reset all tabs state
                Objects.requireNonNull(tabLayout.getTabAt(1)).setIcon(R.drawable.icn_chatfilter_single);
                Objects.requireNonNull(tabLayout.getTabAt(2)).setIcon(R.drawable.icn_chatfilter_group);
                Objects.requireNonNull(tabLayout.getTabAt(3)).setIcon(R.drawable.icn_chatfilter_broadcast);
                //Change state for current tab
                TabLayout.Tab currentTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());

                if (currentTab != null) {
                    if ("SINGLE_CHAT".equals(currentTab.getTag())) {
                        currentTab.setIcon(R.drawable.icn_chatfilter_single_active);
                    } else if ("GROUP_CHATS".equals(currentTab.getTag())) {
                        currentTab.setIcon((R.drawable.icn_chatfilter_group_active));
                    } else if ("BROADCAST_CHAT".equals(currentTab.getTag())) {
                        currentTab.setIcon((R.drawable.icn_chatfilter_broadcast_active));
                    }
                }

                // The presenter receives the tab's string tag, such as "GROUP_CHATS", not its
                // position.
                presenter.tabSelected(tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
    }

    @Override
    public void setChatData(List<SingleChatsInfo> chats) {
        // Replaces the adapter's list; filtering by the search key is done later by the adapter's
        // filter.
        adapter.setData(chats);
    }

    @Override
    public void setChatsData(List<ChatWithSender> chats) {

    }

    @Override
    public void showProgress() {
        // runOnUiThread lets any thread call this, and post delays setRefreshing until the
        // layout's message queue runs; the null checks cover calls made before the views are
        // bound.
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
            }
        });
    }

    @Override
    public void showProgressDialog() {
        // A new dialog is made only when none is showing, so repeated calls do not stack dialogs.
        if (syncProgressDialog == null || !syncProgressDialog.isShowing()) {
            syncProgressDialog = new ProgressDialog(this);
            syncProgressDialog.setTitle("Synchronization");
            syncProgressDialog.setMessage("Please wait loading data...");
            // The dialog cannot be cancelled by the user; hideProgress is what closes it.
            syncProgressDialog.setCancelable(false);

            syncProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }

            // The dialog is dismissed in the same UI-thread block that stops the spinner, so one
            // call ends both indicators.
            if (syncProgressDialog != null && syncProgressDialog.isShowing()) {
                syncProgressDialog.dismiss();
            }
        });
    }

    /**
     * Set Ui to show when there is no conversation
     * <p>
     * New conversations can be created if WhiteLabel hasAbility value is `all`,
     * otherwise only admins can create conversations
     */
    @Override
    public void setNoConversationUi() {
        // Nothing changes until onResume has loaded the ability setting.
        if (abilityToStartChat != null) {
            UserDBEntity user = UserDBEntity.get();
            if ("all".equals(abilityToStartChat.value) || (user != null && (user.isBEadmin || user.isAdmin()))) {
                layoutNoContact.setVisibility(View.GONE);
                txtNoContactAbilityMessage.setVisibility(View.GONE);

                layoutNoConversation.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                layoutMain.setVisibility(View.GONE);
                txtNoConversationMsg.setText(Html.fromHtml(getString(R.string.message_no_conversation)));
                txtNoConversationPeople.setText(Html.fromHtml(getString(R.string.chat_empty_no_conversation_people)));

                // Only admins see the tag and broadcast sections; other users allowed by "all" see
                // just the people option.
                if (user != null && (user.isBEadmin || user.isAdmin())) {
                    txtNoConversationTags.setText(Html.fromHtml(getString(R.string.chat_empty_no_conversation_tags)));
                    txtNoConversationBroadcast.setText(Html.fromHtml(getString(R.string.chat_empty_no_conversation_broadcast)));
                    smartLayout.setVisibility(View.VISIBLE);
                    broadcastLayout.setVisibility(View.VISIBLE);
                } else {
                    smartLayout.setVisibility(View.GONE);
                    broadcastLayout.setVisibility(View.GONE);
                }


                // The BCC section is hidden for every user who reaches this branch.
                bccLayout.setVisibility(View.GONE);
            } else {
                // Users not allowed to start chats get the no-contacts screen in its restricted
                // form.
                showNoContacts("");
            }
        }
    }

    /**
     * Set Ui to show when there is conversation(-s)
     * <p>
     * New conversations can be created if WhiteLabel hasAbility value is `all`,
     * otherwise only admins can create conversations
     */
    @Override
    public void setConversationUi() {
        // Both empty-state layouts are hidden and the main list is shown whether or not the
        // ability setting has loaded.
        layoutNoConversation.setVisibility(View.GONE);
        layoutNoContact.setVisibility(View.GONE);
        if (abilityToStartChat != null) {
            UserDBEntity user = UserDBEntity.get();
            // Same rule as in onResume: the setting "all" or either admin flag shows the add
            // button.
            if ("all".equals(abilityToStartChat.value) || (user != null && (user.isBEadmin || user.isAdmin()))) {

                btnAdd.setVisibility(View.VISIBLE);
            } else {
                btnAdd.setVisibility(View.GONE);
            }
        }

        layoutMain.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the info message for a user without contacts, or one who is not allowed to start conversations
     *
     * @param mes
     */
    @Override
    public void showNoContacts(String mes) {
        // The list and add button are hidden unconditionally, before the ability check picks the
        // message variant.
        layoutMain.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);

        layoutMain.setVisibility(View.GONE);
        layoutNoConversation.setVisibility(View.GONE);

        layoutNoContact.setVisibility(View.VISIBLE);
        if (abilityToStartChat != null) {
            UserDBEntity user = UserDBEntity.get();
            // Allowed users see the header, the find-contacts button and a link-styled message;
            // others see only the restricted message text.
            if ("all".equals(abilityToStartChat.value) || (user != null && (user.isBEadmin || user.isAdmin()))) {
                headerNoContact.setVisibility(View.VISIBLE);
                findContacts.setVisibility(View.VISIBLE);
                txtNoContactAbilityMessage.setVisibility(View.GONE);
                txtNoContactMessage.setText(Html.fromHtml(getString(R.string.message_no_contact_no_conversation_2)));
                txtNoContactMessage.setVisibility(View.VISIBLE);
            } else {
                txtNoContactAbilityMessage.setText(getString(R.string.message_no_contact_no_conversation_3));
                txtNoContactAbilityMessage.setVisibility(View.VISIBLE);
                headerNoContact.setVisibility(View.GONE);
                findContacts.setVisibility(View.GONE);
                txtNoContactMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateAdmin() {
        UserDBEntity user = UserDBEntity.get();
        // Same visibility rule for the menu items as in settingWhiteLabel, rerun when the
        // presenter reports an admin change.
        llBroadcast.setVisibility(user != null && user.isAdmin() ? View.VISIBLE : View.GONE);
        llTag.setVisibility(user != null && user.isAdmin() ? View.VISIBLE : View.GONE);
        llPeople.setVisibility(user != null && user.isAdmin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onChatClick(SingleChatsInfo chatInfo) {
        // Only the message entity of the tapped row is passed on to open the chat.
        presenter.openChatDetails(chatInfo.messageEntity);
    }

    @Override
    public void onLeaveClick(SingleChatsInfo chatInfo) {
        Dialog confirmDialog = DialogFactory.createConfirmDialog(this,
                getString(R.string.are_you_sure),
                getString(R.string.confirm_leave_room_msg),
                getString(R.string.cancel),
                getString(R.string.leave));
        confirmDialog.show();
        // The confirm button is looked up after show(); it dismisses the dialog before asking the
        // presenter to leave the room.
        confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
            confirmDialog.dismiss();
            presenter.leaveChatRoom(chatInfo);
        });
    }

    @Override
    public void onExplodeClick(SingleChatsInfo chatInfo) {
        Dialog confirmDialog = DialogFactory.createConfirmDialog(this,
                getString(R.string.are_you_sure),
                getString(R.string.confirm_explode_room_msg),
                getString(R.string.cancel),
                getString(R.string.explode));
        confirmDialog.show();
        // Same confirm flow as leaving; only the message and the presenter call differ.
        confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
            confirmDialog.dismiss();
            presenter.explodeChatRoom(chatInfo);
        });
    }

    @Override
    public void onDeleteClick(SingleChatsInfo chatInfo) {
        Dialog confirmDialog = DialogFactory.createConfirmDialog(this,
                getString(R.string.are_you_sure),
                getString(R.string.confirm_delete_room_msg),
                getString(R.string.cancel),
                getString(R.string.clear_history));
        confirmDialog.show();
        // Confirming clears the room's history through presenter.deleteChatRoom after the dialog
        // closes.
        confirmDialog.findViewById(R.id.btnSubscribe).setOnClickListener(view -> {
            confirmDialog.dismiss();
            presenter.deleteChatRoom(chatInfo);
        });
    }

    @Override
    public void onRefresh() {
        // Shows the spinner before the presenter refresh; hideProgress stops it.
        showProgress();
        presenter.refresh();
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach this activity through the view interface without a cast.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

}
