/*
 * Lets the user pick recipients for a new chat and write its first text or image message, then
 * hands a CreateChatRoomRequest and a ChatRoomItem to the conversation screen and closes. Contacts
 * arrive page by page from ComposeChatPresenter into showContactsToUI. There each user is wrapped
 * in a ChatContactItem whose isSelected flag is what the counts, the recipient list and the header
 * in updateLayoutContact all read. Selection can come from intent extras, the list, the
 * selected-contacts screen or tag selection, and the last two return through onActivityResult. The
 * dynamic_status flag decides whether the request carries tag ids and operator or an explicit
 * participant list, and selectedContact and unSelectedContact clear it.
 */
package com.belredex.allysian.ui.chat.compose;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.ChatContactItem;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.chat.UserChatResultList;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.SearchTextWatcher;
import com.belredex.allysian.utils.listener.SimpleTextWatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

import ul.helpers.imagepicker.MediaItem;
import ul.helpers.imagepicker.utils.FileCache;

public class ComposeChatActivity extends BaseActivity implements ComposeChatPresenter.View {

    private static final int LIMIT = 20;
    /**
     * Request codes for the selected-contacts and tag screens; onActivityResult switches on them
     * alongside the Navigator and DialogFactory codes.
     */
    private static final int SELECTED_CONTACTS_REQUEST_CODE = 1;
    private static final int SELECTED_TAGS_REQUEST_CODE = 2;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.rvContacts)
    RecyclerView rvContacts;
    @BindView(R.id.btn_send_message)
    Button btnSendMessage;
    @BindView(R.id.edtNewMsg)
    AppCompatEditText edtNewMessage;
    @BindView(R.id.layoutContact)
    LinearLayout layoutContact;
    @BindView(R.id.conversation_animator_input_message)
    BetterViewAnimator animatorInputMessage;
    @BindView(R.id.conversation_add_media)
    AppCompatCheckBox cbxAddMedia;
    @BindView(R.id.layoutExtendOptions)
    LinearLayout layoutExtendOptions;
    @BindView(R.id.tvNumOfContacts)
    TextView tvNumOfContacts;
    @BindView(R.id.tvNumOfTags)
    TextView tvNumOfTags;
    @BindView(R.id.tvNewMsg)
    TextView tvNewMsg;
    @BindView(R.id.edtGroupName)
    EditText edtGroupName;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;
    private ContactsAdapter adapter;
    /**
     * Destination of a camera capture, set by onAddMedia or onAddPhoto before the picker dialog
     * opens and read back when the REQUEST_CAMERA result arrives.
     */
    private Uri imageURI;
    /**
     * True means the room is built from tags (selectedTagIds and operator); once it turns false,
     * the explicit list of checked user ids is sent instead.
     */
    private boolean dynamic_status = true;
    /**
     * Every contact loaded so far across pages; the isSelected flags on these items are what
     * getContacts, getSelectedContacts and updateLayoutContact read.
     */
    private List<ChatContactItem> allContacts = new ArrayList<>();
    private List<ChatContactItem> addedContactList = new ArrayList<>();
    private ComposeChatPresenter composeChatPresenter;
    /**
     * User ids preselected by the ChatRoomItem extra; stays null when no item is passed, which
     * showContactsToUI checks before using it.
     */
    private ArrayList<String> selectedContactIds;
    private ArrayList<Integer> selectedTagIds = new ArrayList<>();
    /**
     * Contacts checked because of tags, kept so a later tag result can uncheck exactly these
     * before applying the new set.
     */
    private ArrayList<ChatContactItem> selectedContactsFromTags = new ArrayList<>();
    private String operator;
    /**
     * Participant count carried over from the incoming ChatRoomItem and copied back into the
     * outgoing one; zero when none was passed.
     */
    private int numberUser;
    private ChatRoomItem chatRoomItem;
    private List<Tags> selectedList = null;
    private String mode = null;
    private boolean isAllContacts = false;
    /**
     * Page last requested; reset to 1 on refresh and search, where showContactsToUI starts
     * allContacts afresh.
     */
    private int currentPage = 1;
    /**
     * Whether the last response said more pages exist; gates onLoadMoreRequested.
     */
    private boolean isNext;
    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isAllContacts = extras.getBoolean("allcontact", false);
            chatRoomItem = null;
            // A ChatRoomItem extra restores a previous composition: preselected ids, mode, tag
            // operator, tag ids, tag objects and participant count.
            if (extras.containsKey("ARG_CHAT_ROM_ITEM_OBJ")) {
                chatRoomItem = Parcels.unwrap(extras.getParcelable("ARG_CHAT_ROM_ITEM_OBJ"));
                selectedContactIds = chatRoomItem.selectedContactIds;
                mode = chatRoomItem.mode;
                operator = chatRoomItem.tag_operator;
                selectedTagIds = (ArrayList<Integer>) chatRoomItem.dynamic_tags;
                selectedList = chatRoomItem.selectedTags;
                numberUser = chatRoomItem.total_participants;
            }
        }

        // A single tagId extra is appended to whatever tag ids were already restored; -1 means the
        // extra is absent.
        int tagIds = extras != null ? extras.getInt("tagId", -1) : -1;
        if (tagIds != -1) {
            selectedTagIds.add(tagIds);
        }

        // The mode extra is used only when the ChatRoomItem did not already provide one.
        if (mode == null && extras != null && extras.containsKey("mode")) {
            mode = extras.getString("mode");
        }
        setContentView(R.layout.activity_compose_chat_home);

        // Must follow setContentView, because it wires listeners and adapters onto the layout's
        // views.
        setupContactViews();

        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContactsDataRepository contactsDataRepository = new ContactsDataRepository(serverAPI);
        // The presenter gets a repository over the shared ServerAPI and is bound to this activity
        // before the first request.
        composeChatPresenter = new ComposeChatPresenter(contactsDataRepository);
        composeChatPresenter.bindView(this);
        // Loads page 1; the response comes back through showContactsToUI.
        composeChatPresenter.getContacts(currentPage);
    }

    private void setupContactViews() {
        setupTextChangedEvent();
        adapter = new ContactsAdapter(getLayoutInflater(), this);
        // Wraps ContactsAdapter for paging with this activity passed in; onDataReady later tells
        // it whether more pages remain.
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), adapter, this);
        rvContacts.setAdapter(mEndlessRecyclerViewAdapter);
        rvContacts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //When drag list
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (animatorInputMessage.getVisibility() == View.VISIBLE) {
                        animatorInputMessage.setVisibility(View.GONE);
                        cbxAddMedia.setChecked(false);
                    }
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.pd_blue);
        // Pull-to-refresh lands in onRefresh, which reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupTextChangedEvent() {
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String text) {
                // Each search change reloads the first page from the presenter instead of
                // filtering the loaded list.
                filterContactList(text);
            }
        });
        edtSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {

            // Both branches return false, so the IME's default handling still runs after the
            // keyboard is hidden.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                UIUtils.hideSoftKeyboard(this);
                return false;
            }
            return false;
        });
        edtNewMessage.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Whitespace-only text counts as empty, so typing only spaces keeps the send
                // button hidden.
                boolean hideButton = charSequence.toString().trim().length() <= 0;
                btnSendMessage.setVisibility(hideButton ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void showLoadingProgress() {
        // Hops to the UI thread, then posts to the layout's queue; the field is checked again when
        // the posted runnable actually runs.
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
    public void hideLoadingProgress() {
        // Mirror of showLoadingProgress that turns the indicator off.
        runOnUiThread(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

    /**
     * Linear scan of the preselected ids; the only caller reaches it after checking that
     * selectedContactIds is non-null.
     */
    private boolean isInContactList(String user_id) {
        for (String contacId : selectedContactIds) {
            if (contacId.equals(user_id)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void showContactsToUI(List<UserEntity> contacts, int totalItem, boolean isNext) {
        // Stored first so onLoadMoreRequested sees the state of this response.
        this.isNext = isNext;
        // The first page replaces allContacts and later pages are appended to it, so selection
        // state covers every loaded page.
        if (currentPage == 1) {
            allContacts = new ArrayList<>();
        }
        // Index where this page's items start, so the preselection pass below touches only new
        // items; for page 1 it is 0.
        int firstNew = allContacts.size();
        UserEntity user;
        if (contacts != null) {
            for (UserEntity userEntity : contacts) {
                user = userEntity;
                ChatContactItem item = new ChatContactItem();
                item.user = user;
                // With the allcontact extra, every loaded contact starts selected and the id-based
                // preselection below is skipped.
                item.isSelected = isAllContacts;
                allContacts.add(item);
            }
        }

        // Marks contacts whose ids came from the ChatRoomItem; when tag ids also exist, they are
        // recorded as tag-driven so a later tag result can replace them.
        if (!isAllContacts && selectedContactIds != null && selectedContactIds.size() > 0) {
            for (ChatContactItem contact : allContacts.subList(firstNew, allContacts.size())) {
                if (isInContactList(contact.user.user_id)) {
                    contact.isSelected = true;
                    if (selectedTagIds != null && selectedTagIds.size() > 0) {
                        selectedContactsFromTags.add(contact);
                    }
                }
            }
        }

        // The adapter gets a total only when there is no further page, more than three items, and
        // a size equal to totalItem. Example: isNext false, 10 users and totalItem 10 append a
        // blank UserEntity to the raw list and set a total of 10, while 10 users with totalItem 12
        // set 0. The blank entry is added after the copy loop, so it never becomes a
        // ChatContactItem.
        if (isNext || contacts == null || contacts.size() <= 3 || (totalItem != contacts.size())) {
            adapter.setTotalItem(0);
        } else {
            contacts.add(new UserEntity());
            adapter.setTotalItem(totalItem);
        }
        adapter.setIsNext(isNext);
        // Tells the paging wrapper whether to keep requesting pages before the adapter receives
        // the full accumulated list.
        mEndlessRecyclerViewAdapter.onDataReady(isNext);
        adapter.setDataSource(allContacts);
        updateLayoutContact();
    }

    @Override
    public void showLoadingContactsError(Throwable error) {
        runOnUiThread(() -> {
            // Runs the inherited error handling, then stops the refresh spinner the same way
            // hideLoadingProgress does.
            handleErrors(error);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.post(() -> {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resetting the page makes showContactsToUI rebuild allContacts; only the allcontact flag
        // and preselected ids are reapplied to the new items.
        currentPage = 1;
        composeChatPresenter.getContacts(currentPage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the spinner state and its animation when the activity pauses.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page only while the previous response reported more; each call
        // advances currentPage by one.
        if (isNext) {
            currentPage++;
            composeChatPresenter.getContacts(currentPage);
        }
    }


    @Override
    public void selectedContact(ChatContactItem contact) {
        updateLayoutContact();
        // A manual change to the selection makes the room use the explicit participant list
        // instead of tags.
        this.dynamic_status = false;
    }

    @Override
    public void unSelectedContact(ChatContactItem contact) {
        updateLayoutContact();
        this.dynamic_status = false;
    }

    @OnFocusChange(R.id.edtNewMsg)
    public void onNewMessageFocusChange(boolean hasFocus) {
        // Focusing the message field closes the attachment panel, as scrolling does.
        if (hasFocus) {
            if (animatorInputMessage.getVisibility() == View.VISIBLE) {
                animatorInputMessage.setVisibility(View.GONE);
                cbxAddMedia.setChecked(false);
            }
        }

    }

    @OnClick(R.id.btn_send_message)
    public void onSendMessageButtonClick() {
        String message = edtNewMessage.getText().toString().trim();
        String roomName = edtGroupName.getText().toString().trim();
        List<String> selectedIds = new ArrayList<>();
        // Each getContacts call rebuilds the id list and can set mode to one-to-one when exactly
        // one contact is selected.
        if (getContacts() != null && getContacts().size() > 0) {
            selectedIds = getContacts();
        }
        // The participant limit is checked before validation. Example: a chat_max_participants
        // value of 50 and 51 selected ids shows the dialog and sends nothing.
        if (selectedIds.size() > whiteLabelSettingPresenter.getWLData().chat_max_participants.value) {
            DialogFactory.showConfirmDialog(this, getString(R.string.toast_header_total_users),
                    getString(R.string.toast_content_total_users_limit,
                            whiteLabelSettingPresenter.getWLData().chat_max_participants.value), null).show();
            return;
        }
        // isValid rejects an empty recipient list before it looks at an empty message.
        if (!isValid(selectedIds, message)) {
            return;
        }

        // Only one recipient source is sent: tag ids when dynamic_status holds, explicit ids
        // otherwise.
        if (dynamic_status) {
            selectedIds = null;
        } else {
            selectedTagIds = null;
            selectedList = null;
        }
        CreateChatRoomRequest createRoomRequest = new CreateChatRoomRequest(roomName, mode, selectedTagIds, selectedIds,
                message, operator, dynamic_status);

        // The ChatRoomItem goes along to the conversation screen with the same dynamic flag, tags,
        // operator and participant count.
        chatRoomItem = setDataChatRoomItem(dynamic_status, selectedList, operator, numberUser);

        if (chatRoomItem != null) {
            Navigator.openConversation(this, createRoomRequest, null, chatRoomItem);
        }
        // Finishes after handing off, so backing out of the conversation does not return to this
        // screen.
        finish();
    }

    private ChatRoomItem setDataChatRoomItem(Boolean dynamic_status, List<Tags> selectedList, String operator, int total_participants) {
        // Reuses the item passed in through the intent so fields like selectedContactIds and mode
        // carry over, otherwise creates one; it never returns null.
        if (chatRoomItem == null) {
            chatRoomItem = new ChatRoomItem();
        }
        chatRoomItem.dynamic_status = dynamic_status;
        chatRoomItem.selectedTags = selectedList;
        chatRoomItem.tag_operator = operator;
        chatRoomItem.total_participants = total_participants;
        return chatRoomItem;
    }

    private boolean isValid(List<String> selectedIds, String message) {
        // A missing recipient list shows a toast, while an empty message is flagged on the input
        // field itself.
        if (selectedIds == null || selectedIds.isEmpty()) {
            Toast.makeText(this, R.string.message_empty_select_user, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (message.isEmpty()) {
            edtNewMessage.setError(getString(R.string.empty_message));
            return false;
        }

        return true;
    }

    /**
     * @return the ids of the selected contacts, or null if none is selected
     */
    private List<String> getContacts() {
        if (allContacts != null && allContacts.size() > 0) {
            List<String> selectedContactIds = new ArrayList<>();
            for (ChatContactItem contact : allContacts) {
                if (contact.isSelected) {
                    if (contact.user != null) {
                        selectedContactIds.add(contact.user.user_id);
                    }
                }
            }
            // Entries whose user is null are skipped. As a side effect, exactly one selected id
            // sets mode to the one-to-one value; two or more leave mode as it was.
            if (selectedContactIds.size() > 0) {
                if (selectedContactIds.size() == 1) {
                    this.mode = RoomMode.ONE_TO_ONE.getValue();
                }
                return selectedContactIds;
            }
        }
        return null;
    }

    @OnClick(R.id.tvCancel)
    public void tappedOnCancel() {
        UIUtils.hideSoftKeyboard(this);
        onBackPressed();
    }

    @OnClick(R.id.layoutContact)
    public void tappedOnContact() {
        // Passes the currently checked items; that screen's answer returns under
        // SELECTED_CONTACTS_REQUEST_CODE.
        Navigator.openSelectedContacts(this, getSelectedContacts(), SELECTED_CONTACTS_REQUEST_CODE);
    }

    @OnClick(R.id.layoutTags)
    public void tappedOnTags() {
        // Opens tag selection with the current tag ids and a fixed AND operator; the answer
        // returns under SELECTED_TAGS_REQUEST_CODE.
        Navigator.openSelectingTags(this, selectedTagIds, "AND", SELECTED_TAGS_REQUEST_CODE, false);
    }

    @OnClick(R.id.conversation_add_location)
    public void onAddLocation() {
    }

    @OnClick(R.id.conversation_add_media)
    public void onAddMedia() {
        // Reserves a fresh cache file named by the current time in milliseconds for a camera
        // capture; imageURI keeps it for the REQUEST_CAMERA result.
        FileCache mFileCache = new FileCache(ComposeChatActivity.this);
        imageURI = Uri.fromFile(new File(mFileCache.getCacheDir().getAbsolutePath()
                + "/" + System.currentTimeMillis() + ".jpeg"));
        String colorConfig = null;
        // The dialog color comes from the shared white-label presenter when one exists; otherwise
        // null is passed.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            colorConfig = WhiteLabelSettingActivity.whiteLabelSettingPresenter.PhotoDialogSelectedColor();
        }
        Dialog dialogSelect = DialogFactory.createSelectPhotoDialogChatConversation(ComposeChatActivity.this, imageURI, 2,
                colorConfig);
        dialogSelect.show();
    }

    @OnClick(R.id.conversation_add_photo)
    public void onAddPhoto() {
        // Same flow as onAddMedia: reserve a capture file, pick the dialog color, show the photo
        // dialog.
        FileCache mFileCache = new FileCache(ComposeChatActivity.this);
        imageURI = Uri.fromFile(new File(mFileCache.getCacheDir().getAbsolutePath()
                + "/" + System.currentTimeMillis() + ".jpeg"));
        String colorConfig = null;
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            colorConfig = WhiteLabelSettingActivity.whiteLabelSettingPresenter.PhotoDialogSelectedColor();
        }
        Dialog dialogSelect = DialogFactory.createSelectPhotoDialogChatConversation(ComposeChatActivity.this, imageURI, 2,
                colorConfig);
        dialogSelect.show();
    }

    @OnClick(R.id.conversation_add_survey)
    public void onAddSurvey() {
    }

    private void sortContactsByAlphabet(List<ChatContactItem> contactList) {
        if (contactList != null && contactList.size() > 1) {
            // Contacts with no user or an empty first name sort after named ones, and a first
            // letter outside A–Z sorts after letters; otherwise the uppercased first letters are
            // compared. Example: anna vs Bob compares A with B and puts anna first; 7even vs Bob
            // returns 1, putting 7even after Bob.
            Collections.sort(contactList, (lhs, rhs) -> {

                UserEntity left = lhs.user;
                UserEntity right = rhs.user;
                if (left == null || (left.first_name == null || left.first_name.isEmpty())) return 1;
                if (right == null || (right.first_name == null || right.first_name.isEmpty()))
                    return -1;

                String first = String.valueOf(left.first_name.toCharArray()[0]).toUpperCase();
                //if first_name is not an alphabet, return 1;

                if (first.matches("^.*[^a-zA-Z].*$")) {
                    Log.d("test", "not alphabet : " + first);
                    return 1;
                }
                String second = String.valueOf(right.first_name.toCharArray()[0]).toUpperCase();
                if (second.matches("^.*[^a-zA-Z].*$")) {
                    Log.d("test", "not alphabet : " + second);
                    return -1;
                }
                return first.compareTo(second);
            });
        }
    }

    @Override
    public String getSearchKey() {
        // Trimmed, so a field holding only spaces yields an empty key.
        return edtSearch.getText().toString().trim();
    }

    private void filterContactList(String searchText) {
        // Resets the paging wrapper's more-data flag before the page-1 reload. searchText itself
        // is not passed on, and the field's current text stays reachable through getSearchKey.
        mEndlessRecyclerViewAdapter.onDataReady(false);
        currentPage = 1;
        composeChatPresenter.getContacts(currentPage);
        rvContacts.scrollToPosition(0);
    }

    private ArrayList<ChatContactItem> getSelectedContacts() {
        // Always returns a list, empty when nothing is selected, holding the same item objects as
        // allContacts.
        ArrayList<ChatContactItem> contactDataList = new ArrayList<>();

        if (allContacts != null && allContacts.size() > 0) {
            for (ChatContactItem contact : allContacts) {
                if (contact.isSelected) {
                    contactDataList.add(contact);
                }
            }
        }
        return contactDataList;
    }

    private void updateLayoutContact() {
        int numOfContacts = getSelectedContacts().size();
        tvNumOfContacts.setText(String.valueOf(numOfContacts));
        // A group name field appears only for two or more recipients; one or zero shows the plain
        // new-message label instead.
        if (numOfContacts >= 2) {
            edtGroupName.setVisibility(View.VISIBLE);
            tvNewMsg.setVisibility(View.GONE);
        } else {
            edtGroupName.setVisibility(View.GONE);
            tvNewMsg.setVisibility(View.VISIBLE);
        }


        // The contact summary row is hidden when nothing is selected.
        if (numOfContacts == 0) {
            layoutContact.setVisibility(View.GONE);
        } else {
            layoutContact.setVisibility(View.VISIBLE);
        }

        // When selectedTagIds is null, the tag counter keeps its previous text and visibility;
        // zero tags hides it.
        if (selectedTagIds != null) {
            tvNumOfTags.setText(String.valueOf(selectedTagIds.size()));
            if (selectedTagIds.size() == 0) {
                tvNumOfTags.setVisibility(View.GONE);
            } else {
                tvNumOfTags.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        switch (requestCode) {
            case SELECTED_CONTACTS_REQUEST_CODE:
                if (data == null || data.getExtras() == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                // Each loaded contact's flag becomes whether its user_id appears in the returned
                // list, and items with a null user or id never match. Example: loaded A, B, C with
                // B returned gives A false, B true, C false.
                if (extras != null && extras.containsKey("SELECTED_CONTACTS")) {
                    List<ChatContactItem> contacts = (ArrayList<ChatContactItem>) extras.get("SELECTED_CONTACTS");

                    if (contacts != null && contacts.size() > 0) {
                        if (allContacts != null && allContacts.size() > 0) {
                            for (ChatContactItem item : allContacts) {
                                item.isSelected = contacts.stream().anyMatch(c -> {
                                    if (c.user != null && c.user.user_id != null && item.user != null && item.user.user_id != null) {
                                        return c.user.user_id.equals(item.user.user_id);
                                    }
                                    return false;
                                });
                            }
                        }
                    } else {
                        // An empty or missing list from the screen unchecks every loaded contact.
                        if (allContacts != null && allContacts.size() > 0) {
                            for (ChatContactItem item : allContacts) {
                                item.isSelected = false;
                            }
                        }
                    }

                    // Reloads the adapter and refreshes the counts; dynamic_status is not changed
                    // here.
                    if (adapter != null) {
                        adapter.setDataSource(allContacts);
                    }
                    updateLayoutContact();
                }
                break;
            case SELECTED_TAGS_REQUEST_CODE:
                if (data != null) {
                    extras = data.getExtras();
                    if (extras != null) {
                        // Users matched by the chosen tags are read from the UserChatResultList
                        // singleton rather than from the result extras.
                        List<UserEntity> tempList = UserChatResultList.getInstance().getData();

                        //Uncheck all previous selected from Tag
                        if (allContacts != null && allContacts.size() > 0) {
                            if (selectedContactsFromTags != null && selectedContactsFromTags.size() > 0) {
                                for (ChatContactItem contactTemp : selectedContactsFromTags) {
                                    for (ChatContactItem contact : allContacts) {
                                        if (contact.user.user_id.equals(contactTemp.user.user_id)) {
                                            contact.isSelected = false;
                                        }
                                    }
                                }
                            }

                            selectedContactsFromTags = new ArrayList<>();
                            if (tempList != null && tempList.size() > 0) {
                                // Only contacts already loaded into allContacts can be checked;
                                // the break stops at the first item with a matching id.
                                for (UserEntity user : tempList) {
                                    for (ChatContactItem contact : allContacts) {
                                        if (contact.user.user_id.equals(user.user_id)) {
                                            contact.isSelected = true;
                                            selectedContactsFromTags.add(contact);
                                            break;
                                        }
                                    }
                                }
                            }

                        }


                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        // The new tag ids replace the old ones only when the extra is present; the
                        // counter is refreshed either way.
                        if (extras.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS")) {
                            selectedTagIds = (ArrayList<Integer>) extras.get("SelectingTagsActivity.SELECTED_TAGS_IDS");
                        }
                        updateLayoutContact();
                    }
                }
                break;

            case Navigator.REQUEST_PHOTOS_MANAGER:
                Bundle bundle = data.getExtras();

                // Both the media list and the caption must be present; otherwise nothing is sent
                // and the screen stays open.
                if (bundle == null ||
                        !(bundle.containsKey("PhotosManagerActivity.MEDIA_LIST")) ||
                        !(bundle.containsKey("PhotosManagerActivity.MEDIA_CAPTION"))) {
                    return;
                }

                String groupName = edtGroupName.getText().toString().trim();
                // getContacts runs before the mode check below because it can switch mode to
                // one-to-one.
                List<String> participants = getContacts();
                // For a one-to-one room built from explicit contacts with no typed name, the title
                // becomes the first selected contact's first_name and last_name joined by a space.
                if (RoomMode.ONE_TO_ONE.getValue().equals(mode) && !dynamic_status && TextUtils.isEmpty(groupName)) {
                    ChatContactItem contactItem = getSelectedContactOneToOne();
                    if (contactItem != null && contactItem.user != null) {
                        groupName = String.format("%s %s", contactItem.user.first_name, contactItem.user.last_name);
                    }
                }
                // As on the text path, tag ids go only with a dynamic room and participant ids
                // only with a fixed one; the caption is the message and, below, an image-type
                // first_message.
                CreateChatRoomRequest createRoomRequest = new CreateChatRoomRequest(groupName, mode,
                        dynamic_status ? selectedTagIds : null, dynamic_status ? null : participants,
                        bundle.getString("PhotosManagerActivity.MEDIA_CAPTION"), operator, dynamic_status);

                CreateChatRoomRequest.FirstMessage firstMessage = new CreateChatRoomRequest.FirstMessage();
                firstMessage.message = bundle.getString("PhotosManagerActivity.MEDIA_CAPTION");
                firstMessage.type = ChatMessage.IMAGE_TYPE;
                createRoomRequest.first_message = firstMessage;

                ArrayList<MediaItem> selectedMediaItems = bundle.getParcelableArrayList("PhotosManagerActivity.MEDIA_LIST");

                // Tag objects are dropped from the outgoing item for fixed-participant rooms,
                // matching the request.
                if (!dynamic_status) {
                    selectedList = null;
                }

                // Title and mode are set on the item here too, then the chosen media travel with
                // it to the conversation.
                chatRoomItem = setDataChatRoomItem(dynamic_status, selectedList, operator, numberUser);

                if (chatRoomItem != null) {
                    chatRoomItem.title = groupName;
                    chatRoomItem.mode = mode;
                    Navigator.openConversation(this, createRoomRequest, selectedMediaItems, chatRoomItem);
                }

                finish();
                break;
            //Result after click from folder after add media
            case DialogFactory.REQUEST_GALLERY:
                // Gallery picks close the attachment panel and go to the photos manager only when
                // at least one item was chosen.
                animatorInputMessage.setVisibility(View.GONE);
                cbxAddMedia.setChecked(false);
                ArrayList<MediaItem> mediaItemList = data.getParcelableArrayListExtra("selectedMedia");
                if (mediaItemList != null && mediaItemList.size() > 0)
                    Navigator.openPhotosManager(this, mediaItemList);
                break;
            case DialogFactory.REQUEST_CAMERA:
                // The camera wrote to imageURI, reserved before the dialog opened, so its path
                // becomes the single media item.
                mediaItems.add(new MediaItem(imageURI.getPath()));
                Navigator.openPhotosManager(this, mediaItems);
                break;
        }
    }

    /**
     * Returns the first checked contact in list order, or null when none is checked; used for the
     * one-to-one title.
     */
    private ChatContactItem getSelectedContactOneToOne() {
        if (allContacts != null && allContacts.size() > 0) {
            for (ChatContactItem chatContactItem : allContacts) {
                if (chatContactItem != null && chatContactItem.isSelected) {
                    return chatContactItem;
                }
            }
        }
        return null;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context, for example for the paging wrapper created in
        // setupContactViews.
        return this;
    }
}
