/*
 * Base for the contest photo tabs. A subclass supplies the adapter, the loading call, and the
 * header and list to draw. This class wires the two-column grid, pull-to-refresh and end-of-list
 * paging to them. State lives in a Selfie taken from the VotingContestManager singleton by contest
 * id. The tab is registered on that Selfie while its view exists and redraws through showPhotos on
 * each vote, photo or delete update.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.repository.ContestsDataRepository;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.UpdateListener;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import java.util.List;

/**
 * One tab of VotingContestActivity: a grid of the contest's photos with pull-to-refresh, paging at
 * the end of the list, and an empty state. The tab's presenter stores what it loads in the
 * contest's Selfie, and the tab redraws from there.
 */
public abstract class SelfieContestTabFragment extends NewBaseFragment implements HeaderListener, UpdateListener,
        SelfiePhotosAdapter.ShowImageEvent, SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_CONTEST_ID = "contest_id";

    public RecyclerView recycler_Photo;
    public SwipeRefreshLayout swipeRefreshLayout;
    public EmptyVotingLayout layout_empty;

    protected String contestId;
    protected Selfie selfie;
    protected final ContestsDataRepository contestsRepository = new ContestsDataRepository(Dependencies.getServerAPI());
    protected SelfiePhotosAdapter adapter;

    /**
     * Generic so each subclass's newInstance gets its own type back, with the contest id argument
     * already set.
     */
    protected static <F extends SelfieContestTabFragment> F withContest(F fragment, String contestId) {
        Bundle args = new Bundle();
        args.putString(ARG_CONTEST_ID, contestId);
        fragment.setArguments(args);
        return fragment;
    }

    protected abstract SelfiePhotosAdapter createAdapter();

    /**
     * true restarts from the first page; false asks for the next page and may do nothing.
     */
    protected abstract void load(boolean refresh);

    protected abstract SelfieContestPhoto header();

    protected abstract List<SelfieContestPhoto> photos();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler_Photo = view.findViewById(R.id.recycler_Photo);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        layout_empty = view.findViewById(R.id.layout_empty);
        contestId = getArguments().getString(ARG_CONTEST_ID);
        // Read before createAdapter and load run, since both use selfie and contestId.
        selfie = VotingContestManager.getsInstance().getSelfie(contestId);
        // The adapter must exist before the span lookup below is asked for sizes.
        adapter = createAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows span both columns; photo rows take one column each.
                return adapter.isHeader(position) ? 2 : 1;
            }
        });
        recycler_Photo.setLayoutManager(layoutManager);
        recycler_Photo.setAdapter(adapter);
        recycler_Photo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pages only while scrolling down with the list unable to scroll further. Upward
                // scrolls, or scrolls that do not reach the end, start nothing.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) load(false);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        // Registered here and unregistered in onDestroyView, so updates reach the tab only while
        // its view exists.
        selfie.register(this);
        // Draws what the Selfie already holds before the refresh request returns.
        showPhotos();
        load(true);
    }

    @Override
    public void onDestroyView() {
        if (selfie != null) selfie.unRegister(this);
        if (adapter != null) adapter.release();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    public void showLoading() {
        // The swipe layout is null only before onViewCreated has run.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
    }

    public void showError() {
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getContext(), R.string.msg_common_error, Toast.LENGTH_SHORT).show();
    }

    protected void showPhotos() {
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setRefreshing(false);
        adapter.setData(header(), photos());
        // The empty state depends on the header alone, so a tab with a header shows no empty state
        // even when its list is empty.
        layout_empty.setVisibility(header() == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showImage(String url, ImageView imageView) {
        // Each cell is loaded at half the screen width, matching the two columns, and 130 dp high.
        ImageLoaderManager.getInstance().getImageLoader().DisplayImage(url, imageView, -2f,
                UIUtils.getScreenWidth(getContext()) / 2, UIUtils.dpToPx(130));
    }

    @Override
    public void chooseHeaderPhoto(SelfieContestPhoto photo) {
        Navigator.openImageViewerActivity(getActivity(), photo.image_path, photo.image_name, VotingContestActivity.TAG);
    }

    @Override
    public void voteHeader(SelfieContestPhoto photo) {
    }

    @Override
    public void unVoteheader(SelfieContestPhoto photo) {
    }

    @Override
    public void updateVotes(SelfieContestPhoto photo, boolean isFromME, String userVoteId) {
        // Vote, photo and delete updates redraw the whole list from the Selfie, not just the photo
        // passed in.
        showPhotos();
    }

    @Override
    public void updatePhotos(SelfieContestPhoto photo) {
        showPhotos();
    }

    @Override
    public void updateDeletePhoto(SelfieContestPhoto photo) {
        showPhotos();
    }
}
