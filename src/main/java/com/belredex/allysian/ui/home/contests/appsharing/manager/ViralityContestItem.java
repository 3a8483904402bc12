/*
 * Holds the state of one virality contest on the device: the contest record, its remaining time,
 * the leaderboard rows loaded so far, the signed-in user's own standing, and the views listening
 * for changes. Leaderboard pages come in through updateDataLeaderBoards, live share events are
 * merged by updateUserList, and contest closure is handled by updateViralityContest. None of these
 * notify anyone; listeners are told of a change only through updateLeaderBoard, updateUI or
 * closeContest. The user field is read from the local user store when the item is created and is
 * used to recognise the current user's own rows.
 */
package com.belredex.allysian.ui.home.contests.appsharing.manager;

import android.text.TextUtils;

import com.belredex.allysian.data.api.models.viralitycontest.AppSharingLeaderBoardResponse;
import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;
import com.belredex.allysian.data.api.models.viralitycontest.UserSharing;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.event_bus.appsharingcontest.AppSharingContestEvent;
import com.belredex.allysian.event_bus.appsharingcontest.CloseAppSharingContestEvent;
import com.belredex.allysian.ui.home.contests.appsharing.ShareCountComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViralityContestItem {

    public ViralityContest viralityContest;
    /**
     * Starts empty; once the first page arrives it can be the very list object taken from the
     * response, because addLeaderBoards adopts that list rather than copying it.
     */
    public List<LeaderBoardUser> leaderBoardUserList = new ArrayList<>();
    public AppSharingLeaderBoardResponse leaderBoardResponse;
    public int pageIndex;
    private UserSharing currentUser;
    private boolean is_winner;
    /**
     * Scaled by setupRemainingTime; updateViralityContest forces it to 0 when the contest is
     * closed.
     */
    public long remaining_time;
    public UserDBEntity user = UserDBEntity.get();

    private List<AppSharingListener> listeners = new ArrayList<>();

    public void setupRemainingTime(float remaining_time) {
        // The float is truncated to a whole number before multiplying, so 12.7 becomes 12 and then
        // 12000.
        this.remaining_time = Float.valueOf(remaining_time).longValue() * 1000;
    }

    public void updateRemainingTime(long currentRemainingTime) {
        this.remaining_time = currentRemainingTime;
    }

    /**
     * Synchronized so that two page merges on the same item can't interleave. With isRefresh, the
     * old rows and the current user are dropped and the response becomes page one. Without it, the
     * response's rows are appended after the rows already held. In both cases the response object
     * and the current user are replaced by the newest ones.
     */
    public synchronized void updateDataLeaderBoards(AppSharingLeaderBoardResponse response, boolean isRefresh) {

        if (isRefresh) {
            leaderBoardResponse = null;
            currentUser = null;
            leaderBoardUserList.clear();
        }
        leaderBoardResponse = response;
        currentUser = response.current_user;
        // A response with no results still replaces the stored response, and with it the count,
        // and the current user, but it leaves the rows untouched.
        if (response.results != null) {
            addLeaderBoards(response.results);
        }
    }

    private void addLeaderBoards(List<LeaderBoardUser> newUserList) {
        // When the list is empty, the incoming list is taken over as is, so later appends and
        // sorts act on that same list object.
        if (this.leaderBoardUserList.size() == 0) {
            this.leaderBoardUserList = newUserList;
        } else {
            this.leaderBoardUserList.addAll(newUserList);
        }
    }

    /**
     * Merges one live event into the leaderboard. Returns the index the matching row had before
     * re-sorting, or -1 in three cases: no page has been loaded yet, the event carries no user, or
     * the user was not in the list and was inserted instead.
     */
    public int updateUserList(AppSharingContestEvent event, String action) {

        int position = -1;
        if (leaderBoardResponse == null) {
            return position;
        }
        LeaderBoardUser update_user = event.user_sharing;
        // When the event concerns the signed-in user, that user's own summary is updated first,
        // and created if no page supplied one. This happens even when the user is not among the
        // loaded rows.
        if (user != null && update_user != null) {
            if (update_user.user != null && user.user_id.equals(update_user.user.user_id)) {
                // Update current user obj
                if (currentUser != null) {
                    currentUser.share_number = update_user.share_number;
                    currentUser.signup = update_user.signup;
                    currentUser.download = update_user.download;
                    currentUser.row_number = event.row_number;
                } else {
                    currentUser = new UserSharing();
                    currentUser.download = update_user.download;
                    currentUser.row_number = event.row_number;
                    currentUser.share_number = update_user.share_number;
                    currentUser.signup = update_user.signup;
                }
            }
        }
        if (update_user == null) {
            return position;
        }
        for (int i = 0; i < leaderBoardUserList.size(); i++) {
            LeaderBoardUser user =  leaderBoardUserList.get(i);
            // Rows are matched on their own id, not on the nested user id. Only the counter named
            // by action is copied, compared without regard to case, so an unknown or empty action
            // leaves the row unchanged but still triggers a re-sort.
            if (user.id == update_user.id) {
                position = i;
                if (!TextUtils.isEmpty(action)) {
                    if ("SHARE".toLowerCase().equals(action.toLowerCase())) {
                        user.share_number = update_user.share_number;
                    } else if ("SIGNUP".toLowerCase().equals(action.toLowerCase())) {
                        user.signup = update_user.signup;
                    } else if ("DOWNLOAD".toLowerCase().equals(action.toLowerCase())) {
                        user.download = update_user.download;
                    }
                }
                break;
            }
        }

        if (position != -1) {
            // The re-sort can move the updated row, so the returned position is where the row was
            // before the sort.
            Collections.sort(leaderBoardUserList, new ShareCountComparator(action));
        } else {
            // Add new user
            if (leaderBoardUserList.size() != 0 && leaderBoardUserList.size() != leaderBoardResponse.count
                    && leaderBoardUserList.size() % 10 == 0) {
                // Limit 10 list view
                if (update_user.share_number > leaderBoardUserList.get(leaderBoardUserList.size() - 1).share_number) {
                    // A newcomer enters a full page only by beating the last row's share count. A
                    // full page has a non-zero multiple of 10 rows and is still below the server
                    // count. For example, with 10 of 25 rows loaded, a user with 7 shares replaces
                    // a last row holding 5, and the count stays 25.
                    leaderBoardUserList.remove(leaderBoardUserList.size() - 1);
                    leaderBoardUserList.add(update_user);
                }
            } else {
                // Otherwise the row is appended and the count grows by one, so 7 loaded rows of 7
                // become 8 of 8.
                leaderBoardUserList.add(update_user);
                leaderBoardResponse.count ++;
            }
            Collections.sort(leaderBoardUserList, new ShareCountComparator(action));
        }

        return position;
    }

    /**
     * Forwards the position to every registered listener in registration order; the data itself is
     * not touched.
     */
    public void updateLeaderBoard(int position) {
        for (AppSharingListener listener : listeners) {
            listener.updateLeader(position);
        }
    }

    /**
     * If the event's contest id matches this item's contest, adopts that contest, sets remaining
     * time to zero and returns 1. Otherwise returns -1 and changes nothing. viralityContest must
     * already be set.
     */
    public int updateViralityContest(CloseAppSharingContestEvent event) {

        int returnCode = -1;
        // Check if update current Virality Contest
        if (event.contest.id == viralityContest.id) {
            remaining_time = 0;
            viralityContest = event.contest;
            returnCode = 1;
        }

        return returnCode;
    }

    public void updateUI(int position) {
        for (AppSharingListener listener : listeners) {
            listener.updateUI(position);
        }
    }

    public void closeContest() {
        for (AppSharingListener listener : listeners) {
            listener.closeContest();
        }
    }

    /*
    * Binding and unbinding layout
    * */
    public void register(AppSharingListener listener) {
        // There is no duplicate check, so a listener registered twice receives each notification
        // twice.
        listeners.add(listener);
    }

    public void unRegister(AppSharingListener listener) {
        // Removes a single occurrence; a listener that was never registered is ignored.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /*
    * Mark current user as winner if listed as a winner in the leader board
    * */
    public void updateIsWinnerForCurrentUser() {
        // Nothing is checked until a page or an event has supplied a current-user summary.
        if (currentUser == null) return;

        if (leaderBoardUserList != null && leaderBoardUserList.size() > 0) {
            for (LeaderBoardUser user : leaderBoardUserList) {
                if (user != null && user.user != null && this.user != null) {
                    // Matches on the nested user id. The flag is only ever set here, never
                    // cleared, so a later call that finds no winning row leaves an earlier true in
                    // place.
                    if (user.user.user_id.equals(this.user.user_id) && user.is_winner) {
                        is_winner = true;
                        break;
                    }
                }
            }
        }
    }

}
