/*
 * Shows one ranking in full: a title from its period and category, a list of all its users, and a
 * separate row for the current user when the model carries one. The caller builds the launch
 * Intent with buildIntent; onCreate reads the same extras back and passes them to the presenter,
 * which answers through displayData, the progress calls and updateBrandingColor. Every user row,
 * in the list or alone, is filled by the same bindUser, and a tap on any row opens that user's
 * profile. The presenter is unbound in onDestroy.
 */
package com.belredex.allysian.ui.rankings.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;
import com.belredex.allysian.ui.rankings.presenter.IRankingsDetailPresenter;
import com.belredex.allysian.ui.rankings.presenter.RankingsDetailsPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking in full: its top users and, when outside them, the signed-in user's own place
 * (RankingsDetailsPresenter). Opened from a RankingsActivity card with the filters applied there.
 */
public class RankingsDetailActivity extends BaseActivity implements IRankingDetailView {

    /**
     * Extra keys shared by buildIntent and onCreate; renaming one side alone breaks the hand-off.
     */
    private static final String EXTRA_PERIOD = "period";
    private static final String EXTRA_TAGS = "tags";
    private static final String EXTRA_TAG_OPERATOR = "tag_operator";
    private static final String EXTRA_ITEM = "item";
    private static final String EXTRA_STATISTIC = "statistic";

    private IRankingsDetailPresenter<IRankingDetailView> presenter;
    private final UsersAdapter adapter = new UsersAdapter();
    private TextView titleTextView;
    private ProgressBar progressBar;
    private View currentUserView;

    /**
     * Packs everything the presenter needs; tags may be null and item must be serializable to
     * travel in the Intent.
     */
    public static Intent buildIntent(Context context, String period, ArrayList<Integer> tags, String tagOperator,
                                     RankingItemModel item, int statisticId) {
        Intent intent = new Intent(context, RankingsDetailActivity.class);
        intent.putExtra(EXTRA_PERIOD, period);
        intent.putIntegerArrayListExtra(EXTRA_TAGS, tags);
        intent.putExtra(EXTRA_TAG_OPERATOR, tagOperator);
        // Goes in as a Serializable extra and comes back as a RankingItemModel through
        // getSerializableExtra in onCreate.
        intent.putExtra(EXTRA_ITEM, item);
        intent.putExtra(EXTRA_STATISTIC, statisticId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_rankings_detail);
        titleTextView = findViewById(R.id.rankings_detail_title_tv);
        progressBar = findViewById(R.id.rankings_detail_progress_bar);
        currentUserView = findViewById(R.id.rankings_detail_current_user);
        // The title doubles as the back control.
        titleTextView.setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.rankings_detail_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        presenter = new RankingsDetailsPresenter();
        // The view is bound before loadData so the presenter can call back into this activity
        // while loading.
        presenter.bindView(this);
        // A missing statistic extra arrives as 0.
        presenter.loadData(intent.getStringExtra(EXTRA_PERIOD), intent.getIntegerArrayListExtra(EXTRA_TAGS),
                intent.getStringExtra(EXTRA_TAG_OPERATOR), (RankingItemModel) intent.getSerializableExtra(EXTRA_ITEM),
                intent.getIntExtra(EXTRA_STATISTIC, 0));
    }

    @Override
    protected void onDestroy() {
        // Unbinding first stops the presenter from updating views of an activity that is being
        // destroyed.
        presenter.unbindView();
        super.onDestroy();
    }

    @Override
    public void displayData(RankingItemModel item) {
        // Example: period "Week" and category "Steps" give "Week · Steps"; an empty category gives
        // just "Week".
        titleTextView.setText(TextUtils.isEmpty(item.getCategory()) ? item.getPeriod()
                : String.format("%s · %s", item.getPeriod(), item.getCategory()));
        // The adapter keeps this list as given, without copying it.
        adapter.setUsers(item.getRankingUsers());
        RankingUser currentUser = item.getCurrentUser();
        // Hidden when there is no current user so an empty row is never shown.
        currentUserView.setVisibility(currentUser == null ? View.GONE : View.VISIBLE);
        if (currentUser != null) {
            bindUser(currentUserView, currentUser);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProgressLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void updateBrandingColor(String mainColor) {
        // An empty colour keeps the title's colour from the layout; a non-empty one must be
        // parseable by Color.parseColor or it throws.
        if (!TextUtils.isEmpty(mainColor)) {
            titleTextView.setTextColor(Color.parseColor(mainColor));
        }
    }

    /**
     * Static so the list rows do not hold the activity; it fills the same view ids in list rows
     * and the current-user row.
     */
    private static void bindUser(View row, RankingUser user) {
        ((TextView) row.findViewById(R.id.ranking_user_place_tv)).setText(user.hideRankingPlace ? "" : String.valueOf(user.place));
        ((TextView) row.findViewById(R.id.ranking_user_name_tv)).setText(user.fullName);
        ((TextView) row.findViewById(R.id.ranking_user_score_tv)).setText(user.rankingScore);
        ImageView avatar = row.findViewById(R.id.ranking_user_avatar_iv);
        if (!TextUtils.isEmpty(user.imagePath)) {
            AWSUtils.displayCircularImage(row.getContext(), avatar, user.imagePath,
                    TextUtils.isEmpty(user.imageSmallName) ? user.imageName : user.imageSmallName);
        } else {
            // Cancels any Glide load still aimed at this recycled view, so an earlier user's
            // picture cannot replace the default image later.
            Glide.with(row.getContext()).clear(avatar);
            avatar.setImageResource(R.drawable.user_image);
        }
        // Uses the tapped view's context, so the static method needs no activity reference.
        row.setOnClickListener(v -> Navigator.openUserProfile(v.getContext(), user.userId));
    }

    /**
     * Plain list of user rows, each bound by bindUser.
     */
    private static class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<RankingUser> users = new ArrayList<>();

        void setUsers(List<RankingUser> users) {
            // A null list shows as empty; a non-null list is used as given, not copied.
            this.users = users == null ? new ArrayList<>() : users;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ranking_user, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindUser(holder.itemView, users.get(position));
        }
    }
}
