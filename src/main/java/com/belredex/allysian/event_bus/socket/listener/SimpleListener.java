/*
 * No-op implementation of SocketManagerListener: every callback, from connection, chat, like and
 * comment events through live stream, contest, badge and challenge events, has an empty body, so a
 * subclass only has to override the callbacks it cares about and the rest silently ignore their
 * input.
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

public class SimpleListener implements SocketManagerListener {
    /**
     * The event name and the varargs payload are both ignored; calling this has no effect.
     */
    @Override
    public void onConnectionEvent(String event, Object... obj) {

    }

    @Override
    public void onNewActivityEvent(ActivityItem event) {

    }

    @Override
    public void onNewMessage(NewChatMessageEvent event) {

    }

    /**
     * Like events are dropped here without consulting the event's isMyEvent or isLikActivity
     * checks.
     */
    @Override
    public void onLikeEvent(LikeEvent event) {

    }

    @Override
    public void updateMessage(UpdateItem item) {

    }

    @Override
    public void deleteMessage(UpdateItem item) {

    }

    @Override
    public void onDeleteRoomEvent(ChatRoomItem item) {

    }

    /**
     * Comment events are dropped as well; isMyEvent and isCommentActivity are never called on
     * them.
     */
    @Override
    public void onCommentEvent(CommentEvent event) {

    }

    /**
     * Live config updates, like the inserts below, change nothing in this listener.
     */
    @Override
    public void onLiveConfigUpdate(LiveStreamConfig event) {

    }

    @Override
    public void onLiveStreamEvent(LiveStreamEvent event) {

    }

    @Override
    public void onLiveStreamStopEvent(LiveStreamEvent event) {

    }

    @Override
    public void onLiveConfigInsert(LiveStreamConfig event) {

    }

    @Override
    public void onNewNotification(NewNotificationEvent event) {

    }

    @Override
    public void onUploadPhoto(String contestId, UploadPhotoEventModel model) {

    }

    @Override
    public void onVote(String contestId, VoteEventModel model) {

    }

    @Override
    public void onRedeemBadge(RedeemBadge item) {

    }

    @Override
    public void onHaveSharingUser(AppSharingContestEvent event) {

    }

    /**
     * This callback and the normal and others' badge-win callbacks below are all empty, so no
     * WinBadge from them reaches SaveBadgeId or either bus through this class.
     */
    @Override
    public void onActionWinBadge(WinBadge event) {

    }

    @Override
    public void onCloseSharingContest(CloseAppSharingContestEvent event) {

    }

    @Override
    public void onNewUnseenChannel() {

    }

    /**
     * The challenge completion and redeem callbacks that follow likewise take their event and do
     * nothing with it.
     */
    @Override
    public void onCompleteChallenge(CompleteChallenge event) {

    }

    @Override
    public void onCompleteChallengeStep(CompleteStep event) {

    }

    @Override
    public void onCompleteChallengContest(CompleteChallengeContest event) {

    }

    @Override
    public void onRedeemChallenge(RedeemChallenge event) {

    }

    @Override
    public void onRedeemStep(RedeemStep event) {

    }

    /**
     * The activityId is ignored and nothing is deleted.
     */
    @Override
    public void onDeleteActivity(String activityId) {

    }

    @Override
    public void onNormalWinBadge(WinBadge event) {

    }

    @Override
    public void onOthersWinBadge(WinBadge event) {

    }

    @Override
    public void reportPhoto(VoteEventModel model) {

    }

    /**
     * The last callback, also empty; like reportPhoto it receives the VoteEventModel and discards
     * it.
     */
    @Override
    public void deletePhoto(VoteEventModel model) {

    }
}
