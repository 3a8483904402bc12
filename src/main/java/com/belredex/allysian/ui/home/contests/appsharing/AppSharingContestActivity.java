/*
 * Shows one sharing contest: a header, a paged leaderboard with pull-to-refresh, and a button that
 * shares an app link. onCreate reads the contest id from the intent and looks up that contest's
 * ViralityContestItem from ViralityContestManager. The presenter does the same lookup, and the
 * activity rereads leaderBoardUserList and leaderBoardResponse from its own reference after each
 * presenter callback, so both lookups need to yield the item the presenter fills. A share opens a
 * Branch short link in a chooser started for result, and onActivityResult reports the share
 * through the presenter. onDestroy calls release, which unregisters listeners, unbinds the
 * presenter and nulls the views.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.viralitycontest.ViralityContest;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.SharingContestsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestItem;
import com.belredex.allysian.ui.home.contests.appsharing.manager.ViralityContestManager;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoader;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;
import com.belredex.allysian.utils.ShareUtils;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

public class AppSharingContestActivity extends BaseActivity implements AppSharingContestPresenter.View {

    /**
     * Passed to startActivityForResult in createDeepLinkForAppSharing and matched in
     * onActivityResult to report a share.
     */
    private static final int APP_SHARE_REQUEST_CODE = 101;

    @BindView(R.id.txtTitleAddressBook)
    AppCompatTextView txtTitleAddressBook;
    @BindView(R.id.rvAppSharing)
    RecyclerView rvAppSharing;
    @BindView(R.id.ivBackStore)
    ImageButton ivBackStore;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    //datas
    private int contest_id;
    /**
     * Holds the contest state that is shown. It is registered with this activity in onCreate and
     * unregistered in release; it may be null when the manager has no item for the id.
     */
    private ViralityContestItem viralityContestItem;
    private BranchUniversalObject branchUniversalObject;
    // for sharing contest
    private AppSharingContestAdapter adapter;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;
    private AppSharingHeader appSharingHeader;
    /**
     * Page size for every leaderboard request: the first load, load-more and refresh.
     */
    private int PAGE_SIZE = 10;
    private ImageLoader imageLoader;
    /**
     * Pixel sizes computed once in setUpImageLoader and passed to the image loader as target
     * decode sizes.
     */
    private int imageHeight, imageWidth, bannerWidth, bannerHeight, avatarSize;
    /**
     * Created lazily on the first share and reused afterwards.
     */
    private Dialog loadingDialog;
    private AppSharingContestPresenter sharingContestPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_app_sharing_contest);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras contest_id stays 0, and without this key it becomes -1. Either value
            // reaches the manager lookup as is.
            contest_id = bundle.getInt("virality-contest-id", -1);
        }
        // May return null. In that case the header and list stay empty and requestLeaderBoard
        // returns early.
        viralityContestItem = ViralityContestManager.getsInstance().getViralityContestItem(contest_id);
        ServerAPI serverAPI = Dependencies.getServerAPI();
        SharingContestsDataRepository sharingContestsRepository = new SharingContestsDataRepository(serverAPI);
        GetBrandingColor getBrandingColor = new GetBrandingColor(new WhiteLabelDataRepository(getContext()), new JobExecutor(), new UIThread());
        sharingContestPresenter = new AppSharingContestPresenter(contest_id, getBrandingColor, sharingContestsRepository);
        // bindView has to come before getBrandingColor, because the branding subscriber calls
        // view() to deliver the color.
        sharingContestPresenter.bindView(this);
        sharingContestPresenter.getBrandingColor();
        setUpImageLoader();
        // Creates the adapter and header that the lines below use at once, so it has to run before
        // them.
        setupRecyclerView();

        // Shows any cached contest and leaderboard right away, before the network request below
        // returns.
        if (viralityContestItem != null) {
            viralityContestItem.register(this);
            if (viralityContestItem.viralityContest != null) {
                appSharingHeader.bindData(viralityContestItem);
                adapter.setTypeOfAction(viralityContestItem.viralityContest.type_of_action);
                adapter.setMainColor(viralityContestItem.viralityContest.main_contest_color);
            }

            if (viralityContestItem.leaderBoardUserList.size() > 0) {
                adapter.setDataSource(viralityContestItem.leaderBoardUserList);
            }

        }

        // Requests the first page. Because it is not a refresh, the presenter skips the request
        // when the cached list already holds leaderBoardResponse.count entries.
        sharingContestPresenter.requestLeaderBoard(contest_id, PAGE_SIZE, false);

    }

    private void setUpImageLoader() {
        // Converts dp to pixels. For example, 45dp at density 2.0 gives 90px.
        avatarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        bannerHeight = bannerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 310, getResources().getDisplayMetrics());
        // Large images are decoded at the full screen width and a height of 310dp.
        imageWidth = UIUtils.getScreenWidth(getApplicationContext());

        imageLoader = ImageLoaderManager.getInstance().getImageLoader();
    }

    private void setupRecyclerView() {
        // Every leaderboard holder receives the item's user, or null when no item was found.
        adapter = new AppSharingContestAdapter(LayoutInflater.from(getContext()), viralityContestItem != null ? viralityContestItem.user : null, this);
        // Wraps the adapter for paging, with this activity as the load-more listener.
        endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), adapter, this, R.layout.item_loading_with_text, false);
        rvAppSharing.setAdapter(endlessRecyclerViewAdapter);
        rvAppSharing.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvAppSharing.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(swipeRefreshLayout));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.pd_blue);
        // Inflated against rvAppSharing without being attached, then given to the adapter, which
        // returns it as the position-0 holder.
        appSharingHeader = (AppSharingHeader) getLayoutInflater().inflate(R.layout.layout_app_share_contest, rvAppSharing, false);
        appSharingHeader.setListenerAppSharing(this);
        adapter.setAppSharingHeader(appSharingHeader);
        // The title is set only when the contest is loaded. An empty or null title shows as "".
        if (viralityContestItem != null && viralityContestItem.viralityContest != null)
            txtTitleAddressBook.setText(!TextUtils.isEmpty(viralityContestItem.viralityContest.title) ? viralityContestItem.viralityContest.title : "");
    }

    @Override
    public void setupBrandingColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse. "#FF0000",
        // for example, parses to opaque red.
        int colorResult = Color.parseColor(color);
        ivBackStore.setColorFilter(colorResult);
    }

    @Override
    public void showErrorUi(Throwable e) {
        // This null check is needed because release sets swipeRefreshLayout to null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Passes false to the wrapper, the same flag that showDataLeaderBoard passes once every
        // entry is loaded.
        endlessRecyclerViewAdapter.onDataReady(false);
    }

    @Override
    public void showDataLeaderBoard() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        appSharingHeader.bindData(viralityContestItem);
        adapter.setTypeOfAction(viralityContestItem.viralityContest.type_of_action);
        adapter.setDataSource(viralityContestItem.leaderBoardUserList);
        // More pages are signalled while fewer entries are loaded than the server count. For
        // example, 20 of 35 passes true and 35 of 35 passes false.
        if (viralityContestItem.leaderBoardUserList.size() < viralityContestItem.leaderBoardResponse.count) {
            endlessRecyclerViewAdapter.onDataReady(true);
        } else
            endlessRecyclerViewAdapter.onDataReady(false);
    }

    @Override
    public void showLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public void onBackPressed() {
        // Lets the loading dialog handle back first, then the activity still runs its default back
        // handling.
        if (loadingDialog != null) {
            loadingDialog.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void showAvatar(String url, ImageView imageView, float round) {
        imageLoader.DisplayImage(url, R.drawable.icn_empty_avatar, imageView, round, avatarSize, avatarSize);
    }

    @Override
    public void detailProfile(UserDBEntity entity, int position) {
        // Maps the database entity to get user_id for the profile screen.
        UserEntity userEntity = new UserEntity().mapper(entity);
        Navigator.openUserProfile(AppSharingContestActivity.this, userEntity.user_id);
    }

    @OnClick({R.id.ivBackStore})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackStore:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onClickShare(ViralityContest viralityContest) {
        // Does nothing for a null contest. Otherwise it re-looks up the item if it is missing
        // before building the link.
        if (viralityContest != null) {
            showLoadingDialog();
            if (viralityContestItem == null)
                viralityContestItem = ViralityContestManager.getsInstance().getViralityContestItem(contest_id);
            // An empty or null shared_screen_message becomes "" and is passed as the link title.
            createDeepLinkForAppSharing(!TextUtils.isEmpty(viralityContest.shared_screen_message) ? viralityContest.shared_screen_message : "");
        }
    }

    @Override
    public void onClickTermCondition(String termCondition) {
        // An empty or null terms value is replaced by a single space before the web view opens.
        String url = TextUtils.isEmpty(termCondition) ? " " : termCondition;
        Navigator.openSkyLabWebView(getContext(), url, getString(R.string.txt_terms_and_conditions));
    }

    @Override
    public void showSmallImage(String imageUri, ImageView imageView, float roundDP) {
        // Banners use a transparent placeholder, while avatars use icn_empty_avatar.
        imageLoader.DisplayImage(imageUri, android.R.color.transparent, imageView,
                roundDP, bannerWidth, bannerHeight);
    }

    @Override
    public void showLargeImage(String imageUri, ImageView imageView, float roundDP) {
        imageLoader.DisplayImage(imageUri, imageView, roundDP, imageWidth, imageHeight);
    }

    @Override
    public void showAvatarLeaderBoard(String url, ImageView imageView, float round) {
        imageLoader.DisplayImage(url, imageView, round, avatarSize, avatarSize);
    }

    /**
     * Runs from onDestroy. It clears refresh state and listeners, detaches from the contest item,
     * closes the dialog and nulls fields, so the null checks in the other callbacks skip work
     * afterwards.
     */
    private void release() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout = null;
        }
        if (viralityContestItem != null) {
            viralityContestItem.unRegister(this);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (rvAppSharing != null) {
            rvAppSharing.clearOnScrollListeners();
            rvAppSharing.removeAllViewsInLayout();
        }
        if (endlessRecyclerViewAdapter != null) {
            endlessRecyclerViewAdapter.remove();
        }
        endlessRecyclerViewAdapter = null;
        if (appSharingHeader != null)
            appSharingHeader.remove();
        sharingContestPresenter.unbindView(this);
        // Clears the image loader's cache, which was fetched from the shared ImageLoaderManager in
        // setUpImageLoader.
        imageLoader.clearCache();
        rvAppSharing = null;
        viralityContestItem = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the chooser is reported as one share.
        if (requestCode == APP_SHARE_REQUEST_CODE) {
            UserDBEntity userDBEntity = UserDBEntity.get();
            // postId is contest_id clamped to at least 0. For example, -1 from a missing extra is
            // sent as "0".
            int postId = contest_id + 0;
            if (postId <= 0) {
                postId = 0;
            }
            int shareNumber = 1;
            String shareType = "home_share";
            String destination = "email";

            // Reports a single share of type home_share with destination email.
            sharingContestPresenter.setSharedContent(userDBEntity.user_id, String.valueOf(postId), shareNumber, shareType, destination);
        }
    }

    private void showLoadingDialog() {
        if (null == loadingDialog) {
            loadingDialog = DialogFactory.createSimpleLoadingDialog(AppSharingContestActivity.this);
        }

        // runOnUiThread runs at once when already on the main thread and otherwise posts to it.
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        });

    }

    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }

    // sharing contest
    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page with a non-refresh request, using the loaded contest's id when
        // one is available.
        sharingContestPresenter.requestLeaderBoard(currentContestId(), PAGE_SIZE, false);
    }

    @Override
    public void updateLeader(int idContest) {
        // Does the same list update as showDataLeaderBoard, but without stopping the refresh
        // spinner or rebinding the header. idContest is not used.
        adapter.setTypeOfAction(viralityContestItem.viralityContest.type_of_action);
        adapter.setDataSource(viralityContestItem.leaderBoardUserList);
        if (viralityContestItem.leaderBoardUserList.size() < viralityContestItem.leaderBoardResponse.count) {
            endlessRecyclerViewAdapter.onDataReady(true);
        } else
            endlessRecyclerViewAdapter.onDataReady(false);
    }

    @Override
    public void updateUI(int idContest) {
        if (viralityContestItem != null && viralityContestItem.viralityContest != null) {// update data on header
            // Rebinds the header only when the update is for the contest that is shown.
            if (idContest == viralityContestItem.viralityContest.id) {
                appSharingHeader.bindData(viralityContestItem);
            }
        }
    }

    @Override
    public void closeContest() {
        if (viralityContestItem != null && viralityContestItem.viralityContest != null) {// update data on header
            appSharingHeader.bindData(viralityContestItem);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh makes the presenter reset pageIndex to 0, so it fetches page 1 again.
        sharingContestPresenter.requestLeaderBoard(currentContestId(), PAGE_SIZE, true);
    }

    /**
     * Prefers the loaded contest's id over the intent extra, and falls back to the extra when
     * nothing is loaded.
     */
    private int currentContestId() {
        if (viralityContestItem != null && viralityContestItem.viralityContest != null) {
            return viralityContestItem.viralityContest.id;
        }
        return contest_id;
    }

    private void createDeepLinkForAppSharing(String title) {
        branchUniversalObject = ShareUtils.appLink(UserDBEntity.get(), title);
        // The callback always hides the loading dialog first. When there is an error, nothing else
        // happens.
        branchUniversalObject.generateShortUrl(this, new LinkProperties(), (url, error) -> {
            hideLoadingDialog();
            if (error == null) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The message is built from a string resource with the app name and the short URL.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friends_text_message_send, getString(R.string.app_name), url));
                startActivityForResult(Intent.createChooser(sendIntent, getString(R.string.dialog_share_options_plain_text)), APP_SHARE_REQUEST_CODE);
            }
        });
    }
}
