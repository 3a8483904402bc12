/*
 * Drives a chat conversation screen: it reads either a room or a pending room-creation request
 * from the launching intent, loads history, sends text and photo messages, creates rooms, and
 * edits, deletes or retitles through the repository. Every network call subscribes on the io
 * scheduler, delivers on the Android main thread and reports through the View interface,
 * null-checking the view reference captured when the call began. Photo sending is a chain:
 * sendPhotos uploads each image, each successful upload appends to the shared assets list, and
 * onNextUploadPhoto then posts an image message or creates the room. chatRoomItem must be set, by
 * loadRoom or a successful room creation, before any call that reads its room_id.
 */
package com.belredex.allysian.ui.chat.conversations;

import android.content.Intent;
import android.os.Bundle;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChatMessageAsset;
import com.belredex.allysian.data.api.models.CreateChatRoomRequest;
import com.belredex.allysian.data.api.models.SendChatMessageRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatMessage;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.Title;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.event_bus.socket.listener.ChatEventListener;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.listener.ListenerHandleMesssageError;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

import ul.helpers.imagepicker.MediaItem;

class ConversationPresenter extends Presenter<ConversationPresenter.View> {
    private ChatRoomsRepository chatRoomsRepository;
    private UserDBEntity currentUser;
    private ServerAPI serverAPI;
    /**
     * The room being shown; loadRoom sets it only while it is still null, and a successful
     * createChatRoom replaces it with the server's room.
     */
    private ChatRoomItem chatRoomItem;

    /**
     * Pending room creation; while it is non-null, finished photo uploads create a room instead of
     * posting into the current one, and it is set back to null once the room exists.
     */
    private CreateChatRoomRequest chatRoomRequest;

    /**
     * Uploaded asset references for the message being built; reset at the start of each photo
     * batch, cleared after a message is sent and set to null after a room is created, so readers
     * check for null.
     */
    private List<ChatMessageAsset> assets = new ArrayList<>();

    /**
     * Tag ids taken from the room's dynamic_tags, or from the intent's selected-tags extra only
     * when the room supplied none.
     */
    private List<Integer> selectedTagIds = null;
    /**
     * The photo batch and its caption; onNextUploadPhoto compares assets against this list's size
     * and sends caption as the message text.
     */
    private List<MediaItem> photos;
    private String caption;

    /**
     * The current user is read once here; each request wraps it in requireNonNull, so a missing
     * user fails when a request is made, not at construction.
     */
    ConversationPresenter(ChatRoomsRepository chatRoomsRepository) {
        this.chatRoomsRepository = chatRoomsRepository;
        serverAPI = Dependencies.getServerAPI();
        currentUser = UserDBEntity.get();
    }

    /**
     * The extras choose the mode: with "arg_create_room" it unwraps a pending creation request
     * plus an optional photo list and starts creation; otherwise it adopts the room passed in and
     * shows it. An intent with no extras is ignored.
     */
    void loadRoom(Intent it) {
        View view = view();
        Bundle b = it.getExtras();
        if (b == null) {
            return;
        }
        if (b.containsKey("arg_create_room")) {
            photos = b.getParcelableArrayList("PhotosManagerActivity.MEDIA_LIST");
            chatRoomRequest = (CreateChatRoomRequest) Parcels.unwrap(b.getParcelable("arg_create_room"));
            createRoomWithPhotos();
        } else {
            if (b.containsKey("ARG_CHAT_ROM_ITEM_OBJ")) {
                ChatRoomItem chatRoomItem = (ChatRoomItem) Parcels.unwrap(b.getParcelable("ARG_CHAT_ROM_ITEM_OBJ"));
                // Keeps the first room seen, so a later intent does not replace a room already
                // loaded or created.
                if (this.chatRoomItem == null) {
                    this.chatRoomItem = chatRoomItem;
                }
            }

            // This reads the field, not the block-scoped local above, so a room kept from an
            // earlier call is shown as well.
            if (view != null && chatRoomItem != null) {
                view.showRoomUi(chatRoomItem);
                selectedTagIds = chatRoomItem.dynamic_tags;
            }

            if (b.containsKey("SelectingTagsActivity.FILTER")) {
            }
            if (selectedTagIds == null && b.containsKey("SelectingTagsActivity.SELECTED_TAGS_IDS")) {
                selectedTagIds = (ArrayList<Integer>) b.get("SelectingTagsActivity.SELECTED_TAGS_IDS");
            }
        }
    }

