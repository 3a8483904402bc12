/*
 * Shows one training tier: a cover image, a list whose first row is a tier header followed by its
 * published posts, and a loading spinner. The tier and level come from the extras that
 * getCallingIntent builds. Each onResume shows the stored posts at once and asks
 * TrainingDetailPresenter to refresh from the server. The presenter then calls updateViewPosts and
 * hideLoadingView, which reload the tier from storage. Tapping a post opens it only when the
 * device is online and neither the post nor the tier is locked or unpaid.
 */
package com.belredex.allysian.ui.training.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.training.TPost;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.training.post.ScrollPositionObserver;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import ul.ui.ListViewWithPosition;

public class TrainingDetailsActivity extends BaseActivity implements TrainingDetailPresenter.View {

    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(R.id.listView)
    ListViewWithPosition listView;
    @BindView(R.id.imgCover)
    ImageView imgCover;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.layoutImage)
    FrameLayout layoutImage;
    @BindView(R.id.tvImageTitle)
    TextView tvImageTitle;
    @BindView(R.id.viewMidLayer)
    View viewMidLayer;

    @BindView(R.id.tv_NoLesson)
    TextView tv_NoLesson;

    /**
     * Looked up by its hash key from the intent. setup and onItemClick dereference it, so it must
     * resolve before onResume runs.
     */
    private Tier tier;
    private String levelId;

    /**
     * Published posts of the tier, in the order the adapter shows them after its header row.
     */
    private List<TPost> TPostList;

    private TrainingDetailsAdapter adapter;

    private TrainingDetailPresenter trainingDetailPresenter;

    /**
     * The extra keys set here must match the ones onCreate reads back.
     */
    public static Intent getCallingIntent(Context context, String tierhash, String levelId) {
        Intent intent = new Intent(context, TrainingDetailsActivity.class);
        intent.putExtra("tierhash", tierhash);
        intent.putExtra("level_id", levelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Carefully, call overridePendingTransition after super.onCreate():
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // Without extras, tier and levelId stay null.
        if (getIntent().getExtras() != null) {
            tier = Tier.getByHasKey(getIntent().getExtras().getString("tierhash"));
            levelId = getIntent().getExtras().getString("level_id");
        }

        setContentView(R.layout.activity_training_details);
        ButterKnife.bind(this);

        ServerAPI serverAPI = Dependencies.getServerAPI();

        List<String> keys = new ArrayList<>();
        keys.add("complete");
        setBadgeKeys(keys);

        // The presenter is bound to this activity as its view before onResume starts any request.
        TrainingDataRepository trainingRepository = new TrainingDataRepository(serverAPI);
        trainingDetailPresenter = new TrainingDetailPresenter(trainingRepository);
        trainingDetailPresenter.bindView(this);


        ScrollPositionObserver trainingScrollChangeObserver =
                new ScrollPositionObserver(this, listView, layoutImage, imgCover, tvImageTitle, viewMidLayer);
        // Registered on the list's view tree, so the observer runs on every scroll change, with
        // the header views it was given.
        listView.getViewTreeObserver().addOnScrollChangedListener(trainingScrollChangeObserver);

        setColorFilterWhiteLabel(btnBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a post reloads its state from the server.
        setup();
        Timber.e("TrainingDetailsActivity");
    }


    private void setup() {
        AWSUtils.displayImage(this, imgCover, null, tier.image_path, tier.image_name_large);

        listView.setOnItemClickListener(this);

        getModuleList();
    }

    /**
     * The server request completes asynchronously, so the list is filled right away from the
     * stored tier. The adapter is created once and afterwards only given the new list.
     */
    private void getModuleList() {
        trainingDetailPresenter.getTrainingPosts(levelId, tier.tier_id, tier);

        tvImageTitle.setText(tier.title);

        TPostList = getPublishedPostsFromTier(tier);

        if (TPostList != null) {
            // Binding data
            if (adapter == null) {
                adapter = new TrainingDetailsAdapter(this, TPostList, tier);
                listView.setAdapter(adapter);
            } else {
                adapter.setList(TPostList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (!CommonUtils.isNetworkOnline(this)) {
            Toast.makeText(this, R.string.errors_connection, Toast.LENGTH_SHORT).show();
            return;
        }
        // Position 0 is the header row that the adapter adds when a tier is set, so post i sits at
        // index i - 1. For example, tapping position 3 opens TPostList.get(2).
        if (i == 0 || i > TPostList.size()) {//click on the header
            return;
        } else {//click on the list
            final TPost post = TPostList.get(i - 1);
            // A post counts as locked when it is flagged, when it is priced and not purchased (a
            // null purchased counts as not purchased), or when the tier is priced and unpurchased.
            // For example, a price of 5 with purchased null shows the dialog. The adapter's lock
            // icon uses the same rule.
            if (post.isLocked || (post.getPrice() > 0 && (post.purchased == null || !post.purchased)) || (!tier.purchased && tier.getPrice() > 0)) {
                DialogFactory.createDialogWithInfo(
                        getContext(),
                        null,
                        getContext().getString(R.string.payment_currently_locked)
                ).show();
            } else {
                Navigator.openTrainingPostDetail(this,
                        levelId,
                        tier.tier_id,
                        tier.title,
                        post.post_id,
                        post.isCompleted);
            }
        }
    }

    @Override
    public void onPause() {
        // Sets the reverse slide animation for leaving this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();

    }

    public void goBack(View view) {
        finish();
    }

    /**
     * Keeps only posts with isPublished set, in their original order. It returns an empty list,
     * not null, when the tier has no posts.
     */
    private List<TPost> getPublishedPostsFromTier(Tier tier) {
        List<TPost> listPost = new ArrayList<>();
        List<TPost> list = tier.posts();
        if (list != null && list.size() > 0) {
            for (TPost post : list) {
                if (post.isPublished) {
                    listPost.add(post);
                }
            }
        }
        return listPost;
    }

    @Override
    public void updateViewPosts() {
        // Re-reads the tier by its hash key so that posts written during the presenter's parsing
        // replace the old instance.
        tier = Tier.getByHasKey(tier.hashkey);
        TPostList = getPublishedPostsFromTier(tier);
        if (adapter == null) {
            adapter = new TrainingDetailsAdapter(this, TPostList, tier);
            listView.setAdapter(adapter);
        } else {
            adapter.setList(TPostList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingView() {
        if (progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingView() {
        if (progressBar != null){
            progressBar.setVisibility(View.GONE);
        }

        // The presenter calls this right after updateViewPosts, so the empty message reflects the
        // refreshed list.
        if (tv_NoLesson != null) {
            if (TPostList == null || TPostList.size() == 0) {

                tv_NoLesson.setText(Html.fromHtml(getString(R.string.txt_no_lesson)));
                tv_NoLesson.setVisibility(View.VISIBLE);
            } else {
                tv_NoLesson.setVisibility(View.GONE);
            }
        }
    }
}
