package com.belredex.allysian.ui.home.contests.voting;

import com.belredex.allysian.ui.home.contests.voting.manager.ChangeStatusListener;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;

/**
 * Ties VotingContestActivity to its contest's Selfie: the screen hears when the contest ends, and
 * the count-down ending ends the contest.
 */
public class VotingContestActivityPresenter implements ChangeStatusListener {

    public interface ListenerCountDown {
        void stopCountDown();
    }

    public interface View {
        void showContestClosed();
    }

    private final Selfie selfie;
    private View view;

    public VotingContestActivityPresenter(String contestId) {
        selfie = VotingContestManager.getsInstance().getSelfie(contestId);
    }

    public Selfie getSelfie() {
        return selfie;
    }

    public void bindView(View view) {
        this.view = view;
        selfie.register(this);
        if (selfie.isGameOver) view.showContestClosed();
    }

    public void unbindView() {
        selfie.unRegister(this);
        view = null;
    }

    /**
     * The count-down reached zero: the contest is over unless the Selfie already said so.
     */
    public void countDownFinished() {
        if (!selfie.isGameOver) selfie.endGame();
    }

    @Override
    public void changeUploadStatus(boolean canUpload) {
    }

    @Override
    public void endGame() {
        if (view != null) view.showContestClosed();
    }
}