    /**
     * Fetches history for the current room, reverses the returned list in place and hands it to
     * the view; chatRoomItem must be non-null.
     */
    void loadMessages() {
        View view = view();

        subscriptions.add(
                chatRoomsRepository.getChatHistory(Objects.requireNonNull(currentUser).user_id, chatRoomItem.room_id)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (view != null) {
                                view.showGetMessagesLoadingUi();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(response -> {
                            Collections.reverse(response.results);
                            return response.results;
                        })
                        .subscribe(chatMessages -> {
                            if (view != null) {
                                view.showMessages(chatMessages);
                            }
                        }, (e) -> {
                            if (view != null) {
                                view.showLoadingMessagesErrorUi(e);
                            }
                        })
        );
    }

    /**
     * Attaches the collected assets to the first message and submits the request; on success the
     * presenter switches to the new room.
     */
    private void createChatRoom() {
        View view = view();

        chatRoomRequest.first_message.assets = assets;

        // No tag list and an empty users list make the room target everyone: tags null and users
        // [] give all_users 1 and dynamic_status true, while any tag list or any user gives
        // all_users 0.
        if (chatRoomRequest.tags == null && chatRoomRequest.users.size() < 1) {
            chatRoomRequest.all_users = 1;
            chatRoomRequest.dynamic_status = true;
        } else {
            chatRoomRequest.all_users = 0;
        }

        subscriptions.add(
                chatRoomsRepository.createChatRoom(Objects.requireNonNull(currentUser).user_id, chatRoomRequest)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (view != null) {
                                view.showSendMessageLoadingUi();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            if (view != null) {
                                // This runs only if a view existed when the call began; dropping
                                // the request and assets here makes later uploads post into this
                                // room rather than create another.
                                chatRoomItem = r.room;
                                chatRoomItem.isExits = true;
                                view.showRoomUi(chatRoomItem);
                                if (ChatMessage.IMAGE_TYPE == chatRoomRequest.first_message.type ) {
                                    view.showUploadPhotosSuccessUi();
                                }
                                chatRoomRequest = null;
                                assets = null;
                            }
                        }, e -> {
                            if (view != null) {
                                view.showToastMessage(view.getContext().getString(R.string.cant_create_chat_room));
                            }
                        })
        );
    }

    /**
     * Entry point from loadRoom: uploads the intent's photos with the first message's text as
     * caption and creates the room once they finish, or creates the room at once when there are no
     * photos.
     */
    private void createRoomWithPhotos() {
        assets = new ArrayList<>();

        if (photos != null && !photos.isEmpty()) {
            if (chatRoomRequest.first_message != null) {
                caption = chatRoomRequest.first_message.message;
            }
            sendPhotos(photos, caption);
        } else {
            createChatRoom();
        }
    }

    /**
     * Builds a creation request from the current room with an empty title and image type, then
     * uploads; chatRoomItem must be set because the request is built from its fields.
     */
    void createRoomWithPhotos(List<MediaItem> photos, String caption) {
        assets = new ArrayList<>();
        createChatRoomRequest(caption, "");
        chatRoomRequest.first_message.type = ChatMessage.IMAGE_TYPE;

        sendPhotos(photos, caption);
    }

    /**
     * Starts a photo batch: resets assets, shows progress 0 of N, converts and uploads each photo,
     * then adds a local placeholder message with an empty id. Observable.from iterates the list
     * synchronously, so every uploadPhoto call has subscribed before the placeholder is added, and
     * results arrive later on the main thread.
     */
    void sendPhotos(List<MediaItem> photos, String caption) {
        this.photos = photos;
        this.caption = caption;
        assets = new ArrayList<>();
        View view = view();
        if (view != null) {
            view.showUploadPhotosLoadingUi(0, photos.size());
        }
        Observable.from(photos)
                .subscribe(p -> uploadPhoto(FileUtils.getImageToUpload(view != null? view.getContext():null, p)));

        if (view != null) {
            ChatMessage chatMessage = ChatMessage.createPhotosMessage(this.photos, caption);
            chatMessage.id = "";
            view.addNewLocalMessage(chatMessage);
        }
    }

