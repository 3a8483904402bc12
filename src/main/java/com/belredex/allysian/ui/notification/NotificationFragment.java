/*
 * Shows a paged, pull-to-refresh list of notifications for one of two segments (0 or 1). Pages are
 * requested through NotificationPresenter and drawn through the NotificationPresenter.View
 * callbacks this fragment implements. The segment comes from the fragment arguments and can be
 * switched by a "notification.reload" broadcast; page 1 replaces the list and later pages are
 * appended. A tap first looks up the target object in MemoryCache and otherwise asks the
 * presenter, whose goTo* callbacks cache the fetched object and navigate. In segment 0 an opened
 * notification is removed from both notificationItems and the adapter, and the host
 * NotificationActivity gets its isNeedToRefreshUnOpenNotification flag set.
 */
package com.belredex.allysian.ui.notification;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import io.socket.emitter.Emitter;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.badge.BadgeEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChannelItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.NotificationItem;
import com.belredex.allysian.data.entities.PostItem;
import com.belredex.allysian.data.enums.RoomMode;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.event_bus.socket.NewNotificationEvent;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.ui.base.BaseFragment;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.utils.MemoryCache;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotificationFragment extends BaseFragment implements NotificationPresenter.View{

    private NotificationPresenter notificationPresenter;

    @BindView(R.id.recyclerNotification)
    RecyclerView recyclerNotification;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    /**
     * Which list is shown: 0 and 1 select the two segments passed to getListNotification;
     * onLoadMoreRequested and refreshNotificationList treat any non-zero value as 1, while
     * onResume and the receiver load nothing for other values.
     */
    private int mSegmentState;
    /**
     * Argument key under which getInstance stores the segment.
     */
    private static final String SEGMENT_STATE = "NotificationFragment.SEGMENT_STATE";

    /**
     * Last page requested, counted from 1; showNotificationList uses it to choose between
     * replacing (page 1) and appending (above 1), so it must be set before the request whose
     * result it describes.
     */
    private int mCurrentPage;
    private NotificationAdapter mAdapter;
    /**
     * Mirror of the rows in the wrapped NotificationAdapter; its indexes are used as adapter
     * positions when a row is removed, so both must be changed together.
     */
    private List<NotificationItem> notificationItems = new ArrayList<>();
    private ProgressDialog progressDialog;
    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;
    /**
     * Whether the last response reported another page; set from hasNext in showNotificationList
     * and cleared on refresh, so load-more requests made in between are ignored.
     */
    private boolean isNext;
    /**
     * Handlers returned by the socket manager's connect, kept so onDestroy can pass the same map
     * to disconnect.
     */
    private Map<String, Emitter.Listener> socketEvents;

    private static final String TAG = "NotificationFragment";

    public NotificationFragment() {
    }

    /**
     * The segment goes into the arguments bundle, which Android keeps when it recreates the
     * fragment; onViewCreated reads it back.
     */
    public static NotificationFragment getInstance(int segmentState) {
        Bundle args = new Bundle();
        args.putInt(SEGMENT_STATE, segmentState);

        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each view creation builds a new repository and presenter and binds this fragment as the
        // presenter's view before onResume triggers the first load.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        ContestsDataRepository repository = new ContestsDataRepository(serverAPI);

        notificationPresenter = new NotificationPresenter(repository);
        notificationPresenter.bindView(this);
        mAdapter = new NotificationAdapter(getActivity().getLayoutInflater(), this);
        // Without arguments mSegmentState keeps its default of 0.
        if (getArguments() != null) {
            mSegmentState = getArguments().getInt(SEGMENT_STATE);
        }
        swipeContainer.setOnRefreshListener(this);
        // The wrapper is given this fragment as its listener, whose onLoadMoreRequested fetches
        // the next page; the inner adapter is later fetched with getWrappedAdapter and cast back
        // to NotificationAdapter.
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), mAdapter, this);
        // Built once here and reused by showProgressDialog and hideProgressDialog.
        progressDialog = new ProgressDialog(getActivity(), R.style.MyTransparentDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The recycler is given the wrapping adapter, so page loading goes through it rather than
        // through mAdapter directly.
        recyclerNotification.setLayoutManager(new LinearLayoutManager(
                recyclerNotification.getContext(), RecyclerView.VERTICAL, false));
        recyclerNotification.setAdapter(mEndlessRecyclerViewAdapter);

        // The socket listener drives the live refresh for segment 0 (see onNewNotification).
        // onDestroy removes its handlers from the socket.
        socketEvents = Dependencies.getSocketManager().connect(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, so reload broadcasts are
        // received only while the fragment is resumed.
        IntentFilter intentFilter = new IntentFilter("notification.reload");
        Context context = getContext();
        if (context != null) {
            context.registerReceiver(mReceiver, intentFilter);
        }
        // Every resume reloads page 1 of the current segment.
        if(mSegmentState == 0){
            mCurrentPage = 1;
            notificationPresenter.getListNotification(mCurrentPage, 0);
        }else if(mSegmentState == 1){
            mCurrentPage = 1;
            notificationPresenter.getListNotification(mCurrentPage, 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(mReceiver);
        }
        // swipeContainer becomes null once the view binding is unbound, hence the check; the
        // spinner is stopped so it is not left running when the fragment returns.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }
        hideProgressDialog();
    }

    // Reloads the list for the segment position sent with the broadcast
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Overwrites mSegmentState, so later load-more and refresh calls use the broadcast's
        // segment; a missing position extra means segment 0.
        @Override
        public void onReceive(Context context, Intent intent) {
            mSegmentState = intent.getIntExtra("position", 0);
            if(mSegmentState == 0){
                mCurrentPage = 1;
                notificationPresenter.getListNotification(mCurrentPage, 0);
            }else if(mSegmentState == 1){
                mCurrentPage = 1;
                notificationPresenter.getListNotification(mCurrentPage, 1);
            }
        }
    };

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh");
        refreshNotificationList();
    }

    /**
     * Advances the page only when the last response reported more; e.g. after page 2 arrived with
     * hasNext true, the next request is for page 3 of the same segment.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isNext) {
            mCurrentPage += 1;
            if(mSegmentState == 0){
                notificationPresenter.getListNotification(mCurrentPage, 0);
            }else {
                notificationPresenter.getListNotification(mCurrentPage, 1);
            }
        }
    }

    @Override
    public void goToUserProfile(NotificationItem notificationItem) {
        runOnUiThreadIfFragmentAlive(() -> {
            Navigator.openUserProfile(getActivity(), notificationItem.getUser().user_id);
        });
    }

    @Override
    public void getServerResource(NotificationItem data) {
        notificationPresenter.updateNotification(data, mSegmentState);
    }

    /**
     * The wrapper is reset with onDataReady(true) before the request, and isNext is cleared so no
     * page 2 is requested until page 1's response sets it again.
     */
    private void refreshNotificationList() {
        mEndlessRecyclerViewAdapter.onDataReady(true);
        mCurrentPage = 1;
        isNext = false;
        if(mSegmentState == 0){
            notificationPresenter.getListNotification(mCurrentPage, 0);
        }else {
            notificationPresenter.getListNotification(mCurrentPage, 1);
        }
    }

    @Override
    public void showProgressDialog() {
        // Exceptions from show() and dismiss() are ignored, so a dialog that cannot be shown or
        // hidden leaves the screen as it is.
        try {
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * setRefreshing is posted to the view's queue, and swipeContainer is checked again inside the
     * runnable because unbinding may clear it before the runnable runs.
     */
    @Override
    public void showLoadingView() {
        runOnUiThreadIfFragmentAlive(() -> {
            if (swipeContainer != null) {
                swipeContainer.post(() -> {
                    if (swipeContainer != null) {
                        swipeContainer.setRefreshing(true);
                    }
                });
            }
        });
    }

    @Override
    public void showCompleteView() {
        runOnUiThreadIfFragmentAlive(() -> {
            if (swipeContainer != null) {
                swipeContainer.post(() -> {
                    if (swipeContainer != null) {
                        swipeContainer.setRefreshing(false);
                    }
                });
            }
        });
    }

    /**
     * countNotify on the activity grows by one per non-empty response, not per item, and the empty
     * view is shown only while it is still 0; e.g. an empty page 1 after an earlier non-empty load
     * is still not reported as empty.
     */
    @Override
    public void showNotificationList(List<NotificationItem> arrNotifyItems, boolean hasNext) {
        runOnUiThreadIfFragmentAlive(() -> {
            if (arrNotifyItems.size() > 0) {
                ((NotificationActivity)getActivity()).countNotify++;
            }
            isNext = hasNext;
            // Page 1 replaces both notificationItems and the adapter's data; later pages append to
            // both, keeping their indexes aligned.
            if (mCurrentPage > 1) {
                notificationItems.addAll(arrNotifyItems);
                NotificationAdapter adapter = (NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter();
                adapter.appendItems(arrNotifyItems);
            } else {
                notificationItems.clear();
                notificationItems.addAll(arrNotifyItems);

                NotificationAdapter adapter = (NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter();
                adapter.setDataSource(arrNotifyItems);
            }
            // hasNext tells the wrapper whether further load-more requests should follow.
            mEndlessRecyclerViewAdapter.onDataReady(hasNext);
            showEmptyNotifications((((NotificationActivity)getActivity()).countNotify == 0));
        });
    }

    @Override
    public void showMessageError() {
        runOnUiThreadIfFragmentAlive(() -> {
            Toast.makeText(getContext(), R.string.message_error_occur, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void showEmptyNotifications(boolean isEmpty) {
        ((NotificationActivity) getActivity()).setupEmptyNotifications(isEmpty);
    }

    /**
     * Looks for an ActivityItem cached under the action object's id as a string; on a miss the
     * presenter fetches it, and goToActivityCardDetail, which receives the fetched item, caches it
     * under the same key so the next tap opens directly.
     */
    @Override
    public void tapedOnActivityNotification(NotificationItem data) {
        MemoryCache memoryCache = MemoryCache.getInstance();
        ActivityItem activityItem = (ActivityItem) memoryCache.getValueFromMemCache(Integer.toString(data.action_object.id));
        if (activityItem != null) {
            Navigator.openActivityCardDetail(getActivity(), activityItem);
        } else {
            notificationPresenter.getActivityResource(data);
        }
    }

    /**
     * Same lookup as for activities, with goToChannelDetail caching the fetched channel.
     */
    @Override
    public void tapedOnChannelNotification(NotificationItem data) {
        MemoryCache memoryCache = MemoryCache.getInstance();
        ChannelItem channelItem = (ChannelItem) memoryCache.getValueFromMemCache(Integer.toString(data.action_object.id));
        if (channelItem != null) {
            Navigator.openChannelDetail(getContext(), channelItem.channel_id);
        } else {
            notificationPresenter.getChannelResource(data);
        }
    }

    @Override
    public void tapedOnPostNotification(NotificationItem data) {
        MemoryCache memoryCache = MemoryCache.getInstance();
        PostItem postItem = (PostItem) memoryCache.getValueFromMemCache(Integer.toString(data.action_object.id));
        if (postItem != null) {
            // A cached post with a channel id opens as a channel post; otherwise it opens as a
            // training post using its level and tier.
            if (postItem.channelId != null) {
                Navigator.openChannelPostDetail(getContext(),
                        postItem.channelId,
                        Integer.toString(data.action_object.id),
                        postItem.channelTitle);
            } else {
                Navigator.openTrainingPostDetail(getContext(),
                        postItem.levelId,
                        postItem.tierId,
                        postItem.tierTitle,
                        Integer.toString(data.action_object.id));
            }
        } else {
            notificationPresenter.getPostResource(data);
        }
    }

    /**
     * Same lookup for chat rooms; goToChatDetail caches the room fetched on a miss.
     */
    @Override
    public void tapedOnChatNotification(NotificationItem data) {
        MemoryCache memoryCache = MemoryCache.getInstance();
        ChatRoomItem chatRoomItem = (ChatRoomItem) memoryCache.getValueFromMemCache(
                String.valueOf(data.action_object.id));
        if (chatRoomItem != null) {
            Navigator.openConversation(getActivity(), chatRoomItem);
        } else {
            notificationPresenter.getChatResource(data);
        }
    }

    /**
     * Contacts need no server lookup: a one-to-one room is created with the first action user and
     * opened, so data.action_users must hold at least one user.
     */
    @Override
    public void tapedOnContactNotification(NotificationItem data) {
        if (mSegmentState == 0) {
            NotificationActivity activity = (NotificationActivity) getContext();
            if (activity != null) {
                activity.isNeedToRefreshUnOpenNotification = true;
            }
            // The index is taken before remove because the same position is then removed from the
            // adapter, keeping it in line with notificationItems.
            int pos = notificationItems.indexOf(data);
            notificationItems.remove(data);
            NotificationAdapter adapter = (NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter();
            adapter.removeAtPosition(pos);
        }

        Navigator.openConversation(getActivity(), ChatRoomItem
                .createRoomWith(data.action_users.get(0), RoomMode.ONE_TO_ONE.getValue(), ""));
    }

    @Override
    public void goToActivityCardDetail(ActivityItem activityItem, NotificationItem extraItem) {
        runOnUiThreadIfFragmentAlive(() -> {
            MemoryCache memoryCache = MemoryCache.getInstance();
            // Cached before anything else, under the key tapedOnActivityNotification looks up.
            memoryCache.addValueToMemoryCache(Integer.toString(extraItem.action_object.id),
                    activityItem);

            // In segment 0 an opened notification leaves the list at once and the activity's
            // isNeedToRefreshUnOpenNotification flag is set; segment 1 keeps the row.
            if (mSegmentState == 0) {
                NotificationActivity activity = (NotificationActivity) getContext();
                if (activity != null) {
                    activity.isNeedToRefreshUnOpenNotification = true;
                }
                int pos = notificationItems.indexOf(extraItem);
                notificationItems.remove(extraItem);
                NotificationAdapter adapter = (NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter();
                adapter.removeAtPosition(pos);
            }

            Navigator.openActivityCardDetail(getActivity(), activityItem);
        });
    }

    @Override
    public void goToPostDetail(PostItem data, NotificationItem item) {
        runOnUiThreadIfFragmentAlive(() -> {
            if (mSegmentState == 0) {
                NotificationActivity activity = (NotificationActivity) getActivity();
                if (activity != null) {
                    activity.isNeedToRefreshUnOpenNotification = true;
                }
                int pos = notificationItems.indexOf(item);
                // The position is read before removal, because afterwards indexOf would return -1.
                // This path updates notificationItems and removes the row from the wrapped adapter.
                notificationItems.remove(item);
                NotificationAdapter adapter = (NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter();
                adapter.removeAtPosition(pos);
            }

            MemoryCache memoryCache = MemoryCache.getInstance();
            // Cached under the key tapedOnPostNotification reads, so the next tap on this post
            // skips the presenter.
            memoryCache.addValueToMemoryCache(Integer.toString(item.action_object.id), data);
            if (data.channelId != null){
                Navigator.openChannelPostDetail(getContext(),
                        data.channelId,
                        Integer.toString(item.action_object.id),
                        data.channelTitle);
            }else {
                Navigator.openTrainingPostDetail(getContext(),
                        data.levelId,
                        data.tierId,
                        data.tierTitle,
                        Integer.toString(item.action_object.id));
            }
        });
    }

    @Override
    public void goToChatDetail(ChatRoomItem data, NotificationItem item) {
        runOnUiThreadIfFragmentAlive(() -> {
            if (mSegmentState == 0) {
                NotificationActivity activity = (NotificationActivity) getActivity();
                if (activity != null) {
                    activity.isNeedToRefreshUnOpenNotification = true;
                }
                int pos = notificationItems.indexOf(item);
                notificationItems.remove(item);
                NotificationAdapter adapter = (NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter();
                adapter.removeAtPosition(pos);
            }

            MemoryCache memoryCache = MemoryCache.getInstance();
            memoryCache.addValueToMemoryCache(Integer.toString(item.action_object.id), data);
            // find succeeds when content_text contains "deleted" anywhere, e.g. "the room was
            // deleted" shows the error dialog instead of opening the room; the room is cached and
            // the row removed before this check either way.
            Pattern pattern = Pattern.compile("(.*)(deleted)(.*)");
            Matcher matcher = pattern.matcher(item.message_structure.content_text);
            if (!matcher.find()){
                Navigator.openConversation(getActivity(), data);
            }else {
                DialogFactory.showSimpleDialog(getContext(),
                        getString(R.string.error_notification_goto_chat_room));
            }
        });
    }

    @Override
    public void goToChannelDetail(ChannelItem data, NotificationItem item) {
        runOnUiThreadIfFragmentAlive(() -> {
            if (mSegmentState == 0) {
                NotificationActivity activity = (NotificationActivity) getActivity();
                if (activity != null) {
                    activity.isNeedToRefreshUnOpenNotification = true;
                }
                int pos = notificationItems.indexOf(item);
                notificationItems.remove(item);
                NotificationAdapter adapter = (NotificationAdapter) mEndlessRecyclerViewAdapter.getWrappedAdapter();
                adapter.removeAtPosition(pos);
            }

            MemoryCache memoryCache = MemoryCache.getInstance();
            memoryCache.addValueToMemoryCache(Integer.toString(item.action_object.id), data);
            // Caching happens before this check, so with a null channel nothing opens, though in
            // segment 0 the row is still removed.
            if (data != null) {
                Navigator.openChannelDetail(getContext(), data.channel_id);
            }
        });
    }

    /**
     * Opens the contest directly when VotingContestManager already holds it; otherwise the
     * presenter is asked to load it by id.
     */
    @Override
    public void goToSelfieContest(String selfieContestId) {
        VotingContestManager contestManager = VotingContestManager.getsInstance();
        if (contestManager.getSelfie(selfieContestId) != null) {
            Navigator.openSelfieContestActivity(getActivity(), 2, selfieContestId);
        } else {
            notificationPresenter.getSelfieDatas(selfieContestId);
        }
    }

    @Override
    public void tapedWinBadge(NotificationItem data) {
        // Passes the action object's type and its id as a string; showPopupBadge then opens the
        // detail dialog for the returned badge's id.
        notificationPresenter.getBadgeResource(data.action_object.type, Integer.toString(data.action_object.id));
    }

    @Override
    public void showPopupBadge(BadgeEntity badge) {
        DialogFactory.showBadgeDetailDialog(badge.id, getActivity().getSupportFragmentManager());
    }

    // region SocketListener
    private SimpleListener listener = new SimpleListener() {

        // Socket events reload page 1 only while segment 0 is shown; in segment 1 they change
        // nothing.
        @Override
        public void onNewNotification(NewNotificationEvent event) {
            runOnUiThreadIfFragmentAlive(() -> {
                if (mSegmentState == 0) {
                    getActivity().runOnUiThread(() -> {
                        refreshNotificationList();
                    });
                }
            });
        }
    };

    /**
     * Handlers are removed from the socket using the map from connect, and listener is set to null
     * so the fragment no longer holds it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (socketEvents != null) {
            Dependencies.getSocketManager().disconnect(socketEvents);
        }
        listener = null;
    }
    // endregion SocketListener
}
