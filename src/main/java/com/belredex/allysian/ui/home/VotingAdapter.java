/*
 * RecyclerView adapter over VotingContest items that inflates one contest card per item and lets
 * VotingHolder configure it. Binding splits the card into an upper half and a lower half. The
 * upper half shows the last winner or the most recent photo, otherwise a "be first" prompt. The
 * lower half shows the current leader, otherwise a submit or congratulate prompt. Each choice
 * depends on is_closed and on which photo fields are non-null. Clicks and vote actions reach the
 * VotingListener given at construction, either directly or through the ChildVotingContestLayout
 * children that receive it in setData.
 */
package com.belredex.allysian.ui.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.home.contests.voting.ChildVotingContestLayout;
import com.belredex.allysian.utils.UIUtils;

public class VotingAdapter extends BaseAdapter<VotingContest, VotingAdapter.VotingHolder> {

    /**
     * Shared by every holder and handed to each ChildVotingContestLayout, so one listener receives
     * the clicks, votes and image requests of all cards.
     */
    private VotingListener votingListener;

    public VotingAdapter(LayoutInflater inflater, VotingListener votingListener) {
        super(inflater);
        this.votingListener = votingListener;
    }

    /**
     * Clears the inherited inflater and the listener. onCreateViewHolder and every click handler
     * set in bind read these fields, so call this only once no further holders will be created or
     * clicked.
     */
    public void remove() {
        inflater = null;
        votingListener = null;
    }

