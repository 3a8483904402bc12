/*
 * Shows one page of training content. onCreateView reads the arguments set by newInstance, picks a
 * tier adapter or a lesson adapter by the isActions flag, binds a new TrainingFragmentPresenter
 * and loads. The presenter answers through showContentTabLayoutTierUi or
 * showContentTabLayoutPostUi, each of which ignores the list when its adapter was not created, and
 * after new data the last search text is applied again. Pull to refresh reloads with the pulled
 * flag set.
 */
package com.belredex.allysian.ui.training;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One training level in TrainingActivityNew's pager. A level with several published tiers lists
 * its tiers; a level with one lists that tier's lessons. The search box of the activity filters
 * the list through filterTabFragment.
 */
public class TabsTrainingFragment extends Fragment implements TrainingFragmentPresenter.View,
        TrainingTierAdapter.ShowImageEvent, TrainingPostAdapter.ShowImageEvent {
    private static final String ARG_LEVEL_ID = "ARG_LEVEL_ID";
    private static final String ARG_TIER_ID = "ARG_TIER_ID";
    private static final String ARG_HASH_KEY = "ARG_HASH_KEY";
    private static final String ARG_IS_ACTIONS = "ARG_IS_ACTIONS";
    private static final String ARG_POSITION = "ARG_POSITION";

    @BindView(R.id.training_animator)
    BetterViewAnimator animator;
    @BindView(R.id.rvTraining)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerTraining)
    RecyclerView recyclerTraining;

    private Unbinder unbinder;
    private TrainingFragmentPresenter presenter;
    private TrainingTierAdapter tierAdapter;
    private TrainingPostAdapter postAdapter;
    private ImageLoader imageLoader;
    private String levelId;
    private String tierId;
    private String hashKey;
    private boolean isActions;
    private int position;
    /**
     * Kept so that a query typed before data arrives is applied again once it does. It starts
     * empty so nothing is filtered out.
     */
    private String searchKey = "";
    /**
     * The target size for the adapters' images: the screen width by 150 dp.
     */
    private int showWidth;
    private int showHeight;

    /**
     * This is the only place the arguments are set, and onCreateView reads them without a null
     * check, so the fragment must be created here.
     */
    public static Fragment newInstance(String levelId, String tierId, String hashKey, boolean isActions, int position) {
        Bundle args = new Bundle();
        args.putString(ARG_LEVEL_ID, levelId);
        args.putString(ARG_TIER_ID, tierId);
        args.putString(ARG_HASH_KEY, hashKey);
        args.putBoolean(ARG_IS_ACTIONS, isActions);
        args.putInt(ARG_POSITION, position);
        TabsTrainingFragment fragment = new TabsTrainingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs_training, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        levelId = args.getString(ARG_LEVEL_ID);
        tierId = args.getString(ARG_TIER_ID);
        hashKey = args.getString(ARG_HASH_KEY);
        isActions = args.getBoolean(ARG_IS_ACTIONS);
        position = args.getInt(ARG_POSITION);

        showWidth = UIUtils.getScreenWidth(getActivity());
        // 150 dp in pixels, which is 300 on a display with density 2.
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        recyclerTraining.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only one of the two adapters exists in a given fragment, which is how the other methods
        // tell the mode apart.
        if (isActions) {
            tierAdapter = new TrainingTierAdapter(inflater, this);
            recyclerTraining.setAdapter(tierAdapter);
        } else {
            postAdapter = new TrainingPostAdapter(inflater, this);
            recyclerTraining.setAdapter(postAdapter);
        }
        refreshLayout.setOnRefreshListener(this);

        presenter = new TrainingFragmentPresenter(new TrainingDataRepository(Dependencies.getServerAPI()));
        presenter.bindView(this);
        // The first load passes false for pulled.
        load(false);
        return view;
    }

    /**
     * A level without a published tier has nothing to load, so its empty list is shown.
     */
    private void load(boolean pulled) {
        if (isActions) {
            // Tier lists are fetched by pager position; levelId, tierId and hashKey go unused in
            // this mode.
            presenter.callGetTrainingLevels(position);
        } else if (hashKey != null) {
            presenter.callTrainingTier(levelId, tierId, hashKey, pulled);
        } else {
            showUi(R.id.rvTraining);
            hideRefreshLoading();
        }
    }

    public void filterTabFragment(String query) {
        // A null query is treated as empty, and the value is stored for reuse after the next data
        // load.
        searchKey = query == null ? "" : query;
        if (tierAdapter != null) {
            tierAdapter.getFilter().filter(searchKey);
        } else if (postAdapter != null) {
            postAdapter.getFilter().filter(searchKey);
        }
    }

    @Override
    public void onRefresh() {
        // pulled is true only here, so the presenter can tell a pull apart from the first load.
        load(true);
    }

    @Override
    public void showContentTabLayoutTierUi(List<Tier> tiers) {
        if (tierAdapter == null) return;
        List<Tier> published = new ArrayList<>();
        // Unpublished tiers are dropped, so 4 tiers with 2 of them published give 2 rows.
        for (Tier tier : tiers) {
            if (tier.isPublished) {
                published.add(tier);
            }
        }
        showUi(R.id.rvTraining);
        tierAdapter.setDataSource(published);
        // Reapplies the stored query so that the new list is filtered by the current search text.
        filterTabFragment(searchKey);
    }

    @Override
    public void showContentTabLayoutPostUi(List<TPost> posts) {
        if (postAdapter == null) return;
        postAdapter.setDataSource(posts);
        filterTabFragment(searchKey);
    }

    @Override
    public void showUi(int uiId) {
        // ButterKnife's unbind nulls the bound fields, so a call after onDestroyView does nothing
        // here instead of crashing.
        if (animator != null) {
            animator.setDisplayedChildId(uiId);
        }
    }

    @Override
    public void hideRefreshLoading() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showErrorUi(Throwable throwable) {
        // No toast is shown when the fragment is detached and has no activity.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.message_error_occur, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showTierImage(String url, ImageView imageView, float ratio) {
        // Both image callbacks scale into the same showWidth by showHeight box, passing the ratio
        // through unchanged.
        imageLoader.DisplayImage(url, imageView, ratio, showWidth, showHeight);
    }

    @Override
    public void showPostImage(String realUrl, ImageView imageView, float scale) {
        imageLoader.DisplayImage(realUrl, imageView, scale, showWidth, showHeight);
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound before the views are cleared, so it stops calling back into
        // them first.
        presenter.unbindView(this);
        unbinder.unbind();
        super.onDestroyView();
    }
}
