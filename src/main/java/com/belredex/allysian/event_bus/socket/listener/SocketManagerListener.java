/*
 * Callback through which the app's general socket traffic reaches a screen: feed activity, chat
 * messages, likes, comments, notifications, live streams, contests, badges and challenges. Each
 * kind of event has its own method, which takes the payload object parsed for it. A class
 * implementing the interface directly must supply a body for every one of these methods.
 */
package com.belredex.allysian.event_bus.socket.listener;

import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UpdateItem;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.event_bus.badges.RedeemBadge;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.selfiecontest.UploadPhotoEventModel;
import com.belredex.allysian.event_bus.selfiecontest.VoteEventModel;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.NewChatMessageEvent;
import com.belredex.allysian.event_bus.socket.NewNotificationEvent;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallenge;
import com.belredex.allysian.event_bus.socket.challenge.CompleteChallengeContest;
import com.belredex.allysian.event_bus.socket.challenge.CompleteStep;
import com.belredex.allysian.event_bus.socket.challenge.RedeemChallenge;
import com.belredex.allysian.event_bus.socket.challenge.RedeemStep;
import com.belredex.allysian.live_stream.model.LiveStreamConfig;
import com.belredex.allysian.live_stream.model.LiveStreamEvent;

/**
 * The user's real-time events (SocketManager.connect(SocketManagerListener)); SimpleListener
 * gives every one an empty body.
 */
public interface SocketManagerListener {
    /**
     * Connection state changes arrive here. event names the change, and args passes on whatever
     * values came with it.
     */
    void onConnectionEvent(String event, Object... args);

    void onNewActivityEvent(ActivityItem event);

    void onNewMessage(NewChatMessageEvent event);

    void onLikeEvent(LikeEvent event);

    /**
     * Edits and deletions of a chat message both arrive as an UpdateItem, so the method that is
     * called tells which one happened.
     */
    void updateMessage(UpdateItem item);

    void deleteMessage(UpdateItem item);

    void onDeleteRoomEvent(ChatRoomItem item);

    void onCommentEvent(CommentEvent event);

    void onLiveConfigUpdate(LiveStreamConfig event);

    void onLiveStreamEvent(LiveStreamEvent event);

    void onLiveStreamStopEvent(LiveStreamEvent event);

    void onLiveConfigInsert(LiveStreamConfig event);

    void onNewNotification(NewNotificationEvent event);

    /**
     * The contest id comes as its own argument beside the payload.
     */
    void onUploadPhoto(String contestId, UploadPhotoEventModel model);

    void onVote(String contestId, VoteEventModel model);

    void onRedeemBadge(RedeemBadge item);

    void onHaveSharingUser(AppSharingContestEvent event);

    void onActionWinBadge(WinBadge event);

    void onCloseSharingContest(CloseAppSharingContestEvent event);

    /**
     * This takes no payload and only signals that an unseen channel appeared.
     */
    void onNewUnseenChannel();

    void onCompleteChallenge(CompleteChallenge event);

    void onCompleteChallengeStep(CompleteStep event);

    void onCompleteChallengContest(CompleteChallengeContest event);

    void onRedeemChallenge(RedeemChallenge event);

    void onRedeemStep(RedeemStep event);

    void onDeleteActivity(String activityId);

    /**
     * onNormalWinBadge and onOthersWinBadge share the WinBadge type with onActionWinBadge, so the
     * method that is called is what tells the cases apart.
     */
    void onNormalWinBadge(WinBadge event);

    void onOthersWinBadge(WinBadge event);

    /**
     * Reports and deletions reuse VoteEventModel, so its photo and user fields carry the reported
     * or deleted photo.
     */
    void reportPhoto(VoteEventModel model);

    void deletePhoto(VoteEventModel model);
}