    @Override
    public VotingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the card its layout params, while leaving
        // RecyclerView to attach it.
        View view = inflater.inflate(R.layout.child_item_selfie_contest_home, parent, false);
        return new VotingHolder(view);
    }

    /**
     * In this file, onSelfieClicked gets tab 3 from the empty last-winner frame and tab 1 from the
     * leader frame and top bar. setData passes type 3 for a last winner, 1 for the most recent
     * photo and 2 for the current leader.
     */
    public interface VotingListener {
        void onSelfieClicked(int tab, String contestId);

        void unVote(String contestId, int type, SelfieContestPhoto photo);

        void vote(String contestId, int type, SelfieContestPhoto photo);

        void showSelfieImage(String url, ImageView imageView, float radius, int spanCount);
    }

    class VotingHolder extends BaseHolder<VotingContest> {

        @BindView(R.id.fl_Last_Winner)
        FrameLayout fl_Last_Winner;
        @BindView(R.id.iv_Last_Winner_Avatar)
        ImageView iv_Last_Winner_Avatar;
        @BindView(R.id.tv_Last_Title)
        TextView tv_Last_Title;
        @BindView(R.id.iv_Orange_Trophy)
        ImageView iv_Orange_Trophy;
        @BindView(R.id.tv_Be_First_Winner)
        TextView tv_Be_First_Winner;
        @BindView(R.id.tv_Current_Title)
        TextView tv_Current_Title;
        @BindView(R.id.txt_selfie_contest_title)
        TextView txt_selfie_contest_title;
        @BindView(R.id.iv_Orange_Camera)
        ImageView iv_Orange_Camera;
        @BindView(R.id.voting_home_shadow)
        View shadowView;
        @BindView(R.id.tv_Submit_Photo)
        TextView tv_Submit_Photo;

        @BindView(R.id.iv_Leader_Avatar)
        ImageView iv_Leader_Avatar;
        @BindView(R.id.fl_Current_Leader)
        FrameLayout fl_Current_Leader;
        @BindView(R.id.llTopBar)
        LinearLayout llTopBar;
        @BindView(R.id.divider)
        View divider;

        @BindView(R.id.llChildSelfieWinner)
        ChildVotingContestLayout llChildSelfieWinner;
        @BindView(R.id.llChildSelfieLeader)
        ChildVotingContestLayout llChildSelfieLeader;
        @BindView(R.id.ll_Be_First_Winner)
        LinearLayout ll_Be_First_Winner;
        @BindView(R.id.ll_Submit_Photo)
        LinearLayout ll_Submit_Photo;

        public VotingHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final VotingContest data, int position) {
            // Colour falls back to #00c853 when bg_color is null or empty, and the top corner
            // radius is 4 dp converted to pixels.
            Drawable orangeTop = UIUtils.getDrawableRadiusTop(Color.parseColor(!TextUtils.isEmpty(data.bg_color)?data.bg_color:"#00c853"), UIUtils.dpToPx(4));
            // When no drawable comes back, the background is left unchanged, so a recycled card
            // keeps its earlier one.
            if (orangeTop != null) {
                llTopBar.setBackground(orangeTop);
            }
            // Last and current winners
            tv_Last_Title.setText(data.winner_bar_title);
            // Resets shared state before branching because holders are recycled. This makes the
            // divider and frame visible and drops any click listener left from an earlier "be
            // first" binding.
            divider.setVisibility(View.VISIBLE);
            fl_Last_Winner.setVisibility(View.VISIBLE);
            fl_Last_Winner.setOnClickListener(null);
            // A closed contest shows a forward arrow and an open one shows a camera.
            iv_Orange_Camera.setImageResource(data.is_closed ? R.drawable.icn_arrow_forward : R.drawable.icn_camera_big);
            // Branches: closed with last_winner shows winners; open with most_recent shows most
            // recent. Anything else falls to the prompt, for example a closed contest with no
            // winner or an open one with no photo.
            if (data.last_winner != null && data.is_closed) {
                // Replaces the winner_bar_title text set above.
                tv_Last_Title.setText(itemView.getContext().getString(R.string.txt_winners));
                tv_Last_Title.setVisibility(View.VISIBLE);

                llChildSelfieWinner.setVisibility(View.VISIBLE);
                llChildSelfieWinner.setData(data.last_winner, data.id, 3, votingListener);

                ll_Be_First_Winner.setVisibility(View.GONE);
                iv_Last_Winner_Avatar.setVisibility(View.GONE);
            } else if (data.most_recent != null && !data.is_closed) {
                tv_Last_Title.setText(itemView.getContext().getString(R.string.txt_most_recent));
                tv_Last_Title.setVisibility(View.VISIBLE);

                llChildSelfieWinner.setVisibility(View.VISIBLE);
                llChildSelfieWinner.setData(data.most_recent, data.id, 1, votingListener);

                ll_Be_First_Winner.setVisibility(View.GONE);
                iv_Last_Winner_Avatar.setVisibility(View.GONE);
            } else {
                iv_Last_Winner_Avatar.setVisibility(View.VISIBLE);

                llChildSelfieWinner.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the title's space, so the card keeps its height
                // when no photo is shown.
                tv_Last_Title.setVisibility(View.INVISIBLE);

                ll_Be_First_Winner.setVisibility(View.VISIBLE);
                // Html.fromHtml renders the markup held in the string resource.
                tv_Be_First_Winner.setText(Html.fromHtml(itemView.getContext().getString(R.string.txt_be_first_a_winner)));

                // Only this branch sets a listener on fl_Last_Winner. The other branches leave it
                // cleared.
                fl_Last_Winner.setOnClickListener(v -> votingListener.onSelfieClicked(3, data.id));
            }

            // current leader
            if (data.current_leader != null && !data.is_closed) {
                // A leader is shown only for an open contest. A closed contest always takes the
                // else branch, even when current_leader is set.
                tv_Current_Title.setVisibility(View.VISIBLE);
                tv_Current_Title.setText(itemView.getContext().getString(R.string.title_item_selfie_current_leader));
                iv_Leader_Avatar.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
                ll_Submit_Photo.setVisibility(View.GONE);

                llChildSelfieLeader.setVisibility(View.VISIBLE);
                llChildSelfieLeader.setData(data.current_leader, data.id, 2, votingListener);
            } else {
                iv_Leader_Avatar.setVisibility(View.VISIBLE);
                // Closed: trophy image with the shadow shown. Open without a leader: leaderboard
                // picture with no shadow.
                iv_Leader_Avatar.setImageResource(data.is_closed ? R.drawable.challenge_winner_home : R.drawable.pic_leaderboard);
                shadowView.setVisibility(data.is_closed ? View.VISIBLE : View.GONE);
                tv_Current_Title.setVisibility(View.INVISIBLE);
                ll_Submit_Photo.setVisibility(View.VISIBLE);

                llChildSelfieLeader.setVisibility(View.GONE);
                // Open contests invite a submission and closed ones ask to congratulate the
                // winners.
                tv_Submit_Photo.setText(!data.is_closed
                        ? Html.fromHtml(itemView.getContext().getString(R.string.txt_submit_a_photo))
                        : Html.fromHtml(itemView.getContext().getString(R.string.txt_congratulate_the_winners)));
            }

            // Set on every bind so each lambda captures this contest's id, not a recycled card's.
            // Both the leader frame and the top bar open tab 1, whichever branch ran.
            fl_Current_Leader.setOnClickListener(v -> votingListener.onSelfieClicked(1, data.id));
            llTopBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    votingListener.onSelfieClicked(1, data.id);
                }
            });
            txt_selfie_contest_title.setText(data.title);
        }
    }
}
