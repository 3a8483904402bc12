package com.belredex.allysian.ui.home.contests.appsharing.manager;

/**
 * Registered on a ViralityContestItem to hear about leader, count-down and closing changes.
 */
public interface AppSharingListener {
    void updateLeader(int idContest);

    void updateUI(int idContest);

    void closeContest();
}
