/*
 * Holds the client-side state of one selfie voting contest: four paged photo collections (most
 * recent, leaderboard, the user's own photos, winners), two countdown timers and two listener
 * lists. Server pages enter through the set methods, which either replace the stored response or
 * merge into it. Local events such as votes, deletions and uploads patch the same responses in
 * place. After each change to a collection, its filter method splits the results into a header
 * photo and the remaining list, and the public header and list fields expose that split.
 */
package com.belredex.allysian.ui.home.contests.voting.manager;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.belredex.allysian.data.api.models.selfiecontest.LeaderBoardResponse;
import com.belredex.allysian.data.api.models.selfiecontest.MyPhotosResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.home.contests.voting.leaderboard.VoteComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * VotingContestManager keeps one instance per contest id, so every screen that looks up the same
 * id shares this state.
 */
public class Selfie implements SelfieAction {
    /**
     * Contest metadata. updateVotes reads and may replace its current_leader, so it must be set
     * before votes arrive.
     */
    public VotingContest votingContest;
    public MyPhotosResponse mostCurrents, myPhotos, winners;
    public LeaderBoardResponse leaderBoards;
    public boolean isRequestMostCurrents = false, isRequestLeaderBoards = false, isRequestMyPhotos = false, isRequestWinners = false;
    public boolean canUploadPhoto = true, canVote = true;
    public boolean isFirstTime = true;
    public int myPhotosPage, mostCurrentPage, leaderBoardPage, winnersPage;
    private CountDownTimer countDownTimerPhoto, countDownTimerSelfie;
    /**
     * Milliseconds left, as last reported by the contest timer; set to 0 when that timer finishes.
     */
    public long remaining_time;
    /**
     * photo is the pending upload that addPhoto and deletePhotoUpload compare against. The four
     * header fields hold the first element of each collection, as set by the filter methods.
     */
    public SelfieContestPhoto photo, myPhotoHeader, mostCurrentHeader, leaderBoardHeader, winnerHeader;
    public boolean isGameOver = false;
    /**
     * Remainders after the header is taken off. With two or more results each is a subList view
     * over the matching response's results, not a copy.
     */
    public List<SelfieContestPhoto> mostCurrentList = new ArrayList<>(), leaderBoardList = new ArrayList<>(), myPhotoList = new ArrayList<>(),
            winnerList = new ArrayList<>();

    /**
     * Replaces the stored response when none is held or the new one reports a larger count.
     * Otherwise it copies the paging fields and appends only photos whose id is not already
     * present. With isAllTab true the old response is dropped first, so the new page always
     * replaces it. Example: stored count 20 with 10 results, incoming count 20 with 10 new ids,
     * gives 20 results.
     */
    public synchronized void setMostCurrent(MyPhotosResponse mostCurrents, boolean isAllTab) {
        if (isAllTab) this.mostCurrents = null;
        if (this.mostCurrents == null || this.mostCurrents.count < mostCurrents.count) {
            this.mostCurrents = mostCurrents;
        } else {
            this.mostCurrents.next = mostCurrents.next;
            this.mostCurrents.count = mostCurrents.count;
            this.mostCurrents.previous = mostCurrents.previous;
            if (this.mostCurrents.results == null || this.mostCurrents.results.size() <= 0) {
                this.mostCurrents.results = mostCurrents.results;
            } else {
                if (mostCurrents.results != null) {
                    for (SelfieContestPhoto photo : mostCurrents.results) {
                        if (!checkID(this.mostCurrents.results, photo.id)) this.mostCurrents.results.add(photo);
                    }
                }
            }
        }
        filterMostRecent();
    }

    /**
     * Same merge as setMostCurrent, except the stored response is replaced only when none is held;
     * a larger incoming count still merges.
     */
    public synchronized void setWinner(MyPhotosResponse winners, boolean isAllTab) {
        if (isAllTab) this.winners = null;
        if (this.winners == null) {
            this.winners = winners;
        } else {
            this.winners.next = winners.next;
            this.winners.count = winners.count;
            this.winners.previous = winners.previous;
            if (this.winners.results == null || this.winners.results.size() <= 0) {
                this.winners.results = winners.results;
            } else {
                if (winners.results != null) {
                    for (SelfieContestPhoto photo : winners.results) {
                        if (!checkID(this.winners.results, photo.id)) this.winners.results.add(photo);
                    }
                }
            }
        }
        filterWinners();
    }

