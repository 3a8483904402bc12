/*
 * Shows the user's address-book contacts in a paged, searchable list and passes row actions (tag,
 * block, delete, chat, avatar) to AllContactsPresenter, which calls back through the View methods
 * to fill the list and update the title. onCreate injects and binds the presenter before it wires
 * up the list and search box. onResume resets to page 1 and reloads without a search term, and
 * onDestroy unbinds and nulls the presenter. Paging state lives in currentPage and isNext: the
 * endless adapter calls onLoadMoreRequested, which asks for another page only while the last
 * response reported more. currentUserIds is rebuilt from each response and handed to the
 * existing-user picker from the add button.
 */
package com.belredex.allysian.ui.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.white_label.AppInfoToShare;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;
import com.belredex.allysian.utils.listener.Listener;
import com.belredex.allysian.utils.listener.SearchTextWatcher;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class ContactsActivity extends BaseActivity implements AllContactsPresenter.View {

    /**
     * Milliseconds the success message stays on screen before the add button comes back, so 5000
     * means five seconds.
     */
    private static final int TEXT_SUCCESS_VISIBLE_TIME = 5000;

    @BindView(R.id.recyclerUsers)
    RecyclerView recyclerUsers;
    @BindView(R.id.headerAllContacts)
    FrameLayout headerContacts;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.pgUser)
    ProgressBar pgUser;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.txtSuccess)
    TextView txtSuccess;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.txtTitleAddressBook)
    TextView txtTitleAddressBook;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @Inject
    protected AllContactsPresenter allContactsPresenter;

    private ImageLoader imageLoader;
    private int avatarSize;
    /**
     * IDs of the signed-in user followed by those of the listed contacts; rebuilt on every list
     * response and passed to the existing-user picker.
     */
    private List<String> currentUserIds = new ArrayList<>();

    private MainActivity mainActivity;
    private ContactsAdapter contactsAdapter;
    /**
     * Wraps contactsAdapter and triggers onLoadMoreRequested; onDataReady(flag) tells it whether
     * further pages may be requested.
     */
    private EndlessRecyclerAdapterContacts adapter;
    /**
     * Whether the last paged response reported more pages; onLoadMoreRequested checks it, and the
     * unpaged showContentUsersUi overload reuses it.
     */
    private boolean isNext;
    /**
     * Set when a delete is confirmed so that the next list response updates the title count even
     * while searching; cleared at the end of each response.
     */
    private boolean isDelete = false;
    /**
     * True while the search box is open; title count updates are skipped then unless a delete is
     * pending.
     */
    private boolean clickSearch = false;
    /**
     * Page number sent to the presenter, starting at 1; reset to 1 on each new search and on every
     * resume.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills allContactsPresenter, so it has to run before bindView on the next
        // lines.
        SkylabApplication.getAppComponent().getAllContactsComponent().inject(this);
        setContentView(R.layout.activity_all_contacts);
        AltazoManager.getInstance().sendAnalytics("Usage","Contacts","Loaded");
        allContactsPresenter.bindView(this);
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        // 40dp converted to pixels for this screen and used as the Glide size in showImage; at a
        // density of 2.0 this gives 80 px.
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setupRecyclerView();
        eventKeyBoard();
        Log.e("Contact","Create");
        edtSearch.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void onSearch(String str) {
                // The watcher can still fire after onDestroy has nulled the presenter, so it does
                // nothing then.
                if (allContactsPresenter == null) {
                    return;
                }
                // A changed search restarts at page 1 and scrolls to the top; load-more stays off
                // until the first response calls onDataReady again.
                adapter.onDataReady(false);
                currentPage = 1;
                allContactsPresenter.callAddressBook(currentPage);
                recyclerUsers.scrollToPosition(0);
            }
        });
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Done and Next both only hide the keyboard; returning false leaves the system's
            // default handling of the action in place.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                UIUtils.hideSoftKeyboard(ContactsActivity.this);
                return false;
            }
            return false;
        });
    }

    private void eventKeyBoard() {
        // Hide the add button while the soft keyboard takes up the screen
        lnContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            lnContent.getWindowVisibleDisplayFrame(r);
            // Root height minus the visible frame height is the space the keyboard covers: a 2000
            // px root with a 1200 px visible frame gives 800, which is over 400, so the button is
            // hidden. The button is not restored while the success message shows, because
            // showIntentUserAndTags keeps it hidden for that time.
            if (lnContent.getRootView().getHeight() - (r.bottom - r.top) > 400) {
                imgAdd.setVisibility(View.GONE);
            } else if (txtSuccess.getVisibility() != View.VISIBLE) {
                imgAdd.setVisibility(View.VISIBLE);
            }
        });
    }

    private void reArrangeForVideoPlayer() {
        // When the inherited isHideAudioPlayer flag is set, the frame gets 120 px of bottom
        // padding; otherwise the padding is cleared so the content reaches the bottom.
        if (isHideAudioPlayer) {
            frameLayout.setPadding(0, 0, 0, 120);
        } else {
            frameLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts a fresh, unfiltered list from page 1 with an empty search box.
        currentPage = 1;
        edtSearch.setText("");
        reArrangeForVideoPlayer();
        allContactsPresenter.callAddressBookNoSearch(currentPage);
        // getParent is non-null only when this activity runs inside MainActivity; then its own
        // header is hidden and count changes are forwarded to MainActivity.
        mainActivity = (MainActivity) getParent();
        if (mainActivity != null) {
            headerContacts.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        allContactsPresenter.setCount(-1);
    }

    @Override
    protected void onDestroy() {
        // After unbinding, the field is nulled so the search watcher's null check stops later
        // callbacks from reaching the presenter.
        if (allContactsPresenter != null) {
            allContactsPresenter.unbindView(this);
            allContactsPresenter = null;
        }
        Log.e("Contact","Destroyed");
        super.onDestroy();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerUsers.setLayoutManager(layoutManager);
        contactsAdapter = new ContactsAdapter(getLayoutInflater(), this, this);
        // The endless adapter wraps contactsAdapter, and both get this activity as listener for
        // row actions and load-more requests.
        adapter = new EndlessRecyclerAdapterContacts(this, contactsAdapter, this);
        recyclerUsers.setAdapter(adapter);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.btnBack)
    public void onClickBack() {
        UIUtils.hideSoftKeyboard(this);
        super.onBackPressed();
    }

    @OnClick(R.id.imgAdd)
    public void onClickFab() {
        // Resetting clickSearch lets the next list response update the title count again.
        clickSearch = false;
        createOptionsDialog(currentUserIds).show();
    }

    private AlertDialog createOptionsDialog(List<String> mUserIds) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        arrayAdapter.add(getString(R.string.dialog_options_items_1));
        arrayAdapter.add(getString(R.string.dialog_options_items_2));
        arrayAdapter.add(getString(R.string.dialog_options_items_3));
        return new AlertDialog.Builder(this)
                .setAdapter(arrayAdapter, (dialog, which) -> {
                    // The choice is matched by comparing item text with the same string resources:
                    // item 1 opens the share dialog, item 2 the existing-user picker with
                    // mUserIds, and item 3 cancels.
                    if (Objects.requireNonNull(arrayAdapter.getItem(which)).equals(getString(R.string.dialog_options_items_1))) {
                        createShareOptionsDialog().show();
                    } else if (Objects.requireNonNull(arrayAdapter.getItem(which)).equals(getString(R.string.dialog_options_items_2))) {
                        Navigator.openExistingUser(this, mUserIds);
                    } else if (Objects.requireNonNull(arrayAdapter.getItem(which)).equals(getString(R.string.dialog_options_items_3))) {
                        dialog.cancel();
                    }
                })
                .create();
    }

    private AlertDialog createShareOptionsDialog() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        arrayAdapter.add(getString(R.string.dialog_share_options_items_2));
        arrayAdapter.add(getString(R.string.dialog_share_options_items_3));

        return new AlertDialog.Builder(this)
                .setAdapter(arrayAdapter, (dialog, which) -> {
                    String strName = Objects.requireNonNull(arrayAdapter.getItem(which));
                    switch ((strName)) {
                        // Items are matched by their exact text: "More Options" opens the share
                        // flow, "Invite by SMS" the phone-contacts invite; any other item cancels.
                        case "More Options":
                            callMoreShareOptions();
                            break;
                        case "Invite by SMS":
                            Navigator.openInviteFriends(this);
                            break;
                        default:
                            dialog.cancel();
                    }
                })
                .create();
    }

    private void callMoreShareOptions() {
        // The spinner shown here is hidden again in shareApp's link callback, on both success and
        // error.
        allContactsPresenter.getAppIconUrl();
        pgUser.setVisibility(View.VISIBLE);
    }

    @Override
    public void shareApp(AppInfoToShare appInfoToShare) {
        // Without a signed-in user record there is no referrer data, so nothing is shared.
        final UserDBEntity userDBEntity = UserDBEntity.get();
        if (userDBEntity == null) {
            return;
        }

        // The link carries the sharing user's id, names and image fields as refer metadata, so
        // whoever opens it is tied to that inviter.
        BranchUniversalObject branchObject = new BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setTitle(getString(R.string.app_name))
                .setContentImageUrl(appInfoToShare.getAppIconUrl())
                .setContentDescription(appInfoToShare.getDescription())
                .addContentMetadata("refer", userDBEntity.user_id)
                .addContentMetadata("refer_first_name", userDBEntity.first_name)
                .addContentMetadata("refer_last_name", userDBEntity.last_name)
                .addContentMetadata("refer_image_name", userDBEntity.image_name)
                .addContentMetadata("refer_image_path", userDBEntity.image_path);

        // On success the share is recorded with the presenter, then a plain-text chooser opens
        // with the short URL placed in the invite message; on error only a toast appears.
        branchObject.generateShortUrl(this, new LinkProperties(), (url, error) -> {
            if (error == null) {
                allContactsPresenter.setSharedContent(userDBEntity.user_id, 1, "contacts_share", "email");
                pgUser.setVisibility(View.GONE);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friends_text_message_send, getString(R.string.app_name), url));
                startActivity(Intent.createChooser(sendIntent, getString(R.string.dialog_share_options_plain_text)));
            } else {
                pgUser.setVisibility(View.GONE);
                Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Swaps the search placeholder for the edit box and opens the keyboard; clickSearch then
        // holds back title updates.
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
        clickSearch = true;
    }

    @OnClick(R.id.txtCancelAddressBook)
    public void onClickCancel() {
        // Restores load-more from the presenter's own paging flag, which a search turned off, then
        // clears the field and asks the presenter to search with an empty key.
        adapter.onDataReady(allContactsPresenter.isNext());
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        allContactsPresenter.searchTabs("");
        clickSearch = false;
    }

    @OnClick(R.id.lnMessageAll)
    public void onClickedMessageAll() {
        List<UserEntity> listFullName = new ArrayList<>();
        // Blocked contacts are left out, and only rows already loaded in the adapter are sent to
        // the group-room check.
        for (UserEntity userEntity : contactsAdapter.getDataSource()) {
            if (!userEntity.is_blocked) {
                listFullName.add(userEntity);
            }
        }
        allContactsPresenter.checkExistRoom(RoomMode.GROUP.getValue(), listFullName);
    }

    @Override
    public void showContentUsersUi(List<UserEntity> listUser, int total, boolean isNext) {
        this.isNext = isNext;
        // The title and MainActivity count change only outside a search or right after a delete,
        // so a filtered result does not replace the total. A total of 1 uses the singular string
        // and 5 the plural; an empty list or a zero total falls back to the plain title.
        if (!clickSearch || isDelete) {
            int allContactsSize = listUser.size();
            try {
                if (allContactsSize > 0 && total > 0) {
                    int res = total > 1 ? R.string.all_contacts_txt_count_contacts : R.string.all_contacts_txt_count_contact;
                    txtTitleAddressBook.setText(getString(res, total));
                    if (mainActivity != null) {
                        mainActivity.changeContactCount(getString(res, total));
                    }
                } else {
                    txtTitleAddressBook.setText("Contacts");
                    if (mainActivity != null) {
                        mainActivity.changeContactCount(getString(R.string.contacts));
                    }
                }
            } catch (NullPointerException ignore) {

            }
        }

        ((ContactsAdapter) adapter.getWrappedAdapter()).appendItems(listUser);
        pgUser.setVisibility(View.GONE);


        // When no page follows, there are more than 3 rows and the list holds all total entries,
        // an empty UserEntity is added as a trailing row and the adapter gets the total. For
        // example, total 10 with 10 rows gives 11 rows with totalItem 10; any other case sets
        // totalItem to 0.
        if (!isNext && listUser.size() > 3 && total == listUser.size()) {
            listUser.add(new UserEntity());
            contactsAdapter.setTotalItem(total);
        } else {
            contactsAdapter.setTotalItem(0);
        }
        contactsAdapter.setIsNext(isNext);
        contactsAdapter.setDataSource(listUser);
        adapter.onDataReady(isNext);

        // The IDs are rebuilt from this response: the signed-in user first, then each listed row.
        currentUserIds.clear();
        UserDBEntity model = UserDBEntity.get();
        if (model != null) {
            currentUserIds.add(model.user_id);
        }
        for (UserEntity user : listUser) {
            currentUserIds.add(user.user_id);
        }
        isDelete = false;
    }

    /**
     * This overload has no paging flag, so it reuses isNext from the last paged response. When
     * running inside MainActivity it first drops the last element of a non-empty list, so 6
     * entries become 5, and then sets the title from total.
     */
    @Override
    public void showContentUsersUi(List<UserEntity> listUser, int total) {
        if (mainActivity != null) {
            if (listUser.size() > 0) {
                listUser.remove(listUser.size() - 1);
                if (!clickSearch || isDelete) {
                    if (total > 0) {
                        int res = total > 1 ? R.string.all_contacts_txt_count_contacts : R.string.all_contacts_txt_count_contact;
                        txtTitleAddressBook.setText(getString(res, total));
                        if (mainActivity != null) {
                            mainActivity.changeContactCount(getString(res, total));
                        }
                    } else {
                        txtTitleAddressBook.setText(R.string.contacts);
                        if (mainActivity != null) {
                            mainActivity.changeContactCount(getString(R.string.contacts));
                        }
                    }
                }
            } else {
                txtTitleAddressBook.setText(R.string.contacts);
                if (mainActivity != null) {
                    mainActivity.changeContactCount(getString(R.string.contacts));
                }
            }
        }
        pgUser.setVisibility(View.GONE);

        // Same trailing-row rule as the paged overload, but totalItem is the row count before the
        // blank entry is added: 5 rows become 6 with totalItem 5.
        if (!isNext && listUser.size() > 3) {
            listUser.add(new UserEntity());
            contactsAdapter.setTotalItem(listUser.size() - 1);
        } else {
            contactsAdapter.setTotalItem(0);
        }
        contactsAdapter.setIsNext(isNext);
        contactsAdapter.setDataSource(listUser);

        currentUserIds.clear();
        UserDBEntity model = UserDBEntity.get();
        if (model != null) {
            currentUserIds.add(model.user_id);
        }
        for (UserEntity user : listUser) {
            currentUserIds.add(user.user_id);
        }
        isDelete = false;
    }

    @Override
    public void showLoadingUserUi() {
        try {
            pgUser.setVisibility(View.VISIBLE);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void hideLoadingUserUi() {
        try {
            pgUser.setVisibility(View.GONE);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void showErrorUsersUi(Throwable throwable) {
        pgUser.setVisibility(View.GONE);
    }

    @Override
    public void showLockUsersUi(UserEntity userEntity, boolean isBlocked) {
        pgUser.setVisibility(View.GONE);
        markBlocked(userEntity, isBlocked);
    }

    @Override
    public void showIntentUserAndTags(String message) {
        txtSuccess.setVisibility(View.VISIBLE);
        txtSuccess.setText(message);
        imgAdd.setVisibility(View.GONE);
        // The no-argument Handler uses the calling thread's looper, so this method needs a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(() -> {
            if (txtSuccess != null && imgAdd != null) {
                txtSuccess.setVisibility(View.GONE);
                imgAdd.setVisibility(View.VISIBLE);
            }
        }, TEXT_SUCCESS_VISIBLE_TIME);
    }

    @Override
    public void openChatRoom(ChatRoomItem item) {
        if (item != null) {
            Navigator.openConversation(this, item);
        }
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getSearchKey() {
        // Trimmed, so a search of only spaces counts as empty.
        return edtSearch.getText().toString().trim();
    }

    @Override
    public void onTag(UserEntity userEntity) {
        // Only the name, id, location and image fields are copied into a new entity for the
        // private-tag picker; its result returns through onActivityResult with
        // REQUEST_SELECT_PRIVATE_TAGS.
        UserEntity userCopy = new UserEntity();
        userCopy.first_name = userEntity.first_name;
        userCopy.last_name = userEntity.last_name;
        userCopy.user_id = userEntity.user_id;
        userCopy.location = userEntity.location;
        userCopy.location = userEntity.location;
        userCopy.image_name = userEntity.image_name;
        userCopy.image_path = userEntity.image_path;
        Navigator.openSelectPrivateTags(this, userCopy);
    }

    @Override
    public void onBlock(UserEntity userEntity) {
        // A blocked contact is unblocked at once, while blocking asks first; in that dialog the
        // negative button confirms and any other button cancels.
        if (userEntity.getBlocked()) {
            allContactsPresenter.callUnblockContacts(userEntity);
        } else {
            DialogFactory.createBlockContactDialog(this, userEntity.getBlocked(), (dialog, positiveButton) -> {
                if (positiveButton == DialogInterface.BUTTON_NEGATIVE) {
                    allContactsPresenter.callBlockContacts(userEntity);
                } else {
                    dialog.cancel();
                }
            }).show();
        }
    }

    private void markBlocked(UserEntity mUserDTO, boolean isBlocked) {
        // The flag is set on the passed entity first; indexOf then finds the row by equals, and an
        // entity not in the current list changes no row.
        mUserDTO.setBlocked(isBlocked ? 1 : 0);
        int index = contactsAdapter.getDataSource().indexOf(mUserDTO);
        if (index < 0) {
            return;
        }
        contactsAdapter.getDataSource().set(index, mUserDTO);
        contactsAdapter.notifyItemChanged(index);
    }

    @Override
    public void onDelete(UserEntity user) {
        // As in the block dialog, the negative button confirms; isDelete then lets the refreshed
        // list update the title count even during a search.
        DialogFactory.createDeleteContactsDialog(this, new Listener() {
            @Override
            public void onNegativeButtonListener(DialogInterface dialog) {
                allContactsPresenter.callDeleteContacts(user);
                isDelete = true;
            }

            @Override
            public void onPositiveButtonListener(DialogInterface dialog) {
                dialog.cancel();
            }
        }).show();

    }

    @Override
    public void onClickAvatar(Context context, UserEntity user) {
        Navigator.openUserProfile(context,user.user_id);
    }

    @Override
    public void showImage(String imageUrl, ImageView imageView, float dimension) {
        // Loads the avatar at avatarSize square, centre-cropped and then circle-cropped, with the
        // default user image shown as placeholder and on error.
        Glide.with(this)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user_image)
                        .error(R.drawable.user_image)
                        .centerCrop()
                        .override(avatarSize, avatarSize)
                        .apply(RequestOptions.circleCropTransform())
                )
                .into(imageView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only OK results are handled: tag and existing-user picker results go to the presenter
        // with their intent data, and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Navigator.REQUEST_SELECT_PRIVATE_TAGS) {
                allContactsPresenter.getIntentPrivateTags(data);
            } else if (requestCode == Navigator.REQUEST_EXISTING_USERS) {
                allContactsPresenter.getIntentExistingUser(data);
            }
        }
    }

    @Override
    public void onChatIconClick(UserEntity userEntity) {
        // Checks for a one-to-one room with a one-element list; openChatRoom then opens the room
        // if a non-null item comes back.
        allContactsPresenter.checkExistRoom(RoomMode.ONE_TO_ONE.getValue(), Collections.singletonList(userEntity));
    }

    @Override
    public void onLoadMoreRequested() {
        // A further page is requested only when the last response reported more; the number is
        // raised before the call, so page 1 is followed by page 2.
        if (isNext) {
            currentPage = currentPage + 1;
            allContactsPresenter.callAddressBook(currentPage);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
