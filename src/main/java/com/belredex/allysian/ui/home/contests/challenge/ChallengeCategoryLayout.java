/*
 * Shows the current challenge category and its challenges with progress, all wired up in
 * onFinishInflate. Two requests start there. The category list's first entry becomes the
 * ChallengeManager's current contest and sets the title. The branding color builds the adapter,
 * which then triggers the completions fetch. Shared state lives in the ChallengeManager singleton:
 * the current contest, the selected completion and the completion list that gets rendered. The
 * layout registers with that manager, so clear must be called to unregister it and drop the
 * subscription.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.Challenge;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletion;
import com.belredex.allysian.data.repository.ChallengesDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.home.contests.challenge.manager.ChallengeManager;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ProgressRequestBody;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.downloadimage.ImageLoaderManager;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The challenges card of the home feed: the current challenge category and its challenges with
 * their progress (ChallengeCompletionsPresenter). Tapping a challenge opens its steps in
 * ChallengeStepActivity. Inflated from layout_challenger_at_home.
 */
public class ChallengeCategoryLayout extends LinearLayout implements ChallengeCompletionsPresenter.ChallengeCompletionsView {

    private TextView titleTextView;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ChallengeCompletionsPresenter presenter;
    private ChallengeCompletionsAdapter adapter;
    /**
     * A shared singleton, so the contest and completion written here outlive this view.
     */
    private final ChallengeManager challengeManager = ChallengeManager.getInstance();
    private ChallengesDataRepository repository;
    private Subscription categorySubscription;

    public ChallengeCategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleTextView = findViewById(R.id.challenge_category_title);
        recyclerView = findViewById(R.id.challenge_category_recycler_view);
        progressBar = findViewById(R.id.challenge_category_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // With nested scrolling off, the list moves with the enclosing feed rather than scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);

        repository = new ChallengesDataRepository(Dependencies.getServerAPI());
        presenter = new ChallengeCompletionsPresenter(repository,
                new GetBrandingColor(new WhiteLabelDataRepository(getContext()), new JobExecutor(), new UIThread()));
        presenter.bindView(this);
        // Only clear undoes this registration.
        challengeManager.registerChallenge(this);
        loadCategory();
        // The list is built once the branding color arrives, since the adapter needs it.
        presenter.getBrandingColor();
    }

    /**
     * The first category is the current contest, which ChallengeStepActivity reads.
     */
    private void loadCategory() {
        categorySubscription = repository.getChallengeCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An empty or null result leaves the previous contest and title in place.
                    // Errors are only printed.
                    if (response.results != null && !response.results.isEmpty()) {
                        challengeManager.challengeContest = response.results.get(0);
                        if (titleTextView != null) titleTextView.setText(challengeManager.challengeContest.title);
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void setupBrandingColor(String colorCode) {
        // Each color delivery builds a new adapter and starts a fresh completions fetch through
        // onRefresh.
        if (recyclerView == null) return;
        adapter = new ChallengeCompletionsAdapter(LayoutInflater.from(getContext()), this, colorCode, null);
        recyclerView.setAdapter(adapter);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner stays visible until showChallengeConpletions or showError hides it.
        progressBar.setVisibility(VISIBLE);
        presenter.getChallengeCompletions();
    }

    @Override
    public void showChallengeConpletions() {
        progressBar.setVisibility(GONE);
        // Renders the manager's shared list, filtered by the presenter. With no adapter or no list
        // yet, it only hides the spinner.
        if (adapter != null && challengeManager.challengeCompletionList != null) {
            adapter.setDataSource(presenter.filterData(challengeManager.challengeCompletionList));
        }
    }

    @Override
    public void showError() {
        if (progressBar != null) progressBar.setVisibility(GONE);
    }

    @Override
    public void showImage(String imageUrl, ProgressBar pbWaiting, ImageView imageView, float cornerRadius) {
        // The spinner shows until the loader's callback runs. A null bitmap leaves the image
        // untouched. Decoding is sized to the screen width by 64 dp.
        pbWaiting.setVisibility(VISIBLE);
        ImageLoaderManager.getInstance().getImageLoader().DisplayImage(imageUrl, imageView, cornerRadius,
                UIUtils.getScreenWidth(getContext()), UIUtils.dpToPx(64), bitmap -> {
                    pbWaiting.setVisibility(GONE);
                    if (bitmap != null) imageView.setImageBitmap(bitmap);
                });
    }

    @Override
    public void onChallengeCompletionSelected(ChallengeCompletion point, ProgressRequestBody.UploadCallbacks callbacks) {
        // The tap is ignored until loadCategory has set a contest. The chosen completion is stored
        // in the manager, and only its id goes to navigation.
        if (challengeManager.challengeContest == null) return;
        challengeManager.challengeCompletion = point;
        Navigator.openChallengeSteps(getContext(), String.valueOf(point.id));
    }

    /**
     * Both manager updates re-render the whole shared list.
     */
    @Override
    public void updateChallengeComplete(Challenge challenge) {
        showChallengeConpletions();
    }

    @Override
    public void updateChallengeStepCount() {
        showChallengeConpletions();
    }

    /**
     * Unregisters from the singleton, stops the category request, detaches the presenter, then
     * releases and drops the adapter.
     */
    public void clear() {
        challengeManager.unRegisterChallenge(this);
        if (categorySubscription != null) categorySubscription.unsubscribe();
        if (presenter != null) presenter.unbindView(this);
        if (adapter != null) adapter.remove();
        adapter = null;
    }
}