    /**
     * Same merge as setMostCurrent. filterLeaderBoard then re-sorts the merged results, so photos
     * from a later page may move ahead of earlier entries.
     */
    public synchronized void setLeaderBoard(LeaderBoardResponse leaderBoards, boolean isAllTab) {
        if (isAllTab) this.leaderBoards = null;
        if (this.leaderBoards == null || this.leaderBoards.count < leaderBoards.count) {
            this.leaderBoards = leaderBoards;
        } else {
            this.leaderBoards.next = leaderBoards.next;
            this.leaderBoards.count = leaderBoards.count;
            this.leaderBoards.previous = leaderBoards.previous;
            if (this.leaderBoards.results == null || this.leaderBoards.results.size() <= 0) {
                this.leaderBoards.results = leaderBoards.results;
            } else {
                if (leaderBoards.results != null) {
                    for (SelfieContestPhoto photo : leaderBoards.results) {
                        if (!checkID(this.leaderBoards.results, photo.id))
                            this.leaderBoards.results.add(photo);
                    }
                }
            }
        }
        filterLeaderBoard();
    }

    /**
     * Replaces the stored response when none is held or its count is 0; otherwise merges the next
     * page by id like the other setters.
     */
    public synchronized void setMyPhoto(MyPhotosResponse myPhotos, boolean isAllTab) {
        if (isAllTab) this.myPhotos = null;
        if (this.myPhotos == null || this.myPhotos.count == 0) {
            this.myPhotos = myPhotos;
        } else {
            this.myPhotos.next = myPhotos.next;
            this.myPhotos.count = myPhotos.count;
            this.myPhotos.previous = myPhotos.previous;
            if (this.myPhotos.results == null || this.myPhotos.results.size() <= 0) {
                this.myPhotos.results = myPhotos.results;
            } else {
                if (myPhotos.results != null) {
                    for (SelfieContestPhoto photo : myPhotos.results) {
                        if (!checkID(this.myPhotos.results, photo.id))
                            this.myPhotos.results.add(photo);
                    }
                }
            }
        }
        filterMyPhotos();
    }

