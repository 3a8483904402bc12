/*
 * Hosts one channel tab: a two-column grid with pull-to-refresh, fed by a ChannelPresenter that
 * the fragment builds itself. onCreateView binds the views, sets up the grid, builds the presenter
 * with its repositories and binds itself as the View. Only then does it ask for the branding color
 * and socket updates. Channels load on every resume, on pull-to-refresh and on each socket notice,
 * and each new list is filtered again by the last search text. onDestroyView unbinds the views and
 * the presenter, after which onNewUnseenChannel does nothing.
 */
package com.belredex.allysian.ui.channel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecorationChannel;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import java.util.List;

public class ChannelTabsFragment extends Fragment implements ChannelPresenter.View {
    /**
     * This key holds the tab position, which the presenter reads as follow_id; 0 means all
     * channels.
     */
    private static final String ARG_FOLLOW_ID = "ARG_FOLLOW_ID";
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rvChannels)
    RecyclerView rvChannels;

    private ChannelGridAdapter adapter;
    private ChannelPresenter channelPresenter;
    private Unbinder unbinder;
    private int positionTabs = 0;
    /**
     * Holds the last query from filterTabFragment, kept so that fresh data can be narrowed again.
     */
    private String searchKey;

    private ImageLoader imageLoader;

    /**
     * Target size in pixels that showImage passes to the image loader.
     */
    private int showHeight, showWidth;

    public static ChannelTabsFragment newInstance(int positionTabs) {
        Bundle args = new Bundle();
        args.putInt(ARG_FOLLOW_ID, positionTabs);
        ChannelTabsFragment fragment = new ChannelTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ChannelTabsFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_channel_list, container, false);
        // The views must be bound before setupRecyclerView, which uses rvChannels and
        // refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        positionTabs = getArguments().getInt(ARG_FOLLOW_ID);
        setupRecyclerView();

        ServerAPI serverAPI = Dependencies.getServerAPI();
        ChannelDataRepository channelDataRepository = new ChannelDataRepository(serverAPI);
        WhiteLabelDataRepository whiteLabelDataRepository = new WhiteLabelDataRepository(getContext());
        GetBrandingColor getBrandingColor = new GetBrandingColor(whiteLabelDataRepository, new JobExecutor(), new UIThread());
        this.channelPresenter = new ChannelPresenter(channelDataRepository, getBrandingColor);
        // Binding first lets the two calls that follow find this fragment through view().
        channelPresenter.bindView(this);
        channelPresenter.getGetBrandingColor();
        channelPresenter.listenSocketEvent();

        return view;
    }

    private void setupRecyclerView() {
        final int decorationPadSide = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_right);
        final int decorationPadBot = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_channel_bottom);
        // Converts 110 dp to pixels; at a display density of 3.0 that is 330.
        showHeight  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getActivity().getResources().getDisplayMetrics());
        // Gives the width of one grid column: half the screen width less the side padding. A 1080
        // px screen with 24 px of padding gives 540 - 24 = 516.
        showWidth = (UIUtils.getScreenWidth(getActivity().getApplicationContext()) / 2) - decorationPadSide ;
        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        rvChannels.addItemDecoration(new SpaceItemDecorationChannel(0, decorationPadSide, 0, decorationPadBot));


        GridLayoutManager layoutManager = new GridLayoutManager(rvChannels.getContext(), 2);
        rvChannels.setLayoutManager(layoutManager);
        adapter = new ChannelGridAdapter(LayoutInflater.from(getContext()), this);
        rvChannels.setAdapter(adapter);
        rvChannels.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(refreshLayout));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.pd_blue);
    }

    public void filterTabFragment(String query) {
        searchKey = query;
        // Filtering runs against the adapter's full copy of the list, so a shorter query widens
        // the results again.
        adapter.getFilter().filter(query);
    }

    @Override
    public void onResume() {

        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Passing false keeps the current list visible while it reloads, unless no list has been
        // shown yet.
        channelPresenter.getChannels(positionTabs, false);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    public void onNewUnseenChannel() {
        // The presenter is null after onDestroyView, so a late socket notice is ignored.
        ChannelPresenter presenter = channelPresenter;
        if (presenter != null) {
            presenter.getChannels(positionTabs, false);
        }
    }


    @Override
    public void showContentUi(List<CChannel> dataSource) {
        Activity activity = getActivity();
        if (activity != null) {
            // Runs on the UI thread and checks the views first, since unbind sets them to null
            // once the view is destroyed.
            activity.runOnUiThread(() -> {
                if (refreshLayout != null && adapter != null) {
                    refreshLayout.setRefreshing(false);
                    // setDataSource shows the full list again, so any active search has to be
                    // applied again to it.
                    adapter.setDataSource(dataSource);
                    if(searchKey != null && !searchKey.equals("")){
                        adapter.getFilter().filter(searchKey);
                    }
                }
            });

        }
    }

    @Override
    public void setBrandingColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        refreshLayout.setColorSchemeColors(Color.parseColor(color));
    }

    @Override
    public void showLoadingContentUi() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(true);
            });
        }
    }

    @Override
    public void showErrorContentUi() {

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // The views are released first. The presenter is unbound after them, which also ends its
        // socket notices.
        unbinder.unbind();
        if (imageLoader != null) {
            imageLoader.clearCache();
            imageLoader = null;
        }
        if (channelPresenter != null) {
            channelPresenter.unbindView(this);
            channelPresenter = null;
        }
        super.onDestroyView();
    }

    /**
     * The presenter uses this context for its network check and its offline toast. It is null once
     * the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Passing true makes the presenter show the spinner even when a list is already on screen.
     */
    @Override
    public void onRefresh() {
        channelPresenter.getChannels(positionTabs, true);
    }

    @Override
    public void showImage(String thumbnail, ImageView ivImage, float ratio) {
        imageLoader.DisplayImage(thumbnail, ivImage, ratio, showWidth, showHeight);
    }
}
