/*
 * Loads the top users on each call to load and shows them in a four-column grid. onFinishInflate
 * sets up the progress bar reference and the adapter, so load may run only after inflation. load
 * fetches on an IO thread, delivers on the main thread, and keeps the Subscription so that release
 * can cancel it.
 */
package com.belredex.allysian.ui.top_user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.domain.interactor.leaderboard.TopUsersInteractor;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The 50 most engaged users of the last 24 hours as a grid of avatars, optionally limited to tags.
 * Inflated from activity_top_user; a tap on an avatar opens that profile.
 */
public class TopUserLayout extends FrameLayout {

    /**
     * Serves as the request limit. One page of 50 fills 12 full rows of 4 and a 13th row with 2.
     */
    static final int TOP_USERS = 50;
    private static final int COLUMNS = 4;

    private TopUserAdapter adapter;
    private ProgressBar progressBar;
    private Subscription subscription;

    public TopUserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(R.id.top_user_progress_bar);
        RecyclerView recyclerView = findViewById(R.id.top_user_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        // No tag ids are needed because the tile is off, and the tile is the only holder that uses
        // them.
        adapter = new TopUserAdapter(LayoutInflater.from(getContext()), R.layout.item_simple_user, null, false);
        recyclerView.setAdapter(adapter);
    }

    public void load(List<Integer> tags, String tagOperator) {
        TopUsersInteractor interactor = new TopUsersInteractor(Dependencies.getServerAPI());
        // TopUsersParams is an inner class, so it is created through the interactor instance.
        TopUsersInteractor.TopUsersParams params = interactor.new TopUsersParams();
        params.limit = TOP_USERS;
        // Always asks for the first page with the 24-hour window; tags and operator may be null,
        // as passed by the activity.
        params.page = 1;
        params.period = "last24h";
        params.tags = tags;
        params.tagOperator = tagOperator;
        progressBar.setVisibility(VISIBLE);
        subscription = interactor.buildObservable(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    progressBar.setVisibility(GONE);
                    adapter.setDataSource(users);
                }, throwable -> progressBar.setVisibility(GONE));
    }

    public void release() {
        // Unsubscribing keeps a late response from touching the views of a destroyed screen.
        // subscription is null when load never ran.
        if (subscription != null) subscription.unsubscribe();
        adapter.remove();
    }
}
