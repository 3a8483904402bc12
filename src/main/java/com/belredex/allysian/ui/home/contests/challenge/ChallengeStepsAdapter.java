/*
 * Feeds a RecyclerView whose row 0 is one header view, row 1 one redeem view, and each later row
 * one ChallengeStep from the data source, two places behind its row index. Both header views are
 * made elsewhere and passed in through the setters, so they must be set before the list first
 * creates rows 0 and 1. Step rows get a StepHolder holding both listener interfaces, so their
 * clicks go back to whoever passed them to the constructor.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

class ChallengeStepsAdapter extends BaseAdapter<ChallengeStep,BaseHolder> {
    // the step header and the redeem layout come before the steps
    private static int HEADER_SIZE = 2;

    /**
     * Callbacks a step row uses to load its image at a given aspect ratio and to start the action
     * of a step.
     */
    interface ChallengeStepEvent {
        void showImage(String data, ImageView imgAvatar, float ratio);

        void dialogAction(ChallengeStep reward, int position, String type_action);

    }

    private ChallengeStepEvent challengeStepEvent;

    /**
     * Callbacks for claiming a step's reward and for opening the photo stored on a step.
     */
    interface ListenerRedeem{
        void onClickClaim(ChallengeStep step, int position);

        void gotoDetailPhoto(ChallengeStep challengeStep);
    }

    /**
     * These view types equal the row positions of the two headers, so isHeaderSteps and
     * isRedeemChallenge compare a position straight against them.
     */
    private final int HEADER_REDEEM_CHALLENGE = 1;
    private final int HEADER_STEP = 0;
    private final int ITEM_NORMAL = 2;
    private HeaderStep headerStep;
    private RedeemChallengeLayout redeemChallengeLayout;
    private ListenerRedeem listenerRedeem;

    ChallengeStepsAdapter(LayoutInflater inflater, ChallengeStepEvent challengeStepEvent, ListenerRedeem listenerRedeem) {
        super(inflater);
        this.challengeStepEvent = challengeStepEvent;
        this.listenerRedeem = listenerRedeem;
    }
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A step view is inflated and a StepHolder built for every view type; for the two header
        // types that holder is then replaced by a BaseHolder wrapping the one header view set
        // earlier.
        View view = this.inflater.inflate(R.layout.item_step_of_challenge, parent, false);
        BaseHolder holder;
        holder = new StepHolder(view, this.challengeStepEvent, this.listenerRedeem);
       switch (viewType){
           case HEADER_STEP:
               holder = new BaseHolder(headerStep);
               break;
           case HEADER_REDEEM_CHALLENGE:
               holder = new BaseHolder(redeemChallengeLayout);
               break;
       }
       return holder;
    }

    /**
     * Row 0 gives HEADER_STEP, row 1 gives HEADER_REDEEM_CHALLENGE, and any other row gives
     * ITEM_NORMAL.
     */
    public int getItemViewType(int position) {
        if (isHeaderSteps(position)){
            return HEADER_STEP;
        }
        if (isRedeemChallenge(position)){
            return HEADER_REDEEM_CHALLENGE;
        }
        else {
            return ITEM_NORMAL;
        }
    }
    @Override
    public void onBindViewHolder(BaseHolder stepHolder, int position) {
        // Header rows are bound with a null step, because getItemAt returns null for them.
        stepHolder.bind(getItemAt(position), position);
    }

    /**
     * Maps a row to its step, e.g. row 3 gives data index 1; header rows and NO_POSITION give
     * null.
     */
    private ChallengeStep getItemAt(int position) {
        if (position == RecyclerView.NO_POSITION || isHeaderSteps(position) || isRedeemChallenge(position)) {
            return null;
        }
        return this.dataSource.get(position - HEADER_SIZE);
    }

    void setRedeemChallengeLayout(RedeemChallengeLayout redeemChallengeLayout) {
        this.redeemChallengeLayout = redeemChallengeLayout;
    }

    void setHeaderStep(HeaderStep headerStep) {
        this.headerStep = headerStep;
    }

    public int getItemCount() {
        // An empty data source still yields two rows, the headers.
        return  dataSource.size() + HEADER_SIZE;
    }

    /**
     * Only StepHolders created after this call receive the null listener.
     */
    public void remove() {
        challengeStepEvent = null;
    }

    /**
     * Matches by id and replaces the first match only; a null step or an id not in the list
     * changes nothing and notifies nothing.
     */
    void updateChallengeStep(ChallengeStep challengeStep){
        if (challengeStep != null){
            int position = -1;
            for (int i = 0; i < dataSource.size() ; i++) {
                if (dataSource.get(i).id == challengeStep.id){
                    position = i;
                    this.dataSource.set(i,challengeStep);
                    break;
                }
            }
            if (position > -1){
                // Rows are offset by the two headers (data index 2 is row 4).
                notifyItemChanged(position + HEADER_SIZE);
            }
        }
    }


    private boolean isHeaderSteps(int position){
        return position == HEADER_STEP;
    }

    private boolean isRedeemChallenge(int position){
        return position == HEADER_REDEEM_CHALLENGE;
    }
}