    /**
     * Linear search by id that keeps merged pages free of duplicates. Every photo in the list must
     * have a non-null id.
     */
    private boolean checkID(List<SelfieContestPhoto> list, String id) {
        for (SelfieContestPhoto photo : list) {
            if (photo.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blocks uploads for one minute: listeners hear false at once and true when the timer
     * finishes. A running timer is cancelled first, so repeated calls restart the full 60 seconds
     * rather than stacking.
     */
    public synchronized void countDowntPhoto() {
        canUploadPhoto = false;
        updateCanUpload(canUploadPhoto);
        stopCountDonwTimerPhoto();
        countDownTimerPhoto = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                stopCountDonwTimerPhoto();
                canUploadPhoto = true;
                updateCanUpload(canUploadPhoto);
            }
        };
        countDownTimerPhoto.start();
    }

    private void stopCountDonwTimerPhoto() {
        if (countDownTimerPhoto != null) countDownTimerPhoto.cancel();
    }

    public synchronized void countDowntSelfie(double time) {
        // The cast applies to time before the multiply, so fractional seconds are dropped: 2.7
        // becomes 2, then 2000 ms.
        long times = (long) time * 1000;
        stopCountDonwTimerSelfie();
        // Because the cancel comes before this check, a zero or negative time stops any running
        // timer without starting a new one and without calling endGame.
        if (times <= 0) return;
        countDownTimerSelfie = new CountDownTimer(times, 1000) {
            public void onTick(long millisUntilFinished) {
                remaining_time = millisUntilFinished;
            }

            // Zeroes the remaining time, then marks the game over and notifies status listeners.
            public void onFinish() {
                remaining_time = 0;
                endGame();
                stopCountDonwTimerSelfie();
            }
        };
        countDownTimerSelfie.start();
    }

    private void stopCountDonwTimerSelfie() {
        if (countDownTimerSelfie != null) countDownTimerSelfie.cancel();
    }

    /**
     * Applies a vote change to the three collections that track votes. The leaderboard update runs
     * before the leader check because it re-sorts and refreshes leaderBoardHeader. current_leader
     * is replaced by that header only when their vote counts differ.
     */
    public synchronized void updateVotes(SelfieContestPhoto photo, boolean isFromME, String userVoteId) {
        updateMyPhotoVotes(photo, isFromME, userVoteId);
        updateLeaderBoardVotes(photo, isFromME, userVoteId);
        updateMostCurrentVotes(photo, isFromME, userVoteId);
        if (votingContest.current_leader != null && leaderBoardHeader != null)
            if (votingContest.current_leader.votes != leaderBoardHeader.votes)
                votingContest.current_leader = leaderBoardHeader;
    }

    /**
     * Removes the photo by id from all four collections; each step refilters its own collection.
     */
    public synchronized void updateDeletePhoto(SelfieContestPhoto photo) {
        updateMyPhotoDelete(photo);
        updateLeaderBoardDelete(photo);
        updateMostCurrentDelete(photo);
        updateWinnerDelete(photo);
    }

    /**
     * Finds the photo by id and copies its vote count. The voted flag is copied as well when the
     * change came from this user or userVoteId matches the stored user. Only the first match is
     * updated. No refilter follows: filterMostRecent does not sort, and the header and list hold
     * the same photo objects that were changed.
     */
    private synchronized void updateMostCurrentVotes(SelfieContestPhoto photo, boolean isFromME, String userVoteId) {
        if (mostCurrents == null || mostCurrents.results == null || mostCurrents.results.size() == 0)
            return;
        Log.e("From me?", isFromME + "");
        List<SelfieContestPhoto> list = mostCurrents.results;
        for (int i = 0; i < list.size(); i++) {
            SelfieContestPhoto p = list.get(i);
            if (!p.id.equals(photo.id)) continue;
            if (isFromME) {
                p.votes = photo.votes;
                p.voted = photo.voted;
            } else if (isMyPhoto(userVoteId)) {
                p.votes = photo.votes;
                p.voted = photo.voted;
            } else p.votes = photo.votes;
            break;
        }
    }

    /**
     * Removes the first photo with the same id and decrements count. It refilters even when
     * nothing matched.
     */
    private synchronized void updateMostCurrentDelete(SelfieContestPhoto photo) {
        if (mostCurrents == null || mostCurrents.results == null || mostCurrents.results.size() == 0)
            return;
        List<SelfieContestPhoto> list = mostCurrents.results;
        SelfieContestPhoto pos = null;
        for (int i = 0; i < list.size(); i++) {
            SelfieContestPhoto p = list.get(i);
            if (!p.id.equals(photo.id)) continue;
            pos = p;
            break;
        }
        if (pos != null) {
            mostCurrents.results.remove(pos);
            mostCurrents.count--;
        }
        filterMostRecent();
    }

    /**
     * Same vote copy as updateMostCurrentVotes. filterLeaderBoard then re-sorts, which may change
     * leaderBoardHeader.
     */
    private synchronized void updateLeaderBoardVotes(SelfieContestPhoto photo, boolean isFromME, String userVoteId) {
        if (leaderBoards == null || leaderBoards.results == null || leaderBoards.results.size() == 0)
            return;
        List<SelfieContestPhoto> list = leaderBoards.results;
        for (int i = 0; i < list.size(); i++) {
            SelfieContestPhoto p = list.get(i);
            if (!p.id.equals(photo.id)) continue;
            if (isFromME) {
                p.votes = photo.votes;
                p.voted = photo.voted;
            } else if (isMyPhoto(userVoteId)) {
                p.votes = photo.votes;
                p.voted = photo.voted;
            } else p.votes = photo.votes;
            break;
        }
        filterLeaderBoard();
    }

    /**
     * Same removal as updateMostCurrentDelete, followed by a re-sort of the leaderboard.
     */
    private synchronized void updateLeaderBoardDelete(SelfieContestPhoto photo) {
        if (leaderBoards == null || leaderBoards.results == null || leaderBoards.results.size() == 0)
            return;
        List<SelfieContestPhoto> list = leaderBoards.results;
        SelfieContestPhoto pos = null;
        for (int i = 0; i < list.size(); i++) {
            SelfieContestPhoto p = list.get(i);
            if (!p.id.equals(photo.id)) continue;
            pos = p;
            break;
        }
        if (pos != null) {
            leaderBoards.results.remove(pos);
            leaderBoards.count--;
        }
        filterLeaderBoard();
    }

    /**
     * Same vote copy as the other collections. No refilter follows because filterMyPhotos does not
     * sort.
     */
    private synchronized void updateMyPhotoVotes(SelfieContestPhoto photo, boolean isFromME, String userVoteId) {
        if (myPhotos == null || myPhotos.results == null || myPhotos.results.size() == 0)
            return;
        List<SelfieContestPhoto> list = myPhotos.results;
        for (int i = 0; i < list.size(); i++) {
            SelfieContestPhoto p = list.get(i);
            if (!p.id.equals(photo.id)) continue;
            if (isFromME) {
                p.votes = photo.votes;
                p.voted = photo.voted;
            } else if (isMyPhoto(userVoteId)) {
                p.votes = photo.votes;
                p.voted = photo.voted;
            } else p.votes = photo.votes;
            break;
        }
    }

    /**
     * Same id-based removal and count decrement for the user's own photos.
     */
    private synchronized void updateMyPhotoDelete(SelfieContestPhoto photo) {
        if (myPhotos == null || myPhotos.results == null || myPhotos.results.size() == 0)
            return;
        List<SelfieContestPhoto> list = myPhotos.results;
        SelfieContestPhoto pos = null;
        for (int i = 0; i < list.size(); i++) {
            SelfieContestPhoto p = list.get(i);
            if (!p.id.equals(photo.id)) continue;
            pos = p;
            break;
        }
        if (pos != null) {
            myPhotos.results.remove(pos);
            myPhotos.count--;
        }
        filterMyPhotos();
    }

    /**
     * Same id-based removal for winners, which only change here and in setWinner.
     */
    private synchronized void updateWinnerDelete(SelfieContestPhoto photo) {
        if (winners == null || winners.results == null || winners.results.size() == 0)
            return;
        List<SelfieContestPhoto> list = winners.results;
        SelfieContestPhoto pos = null;
        for (int i = 0; i < list.size(); i++) {
            SelfieContestPhoto p = list.get(i);
            if (!p.id.equals(photo.id)) continue;
            pos = p;
            break;
        }
        if (pos != null) {
            winners.results.remove(pos);
            winners.count--;
        }
        filterWinners();
    }

    /**
     * If the held upload belongs to the same user as the new photo, it is removed from the lists
     * first so the new photo takes its place. The photo is then added to three collections;
     * winners are left untouched.
     */
    public synchronized void addPhoto(SelfieContestPhoto photo) {
        if (this.photo != null) {
            if (this.photo.user.user_id.equals(photo.user.user_id)) deletePhotoUpload();
        }
        addMostCurrentsPhoto(photo);
        addMyPhosPhoto(photo);
        addLeaderBoardPhoto(photo);
    }

    private synchronized void addMostCurrentsPhoto(SelfieContestPhoto photo) {
        if (mostCurrents == null) mostCurrents = new MyPhotosResponse();
        if (mostCurrents.results == null) mostCurrents.results = new ArrayList<>();
        if (!checkPresentPhoto(mostCurrents.results, photo.id)) {
            // Inserted at index 0 so the newest photo becomes mostCurrentHeader. count rises only
            // when the id is new.
            mostCurrents.results.add(0, photo);
            mostCurrents.count++;
        }
        filterMostRecent();
    }

    private synchronized void addMyPhosPhoto(SelfieContestPhoto photo) {
        if (myPhotos == null) myPhotos = new MyPhotosResponse();
        if (myPhotos.results == null) myPhotos.results = new ArrayList<>();
        if (!checkPresentPhoto(myPhotos.results, photo.id)) {
            // Only the stored user's photos are counted here.
            if (isMyPhoto(photo.user.user_id)) {
                myPhotos.count++;
                // While a next page is still pending, count rises but the photo is not added to
                // results.
                if (TextUtils.isEmpty(myPhotos.next)) {
                    if (!checkID(myPhotos.results, photo.id)) {
                        myPhotos.results.add(photo);
                    }
                }
            }
        }
        filterMyPhotos();
    }

    private synchronized void addLeaderBoardPhoto(SelfieContestPhoto photo) {
        if (leaderBoards == null) leaderBoards = new LeaderBoardResponse();
        if (leaderBoards.results == null) leaderBoards.results = new ArrayList<>();
        if (!checkPresentPhoto(leaderBoards.results, photo.id)) {
            // Appended here; filterLeaderBoard's sort then decides where it ends up.
            leaderBoards.results.add(photo);
            leaderBoards.count++;
        }
        filterLeaderBoard();
    }

    /**
     * Removes the held upload from three collections through List.remove, which matches by equals
     * rather than by id. count drops only when a removal happened. The photo field itself is kept.
     */
    public void deletePhotoUpload() {
        if (photo == null) return;
        if ((mostCurrents != null) && (mostCurrents.results != null) && (mostCurrents.results.size() > 0)) {
            if (mostCurrents.results.remove(photo)) mostCurrents.count--;
            filterMostRecent();
        }
        if ((leaderBoards != null) && (leaderBoards.results != null) && (leaderBoards.results.size() > 0)) {
            if (leaderBoards.results.remove(photo)) leaderBoards.count--;
            filterLeaderBoard();
        }
        if ((myPhotos != null) && (myPhotos.results != null) && (myPhotos.results.size() > 0)) {
            if (myPhotos.results.remove(photo)) myPhotos.count--;
            filterMyPhotos();
        }
    }

    /**
     * Splits results into a header (first item) and the rest. Three results give the first as
     * header and a two-item view as the list. One result gives an empty new list. Zero gives a
     * null header and the empty results list itself. A null response or null results leaves the
     * previous header and list.
     */
    private void filterMostRecent() {
        if (mostCurrents != null && mostCurrents.results != null) {
            if (mostCurrents.results.size() == 1) {
                mostCurrentHeader = mostCurrents.results.get(0);
                mostCurrentList = new ArrayList<>();
            } else if (mostCurrents.results.size() > 1) {
                mostCurrentHeader = mostCurrents.results.get(0);
                mostCurrentList = mostCurrents.results.subList(1, mostCurrents.results.size());
            } else if (mostCurrents.results.size() == 0) {
                mostCurrentHeader = null;
                mostCurrentList = mostCurrents.results;
            }
        }
    }

    /**
     * Same split as filterMostRecent, for the user's photos.
     */
    private void filterMyPhotos() {
        if (myPhotos != null && myPhotos.results != null) {
            if (myPhotos.results.size() == 1) {
                myPhotoHeader = myPhotos.results.get(0);
                myPhotoList = new ArrayList<>();
            } else if (myPhotos.results.size() > 1) {
                myPhotoHeader = myPhotos.results.get(0);
                myPhotoList = myPhotos.results.subList(1, myPhotos.results.size());
            } else if (myPhotos.results.size() == 0) {
                myPhotoHeader = null;
                myPhotoList = myPhotos.results;
            }
        }
    }

    private void filterLeaderBoard() {
        if (leaderBoards != null && leaderBoards.results != null) {
            // Sorts results in place with VoteComparator before the split, so the header is
            // whichever photo sorts first.
            Collections.sort(leaderBoards.results, new VoteComparator());
            if (leaderBoards.results.size() == 1) {
                leaderBoardHeader = leaderBoards.results.get(0);
                leaderBoardList = new ArrayList<>();
            } else if (leaderBoards.results.size() > 1) {
                leaderBoardHeader = leaderBoards.results.get(0);
                leaderBoardList = leaderBoards.results.subList(1, leaderBoards.results.size());
            } else if (leaderBoards.results.size() == 0) {
                leaderBoardHeader = null;
                leaderBoardList = leaderBoards.results;
            }
        }
    }

    /**
     * Same split as filterMostRecent, for winners.
     */
    private void filterWinners() {
        if (winners != null && winners.results != null) {
            if (winners.results.size() == 1) {
                winnerHeader = winners.results.get(0);
                winnerList = new ArrayList<>();
            } else if (winners.results.size() > 1) {
                winnerHeader = winners.results.get(0);
                winnerList = winners.results.subList(1, winners.results.size());
            } else if (winners.results.size() == 0) {
                winnerHeader = null;
                winnerList = winners.results;
            }
        }
    }

    /**
     * True only when a stored user exists and its user_id equals userId. userId must not be null.
     */
    public synchronized boolean isMyPhoto(String userId) {
        UserDBEntity u = UserDBEntity.get();
        return (u != null && userId.equals(u.user_id));
    }

    /**
     * Despite the parameter name, compares against each photo's id. Returns false for an empty
     * list.
     */
    private synchronized boolean checkPresentPhoto(List<SelfieContestPhoto> list, String userId) {
        int size = list.size();
        if (size > 0) {
            for (SelfieContestPhoto photo : list) {
                if (userId.equals(photo.id)) return true;
            }
        }
        return false;
    }

    /**
     * UpdateListener observers. Duplicates are allowed, and each registration receives each
     * notification.
     */
    private List<UpdateListener> observerList = new ArrayList<>();

    @Override
    public void register(UpdateListener updateListener) {
        observerList.add(updateListener);
    }

    @Override
    public void unRegister(UpdateListener updateListener) {
        // Removes one occurrence; the contains check makes an unknown listener a no-op.
        if (observerList.contains(updateListener)) {
            observerList.remove(updateListener);
        }
    }

    /**
     * Forwards a vote change to every registered UpdateListener in registration order.
     */
    @Override
    public void updateChildVotes(SelfieContestPhoto p, boolean isFromME, String userVoteId) {
        for (UpdateListener updateListener : observerList) {
            updateListener.updateVotes(p, isFromME, userVoteId);
        }
    }

    @Override
    public void updateChildPhotos(SelfieContestPhoto p) {
        for (UpdateListener updateListener : observerList) {
            updateListener.updatePhotos(p);
        }
    }

    @Override
    public void updateDeletePhotos(SelfieContestPhoto p) {
        for (UpdateListener updateListener : observerList) {
            updateListener.updateDeletePhoto(p);
        }
    }

    /**
     * ChangeStatusListener observers, told about upload permission changes and about the contest
     * ending.
     */
    private List<ChangeStatusListener> updateList = new ArrayList<>();

    @Override
    public void register(ChangeStatusListener statusListener) {
        updateList.add(statusListener);
    }

    @Override
    public void unRegister(ChangeStatusListener statusListener) {
        if (updateList.contains(statusListener)) updateList.remove(statusListener);
    }

    @Override
    public void updateCanUpload(boolean canUpload) {
        for (ChangeStatusListener statusListener : updateList) {
            statusListener.changeUploadStatus(canUpload);
        }
    }

    private long timeUploadPhoto;

    public long getTimeUploadPhoto() {
        return timeUploadPhoto;
    }

    public void setTimeUploadPhoto(long timeUploadPhoto) {
        this.timeUploadPhoto = timeUploadPhoto;
    }

    @Override
    public void endGame() {
        // Set before notifying, so listeners that read isGameOver see true.
        isGameOver = true;
        for (ChangeStatusListener statusListener : updateList) {
            statusListener.endGame();
        }
    }
}