    /**
     * Uploads one image as multipart with a fresh message id; on success its asset id is stored
     * with another fresh UUID. Success and failure both call onNextUploadPhoto, but only success
     * grows assets.
     */
    private void uploadPhoto(MediaItem mediaItem) {
        View view = view();
        String msgId = UUID.randomUUID().toString();
        RequestBody fileRequestBody = generateFileRequestBody(new File(mediaItem.path), msgId);
        subscriptions.add(
                serverAPI.uploadAsset(fileRequestBody)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (view != null) {
                                // Progress counts the uploads that have succeeded so far against
                                // the batch size.
                                view.showUploadPhotosLoadingUi(assets.size(), photos.size());
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            assets.add(new ChatMessageAsset(response.asset.asset_id, UUID.randomUUID().toString()));
                            onNextUploadPhoto();
                        }, e -> {
                            if (view != null) {
                                view.showUploadPhotosErrorUi(e);
                            }
                            onNextUploadPhoto();
                        })
        );
    }

    /**
     * Acts once assets holds as many entries as photos, for example after 3 of 3 uploads succeed.
     * With no pending creation it sends an image message with the caption into the current room;
     * with one it creates the room carrying the assets.
     */
    private void onNextUploadPhoto() {
        View view = view();
        if (assets.size() == photos.size()) {
            if (chatRoomRequest == null) {
                if (view != null) {
                    view.showUploadPhotosSuccessUi();
                }
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.message = caption;
                sendNewMessage(chatMessage, ChatMessage.IMAGE_TYPE);
            } else {
                createChatRoom();
            }
        }
    }

    /**
     * Does nothing without a current room, since the request is built from that room's tags, mode
     * and users.
     */
    void createRoomWithMessage(String message, String title) {
        if (chatRoomItem == null) {
            return;
        }

        createChatRoomRequest(message, title);
        createChatRoom();
    }

    /**
     * Uses the tag-based constructor when the room has selected tags, converting each tagId with
     * Integer.valueOf, and the users-only constructor otherwise; two selected tags, for example,
     * give a two-entry id list and the tag-based form.
     */
    private void createChatRoomRequest(String message, String title) {
        List<Integer> tagIds = new ArrayList<>();
        if (chatRoomItem.selectedTags != null && chatRoomItem.selectedTags.size() > 0) {
            for (Tags tag : chatRoomItem.selectedTags) {
                tagIds.add(Integer.valueOf(tag.tagId));
            }
        }

        if (tagIds.size() > 0) {
            chatRoomRequest = new CreateChatRoomRequest(title, chatRoomItem.mode, tagIds,
                    DataMapper.getUserIds(chatRoomItem.users), message, chatRoomItem.tag_operator, true);
        } else {
            chatRoomRequest = new CreateChatRoomRequest(title, chatRoomItem.mode,
                    DataMapper.getUserIds(chatRoomItem.users), message);
        }
    }

    /**
     * Posts one message into the current room. When assets are pending the message carries them
     * with an empty message_id; otherwise it gets a random UUID as message_id.
     */
    void sendNewMessage(ChatMessage chatMessage, int messageType) {
        View view = view();

        SendChatMessageRequest request = new SendChatMessageRequest();
        request.message = chatMessage.message;
        if (this.assets != null && this.assets.size() > 0) {
            request.message_id = "";
            request.assets = this.assets;
        } else {
            request.message_id = UUID.randomUUID().toString();
        }
        request.type = messageType;

        subscriptions.add(
                chatRoomsRepository.sendChatMessage(Objects.requireNonNull(currentUser).user_id, chatRoomItem.room_id, request)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> {
                            if (view != null) {
                                view.showSendMessageLoadingUi();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            // Clearing assets after a successful send keeps the next text message
                            // from carrying the same photos again.
                            if (assets != null) {
                                assets.clear();
                            }
                            if (view != null) {
                                view.addNewMessage(r.message, true, false);
                                if (messageType == ChatMessage.IMAGE_TYPE) {
                                    view.showUploadPhotosSuccessUi();
                                }
                            }
                        }, (e) -> {
                            if (view != null) {
                                view.showSendMessageErrorUi(e, messageType, chatMessage);
                            }
                        })
        );
    }

    /**
     * Updates the current room on the server; the outcome is only logged and no view method is
     * called.
     */
    void updateChatRoom() {
        if (chatRoomItem == null) {
            return;
        }

        subscriptions.add(
                chatRoomsRepository.updateChatRoom(Objects.requireNonNull(currentUser).user_id, chatRoomItem.room_id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            Timber.d("Update chat room successfully");
                        }, (e) -> {
                            Timber.d("Update chat room error.");
                        })
        );
    }

    /**
     * If the room has no server id yet, the new title is applied only in the view and no request
     * is sent; otherwise it is saved remotely and the view is told of success or failure.
     * chatRoomItem must be non-null.
     */
    void updateRoomTitle(String newTitle) {
        View view = view();
        if (chatRoomItem.room_id == null) {
            if (view != null) {
                view.showChangeTitleUi(newTitle);
            }
            return;
        }

        subscriptions.add(
                chatRoomsRepository.updateRoomTitle(Objects.requireNonNull(currentUser).user_id, chatRoomItem.room_id, new Title(newTitle))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            if (view != null) {
                                view.showUpdatedRoomTitleUi();
                            }
                        }, (e) -> {
                            if (view != null) {
                                view.showUpdateTitleErrorUi(e);
                            }
                        })
        );
    }

    /**
     * Builds a multipart form with the image under "file", typed image/jpeg, and the message id as
     * a plain text field.
     */
    private RequestBody generateFileRequestBody(File file, String msgId) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .addFormDataPart("message_id", msgId)
                .build();
    }

    /**
     * Image messages send their caption as the new text and other messages send message. The
     * request uses the author's user id rather than the current user's, and on success the same
     * local object is passed to the view.
     */
    void editMessage(ChatMessage chatMessage) {
        View view = view();

        SendChatMessageRequest request = new SendChatMessageRequest();
        if (chatMessage.type == ChatMessage.IMAGE_TYPE) {
            request.message = chatMessage.data.caption;
        } else {
            request.message = chatMessage.message;
        }

        subscriptions.add(
                chatRoomsRepository.editMessage(chatMessage.user.user_id, chatRoomItem.room_id, chatMessage.id, request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            if (view != null) {
                                view.updateMessageAdapter(chatMessage);
                            }
                        }, (e) -> {
                            if (view != null) {
                                view.showLoadingMessagesErrorUi(e);
                            }
                        })
        );
    }

    /**
     * Deletes by the author's id, the room id and the message id, and the view removes the local
     * object on success. Edit and delete failures use the same error callback as history loading.
     */
    void deleteMessage(ChatMessage chatMessage) {
        View view = view();

        subscriptions.add(
                chatRoomsRepository.deleteMessage(chatMessage.user.user_id, chatRoomItem.room_id, chatMessage.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            if (view != null) {
                                view.deleteMessageAdapter(chatMessage);
                            }
                        }, (e) -> {
                            if (view != null) {
                                view.showLoadingMessagesErrorUi(e);
                            }
                        })
        );
    }

    /**
     * Callbacks the presenter drives; the view also implements the chat-event, message-error and
     * message-option listener interfaces.
     */
    public interface View extends MvpView, ChatEventListener,
            ListenerHandleMesssageError, MessageAdapter.MessageOptionsListener {
        void showRoomUi(ChatRoomItem chatRoomItem);

        void showGetMessagesLoadingUi();

        void showMessages(List<ChatMessage> chatMessages);

        void showLoadingMessagesErrorUi(Throwable throwable);

        void showUploadPhotosLoadingUi(int currentQuantity, int totalQuantity);

        void showUploadPhotosErrorUi(Throwable throwable);

        void showChangeTitleUi(String title);

        void showUpdatedRoomTitleUi();

        void showUpdateTitleErrorUi(Throwable throwable);

        void showUploadPhotosSuccessUi();

        void showSendMessageLoadingUi();

        void showToastMessage(String message);

        void showSendMessageErrorUi(Throwable throwable, int selectedType, ChatMessage message);

        void addNewLocalMessage(ChatMessage message);

        void deleteMessageAdapter(ChatMessage message);

        void updateMessageAdapter(ChatMessage message);

        void addNewMessage(ChatMessage message, boolean isSentMessage, boolean isActive);

        void showErrorMessage();
    }
}
