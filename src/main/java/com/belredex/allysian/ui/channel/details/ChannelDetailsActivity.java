/*
 * Hosts the channel detail screen. It builds repositories from the shared ServerAPI, binds a
 * ChannelDetailPresenter to itself, and renders whatever the presenter pushes back through the
 * View callbacks. The channel header is a separately inflated layout handed to
 * ChannelDetailAdapter. That adapter sits inside an EndlessRecyclerViewAdapter, which asks for the
 * next page through onLoadMoreRequested. Every resume reloads posts for the current page and
 * reports the channel as opened. A FinishChannelEvent on the RxBus closes the activity, and
 * onDestroy releases the presenter and the bus subscription.
 */
package com.belredex.allysian.ui.channel.details;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ChannelDetail;
import com.belredex.allysian.data.entities.Post2;
import com.belredex.allysian.data.repository.ChannelDataRepository;
import com.belredex.allysian.data.repository.TaskDataRepository;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.TaskRepository;
import com.belredex.allysian.event_bus.rxbus.RxBusPublishBehavior;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.FinishChannelEvent;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import timber.log.Timber;

/**
 * Acts as its own item listener, header follow listener, presenter View and load-more listener, so
 * all of these callbacks arrive on this one instance.
 */
public class ChannelDetailsActivity extends BaseActivity implements ChannelDetailAdapter.OnItemClickListener,
        ChannelDetailsHeaderLayout.OnFollowClickListener, ChannelDetailPresenter.View, EndlessRecyclerViewAdapter.RequestToLoadMoreListener {

    @BindView(R.id.layoutImage)
    FrameLayout layoutImage;

    @BindView(R.id.imgCover)
    ImageView imgCover;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.tvImageTitle)
    TextView tvImageTitle;

    @BindView(R.id.rvChannelFollow)
    RecyclerView rvChannelFollow;
    @BindView(R.id.pbChannelFollow)
    ProgressBar pbChannelFollow;


    @BindView(R.id.viewMidLayer)
    View viewMidLayer;


    // region Fields
    private ChannelDetailAdapter adapter;
    private ChannelDetailsHeaderLayout channelDetailsHeaderLayout;
    private ChannelDetailPresenter channelDetailPresenter;
    /**
     * Screen width in pixels. Together with showHeight it is the target size for list images
     * loaded through showImage.
     */
    private int showWidth;
    private Dialog loadingDialog;

    private ImageLoader imageLoader;
    /**
     * Rebuilt on each showChannelPostUi call and then set as the adapter's data source.
     */
    private ArrayList<Post2> allPosts;
    /**
     * The last page requested. It starts at 1 and grows only in onLoadMoreRequested; onResume
     * requests this page again.
     */
    private int currentPage = 1;
    /**
     * Whether the last post response reported a next page; onLoadMoreRequested checks it.
     */
    private boolean isNext;
    private int showHeight;
    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;
    /**
     * Kept so onDestroy can unsubscribe from the bus.
     */
    private Subscription finishChannelSubscription;

    @BindView(R.id.channel_detail_animator)
    BetterViewAnimator animator;
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_channel_details);
        // Runs after setContentView so the layout's views exist.
        setupRecyclerView();

        ServerAPI serverAPI = Dependencies.getServerAPI();
        TaskRepository taskRepository = new TaskDataRepository(serverAPI);
        ChannelRepository channelRepository = new ChannelDataRepository(serverAPI);

        List<String> badgeKeys = new ArrayList<>();
        badgeKeys.add("complete");
        setBadgeKeys(badgeKeys);
        // One loading dialog is created up front and reused for every follow and unsubscribe
        // request.
        loadingDialog = DialogFactory.createLoadingDialog(this, "");
        channelDetailPresenter = new ChannelDetailPresenter(taskRepository, channelRepository);
        // Order matters: the view must be bound before getIntentData reads the intent through it,
        // and channelId must be set before getChannelDetail parses it.
        channelDetailPresenter.bindView(this);
        channelDetailPresenter.getIntentData();
        channelDetailPresenter.getChannelDetail();
        setColorFilterWhiteLabel(backBtn);
        // Closes this screen when any FinishChannelEvent is published on the bus.
        finishChannelSubscription = RxBusPublishBehavior.getInstance().toObservable().subscribe(o -> {
            if (o instanceof FinishChannelEvent) {
                finish();
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // This also runs on the first resume, so the posts request goes out alongside the channel
        // detail request started in onCreate.
        channelDetailPresenter.callGetChannelPost(currentPage);
        channelDetailPresenter.updateOpenStatusChannel();
        Timber.e("ChannelDetailsActivity");
    }

    private void setupRecyclerView() {
        // 150dp converted to pixels; at a density of 2.0 this is 300.
        showHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
                getResources().getDisplayMetrics());
        showWidth = UIUtils.getScreenWidth(getApplicationContext());

        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChannelDetailsActivity.this, RecyclerView.VERTICAL, false);
        rvChannelFollow.setLayoutManager(linearLayoutManager);
        adapter = new ChannelDetailAdapter(getLayoutInflater());
        // The endless wrapper handles load-more and calls back into this activity; the inner
        // adapter holds the posts.
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), adapter, this);
        adapter.setOnItemClickListener(this);
        rvChannelFollow.setAdapter(mEndlessRecyclerViewAdapter);
        // Inflated with the RecyclerView as parent only for layout params (attachToRoot is false),
        // then handed to the adapter as its header.
        channelDetailsHeaderLayout = (ChannelDetailsHeaderLayout) getLayoutInflater()
                .inflate(R.layout.channel_detail_title, rvChannelFollow, false);
        adapter.setChannelDetailsHeaderLayout(channelDetailsHeaderLayout);
        channelDetailsHeaderLayout.setOnFollowListener(this);

        // Moves the cover image, title and mid layer in response to scroll changes on the list's
        // view tree.
        ScrollPositionObserver scrollPositionObserver = new ScrollPositionObserver(this, rvChannelFollow,
                layoutImage, imgCover, tvImageTitle, viewMidLayer);
        rvChannelFollow.getViewTreeObserver().addOnScrollChangedListener(scrollPositionObserver);
    }

    // region Event Listener
    @OnClick(R.id.flBack)
    public void OnClickBack(View view) {
        super.onBackPressed();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's data source. A locked post shows an information dialog
        // instead of opening.
        if (((Post2) adapter.getDataSource().get(position)).locked) {
            DialogFactory.raiseDialogSingleButton("", this.getString(R.string.msg_content_is_locked), this, getString(R.string.okay));
        } else {
            // The presenter then decides by price and follow state whether to open the post or ask
            // for a subscription.
            channelDetailPresenter.openChannelPostDetail(position);
        }
    }

    @Override
    public void showImage(String url, ImageView imageView, float vrad) {
        imageLoader.DisplayImage(url, imageView, vrad, showWidth, showHeight);
    }

    /**
     * Yes cancels the dialog and opens the post with the given channel id and title; No only
     * closes the dialog.
     */
    public void showDialog(String id, Post2 post, String channelTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.fragment_login_new_seventh__refer_confirm);
        builder.setMessage(getString(R.string.message_question_confirm_channel, post.title, post.price))
                .setCancelable(true)

                .setNegativeButton(R.string.dialog_no_button_title, (dialog, id1) -> {

                })
                .setPositiveButton(R.string.dialog_yes_button_title, (dialog, id1) -> {
                    dialog.cancel();
                    Navigator.openChannelPostDetail(ChannelDetailsActivity.this, id, post.id, channelTitle);
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onFollowClicked() {
        channelDetailPresenter.onFollowClicked();
    }
    // endregion

    // region ChannelDetailPresenter.View
    @Override
    public void showLoadingContentUi() {
        // ignore
    }

    @Override
    public void showContentUi(ChannelDetail result) {
        // runOnUiThread runs the block immediately when already on the main thread, and posts it
        // there otherwise.
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            animator.setDisplayedChildId(R.id.channel_detail_content);
            channelDetailsHeaderLayout.setData(result);
            tvImageTitle.setText(result.title);
            // The medium-size image name, when present, replaces the full image name.
            Uri uri = AWSUtils.getUri(result.image_path, result.image_name);
            if (!TextUtils.isEmpty(result.image_name_med)) {
                uri = AWSUtils.getUri(result.image_path, result.image_name_med);
                Timber.d(uri.toString());
            }
            int width = UIUtils.getScreenWidth(getApplicationContext());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 145,
                    getResources().getDisplayMetrics());
            try {
                Float.parseFloat(result.image_vrad);
            } catch (Exception e) {
                // ignore
            }
            // Rebuilds the URL from scheme, authority and path only, so any query string or
            // fragment of the Uri is dropped.
            String url = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            // Loaded at screen width by 145dp with centerInside: transparent while loading, gray
            // on error.
            Glide.with(this)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(android.R.color.transparent)
                            .override(width, height)
                            .centerInside()
                            .error(R.color.place_holder_gray))
                    .into(imgCover);
        });

    }

    @Override
    public void showChannelDetailFail() {
        Toast.makeText(this, R.string.message_error_channel_detail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHeaderChannelFollowUi(ChannelDetail channel) {
        runOnUiThread(() -> {
            // Closes the loading dialog shown by showLoadingHeaderChannelFollowUi before
            // refreshing the header with the updated follow state.
            loadingDialog.dismiss();
            channelDetailsHeaderLayout.setData(channel);
        });
    }

    @Override
    public void showLoadingHeaderChannelFollowUi() {
        loadingDialog.show();
    }

    @Override
    public void showErrorHeaderChannelFollowUi() {
        loadingDialog.dismiss();
    }

    @Override
    public void showChannelPostUi(List<Post2> posts, int totalItems, boolean isNext) {
        // posts is the presenter's full accumulated list, so each call replaces the adapter
        // contents instead of appending to them.
        this.isNext = isNext;
        allPosts = new ArrayList<>();
        if (posts != null) {
            // Sorted in place, highest order first, so the presenter's list (which
            // openChannelPostDetail indexes by row) matches the rows shown.
            Collections.sort(posts, (o1, o2) -> o2.order - o1.order);
            allPosts.addAll(posts);
        }

        adapter.setIsNext(isNext);
        // Tells the endless wrapper that the page has arrived and whether more may follow.
        mEndlessRecyclerViewAdapter.onDataReady(isNext);
        pbChannelFollow.setVisibility(View.GONE);
        adapter.setDataSource(allPosts);
    }

    @Override
    public void showLoadingChannelPostUi() {
        pbChannelFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorChannelPostUi() {
        if (pbChannelFollow != null) {
            pbChannelFollow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialogConfirmWithPriceUi(ChannelDetail channel) {
        // The dialog's layout must contain a view with id btnSubscribe, or findViewById returns
        // null.
        Dialog dialog = DialogFactory.createDialogConfirmWithPrice(this, channel.title, channel.price);
        dialog.show();
        dialog.findViewById(R.id.btnSubscribe).setOnClickListener(v1 -> {
            dialog.dismiss();
            channelDetailPresenter.callUserFollowsPost();
        });
    }

    // endregion

    @Override
    protected void onDestroy() {
        // Unbinds the presenter so later presenter calls see no view. The bus subscription and the
        // image loader cache are released here too.
        channelDetailPresenter.unbindView(this);
        if (finishChannelSubscription != null) finishChannelSubscription.unsubscribe();
        if (imageLoader != null) imageLoader.clearCache();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Ignored once the last response reported no next page. Otherwise currentPage goes up, for
        // example from 1 to 2, and that page is fetched and appended by the presenter.
        if (isNext) {
            currentPage++;
            channelDetailPresenter.callGetChannelPost(currentPage);
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which getIntentData casts to Activity.
        return this;
    }
}
