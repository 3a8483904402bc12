package com.belredex.allysian.ui.home.contests.voting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;
import com.belredex.allysian.ui.home.VotingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The selfie contests card of the home feed: one VotingAdapter row per running contest. Inflated
 * from item_selfie_contest_home; setUpViews must run before setSelfies.
 */
public class VotingContestLayout extends LinearLayout {

    private RecyclerView recyclerView;
    private VotingAdapter adapter;
    private List<VotingContest> votingContests = new ArrayList<>();

    public VotingContestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpViews(VotingAdapter.VotingListener listener) {
        recyclerView = findViewById(R.id.voting_contest_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new VotingAdapter(LayoutInflater.from(getContext()), listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The list is kept by reference, so HomeActivity can edit a contest in place and pass the same
     * list back to redraw.
     */
    public void setSelfies(List<VotingContest> votingContests) {
        this.votingContests = votingContests;
        if (adapter != null) {
            adapter.setDataSource(votingContests);
        }
    }

    public List<VotingContest> getVotingContests() {
        return votingContests;
    }

    public void remove() {
        if (adapter != null) {
            adapter.remove();
        }
        adapter = null;
    }
}
