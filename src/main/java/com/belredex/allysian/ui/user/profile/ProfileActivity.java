/*
 * Shows a user's profile: a collapsing header with avatar, blurred cover, name, bio and location
 * sits above a RecyclerView, and its ProfileAdapter is handed inflated section layouts (details,
 * tags, streaks, virtual office, shares, badges, action stats) plus a paged activity feed. The
 * activity is the passive view of ProfilePresenter. onCreate injects and binds the presenter, sets
 * the user id, builds the list and fires the first requests, and the presenter answers through the
 * View callbacks here. The endless-scroll adapter is only created once action stats arrive, and
 * that callback starts the first feed load; refresh, load-more and resume drive later loads.
 * Socket events keep the feed current, and collapsing the app bar fades the header into a toolbar
 * title.
 */
package com.belredex.allysian.ui.user.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.socket.emitter.Emitter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.ActionStatsResponse;
import com.belredex.allysian.data.api.models.StreakProfileResponse;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ActivityItem;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.event_bus.socket.CommentEvent;
import com.belredex.allysian.event_bus.socket.LikeEvent;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;
import com.belredex.allysian.ui.dialog.AdminAccessListener;
import com.belredex.allysian.ui.dialog.DeactivateUserListener;
import com.belredex.allysian.ui.dialog.DeleteUserListener;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.dialog.GiveAccessListener;
import com.belredex.allysian.ui.dialog.RemoveAccessListener;
import com.belredex.allysian.ui.home.PreCachingLayoutManager;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.contests.badges.home.BadgeHomeLayout;
import com.belredex.allysian.ui.user.StreakLayout;
import com.belredex.allysian.ui.user.UserDetailsLayout;
import com.belredex.allysian.ui.user.VirtualOfficeLayout;
import com.belredex.allysian.ui.user.action_stats.ProfileActionStatsLayout;
import com.belredex.allysian.ui.user.tags.ProfileTagsLayout;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.ActionIconImageLoader;
import com.belredex.allysian.utils.ColorUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.ScrollFeedbackRecyclerView;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.decorations.SpaceItemDecoration;
import com.belredex.allysian.utils.listener.ListenerProfile;
import com.belredex.allysian.utils.listener.SwipeRefreshLayoutToggleScrollListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class ProfileActivity extends BaseActivity implements ProfilePresenter.View {

    /**
     * Passed to the image viewer as the caller tag when the cover image is tapped.
     */
    public static final String TAG_NAME = "ProfileActivity";

    /**
     * Intent extra keys written by calling. onCreate reads only the user id key.
     */
    private static final String IS_TAG_PROFILE = "tag";
    private static final String ARG_USER_ID = "userId";

    @Inject
    protected ProfilePresenter profilePresenter;

    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;

    @BindView(R.id.profile_progressbar)
    ProgressBar progressBar;

    @BindView(R.id.profileAnimator)
    BetterViewAnimator profileAnimator;

    @BindView(R.id.profile_activity_toolbar_name_text_view)
    TextView nameToolbarTextView;

    @BindView(R.id.rvProfile)
    ScrollFeedbackRecyclerView rvProfile;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.flProfileAvatar)
    FrameLayout flProfileAvatar;

    @BindView(R.id.flProfileContent)
    FrameLayout flProfileContent;

    @BindView(R.id.user_details_back)
    ImageView ivBackArrow;

    @BindView(R.id.user_details_edit)
    ImageView txtEdit;

    @BindView(R.id.user_details_name)
    TextView txtName;

    @BindView(R.id.user_details_avatar)
    ImageView ivAvatar;

    @BindView(R.id.ivBlocked)
    ImageView ivBlocked;

    @BindView(R.id.user_details_avatar_background)
    ImageView ivBackground;

    @BindView(R.id.user_details_summary)
    TextView summaryTextView;

    @BindView(R.id.user_details_location)
    TextView txtLocation;

    /**
     * Profile being shown. It is set by the presenter through setupUserSelected, and read by the
     * admin, call, chat, tag and delete handlers, which all expect it to be non-null by then.
     */
    private UserEntity userSelected;
    /**
     * Signed-in user, set through setCurrentUser. It is passed to the admin dialog.
     */
    private UserDBEntity currentUser;

    private ProfileActionStatsLayout profileActionStatsLayout;
    private ProfileTagsLayout profileTagsLayout;
    private VirtualOfficeLayout virtualOfficeLayout;
    private StreakLayout streakLayout;
    private SharesLayout sharesLayout;
    private BadgeHomeLayout badgeHomeLayout;
    /**
     * True when the last action stats list was empty. setupRecycleView reads it before any stats
     * arrive, so its first value there is false.
     */
    private boolean isActionStatsHide;

    /**
     * Pixel height of the collapsed header. onOffsetChanged uses it to scale fades, and
     * isAppBarCollapsed uses it for its check.
     */
    private int toolBarHeight;

    private ProfileAdapter profileAdapter;
    private EndlessRecyclerViewAdapter endlessRecyclerViewAdapter;

    private UserDetailsLayout userDetailsLayout;
    private String firstname;
    private String lastname;
    private Dialog dialogLike;

    public static boolean isReportAvatar = false;

    private LinearLayout stickyHeader;
    private ViewGroup cardAction;
    private LinearLayout cardActionSocialLinearLayout;

    private int cardActionSocialLinearLayoutHeight  = 0;
    /**
     * Visibility that showProfileInformationUi gave the location text. onOffsetChanged reads it to
     * decide whether to recolor that text.
     */
    private int visiableLocation;

    /**
     * Screen coordinates of the back and edit icons. The one-shot layout listeners in onCreate
     * fill them, and setColorIcon samples the cover bitmap at these points.
     */
    private int[] positionBackArrow = new int[2];
    private int[] positionEdit = new int[2];
    /**
     * These heights are cached on the first window focus change that measures them; 0 means not
     * measured yet.
     */
    private int cardSizeHeight = 0;
    private int stickyHeaderHeight = 0;
    private int stikyImagenBack = 0;

    @Deprecated
    public static List<Tags> listLocation = new ArrayList<>();

    /**
     * Cleared in onStop so that the next onResume skips reloading the profile.
     */
    private boolean needToRefresh = true;
    /**
     * Handler map returned by the socket manager's connect. onDestroy hands the same map back to
     * disconnect.
     */
    private Map<String, Emitter.Listener> socketEvents;


    /**
     * Creates an intent that opens this activity
     *
     * @param context caller context
     * @param userId  selected user
     * @param isTag   whether the profile was opened from a tag
     * @return intent for this activity
     */
    public static Intent calling(@NonNull Context context, @Nullable String userId, boolean isTag) {
        // The user id extra is always written, even when userId is null.
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(ARG_USER_ID, userId);
        intent.putExtra(IS_TAG_PROFILE, isTag);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getProfileComponent().inject(this);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_profile);
        AltazoManager.getInstance().sendAnalytics("Usage", "User Profile", "Loaded");
        final String userId;
        // An intent built by calling always has the extra, so that intent takes this branch even
        // with a null id. The stored user's id is only used when the extra is absent.
        if (getIntent().hasExtra(ARG_USER_ID)) {
            userId = getIntent().getExtras().getString(ARG_USER_ID);
        } else {
            userId = UserDBEntity.get().user_id;
        }

        // The presenter is bound and given the user id before the list is built and before any
        // request is fired, so its replies have a view and a target user.
        this.profilePresenter.bindView(this);
        this.profilePresenter.setUserId(userId);

        this.setupRecycleView(userId);
        toolBarHeight = getResources().getDimensionPixelSize(R.dimen.height_min_profile_details_image);

        // Each of these listeners records its icon's on-screen position after the first layout
        // pass, then removes itself so the capture happens only once.
        this.ivBackArrow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBackArrow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ivBackArrow.getLocationOnScreen(positionBackArrow);
            }
        });

        this.txtEdit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                txtEdit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                txtEdit.getLocationOnScreen(positionEdit);
            }
        });

        // getActionStats is what eventually creates the feed adapter (through bindActionsStatsUi),
        // so the feed does not load until stats return.
        this.profilePresenter.getActionStats();
        this.profilePresenter.isShowSegmentedTags();
        this.profilePresenter.getStreakProfile();
        this.profilePresenter.getVirtualOffice();
        // Socket events for this screen go through listener. onDestroy removes its handlers from the
        // socket and clears it.
        socketEvents = Dependencies.getSocketManager().connect(listener);
        isReportAvatar = false;
        // These views are only looked up here. onWindowFocusChanged measures them.
        stickyHeader  = findViewById(R.id.include_sticky_header);
        cardAction = findViewById(R.id.include_card_new_design_2);
        cardActionSocialLinearLayout = cardAction.findViewById(R.id.social_new_design_2);
    }

    @Override
    public void bindActionsStatsUi(List<ActionStatsResponse.UserActionStat> actionStats) {
        // An empty list hides the stats row. Sizes 1 to 4 have a layout, and more than four use
        // the four-tile one; an empty list leaves profileActionStatsLayout as it was, which is
        // null if nothing was inflated before.
        isActionStatsHide = actionStats.size() <= 0;
        // Example: six stats give min(6, 4) = 4, so the four-tile layout is used, and three stats
        // pick item_action_stats_3. Inflating with rvProfile as parent and attach false gives the
        // view RecyclerView layout params without adding it to the list.
        switch (Math.min(actionStats.size(), 4)) {
            case 4:
                profileActionStatsLayout = (ProfileActionStatsLayout) getLayoutInflater().inflate(R.layout.item_action_stats_4, this.rvProfile, false);
                break;
            case 3:
                profileActionStatsLayout = (ProfileActionStatsLayout) getLayoutInflater().inflate(R.layout.item_action_stats_3, this.rvProfile, false);
                break;
            case 2:
                profileActionStatsLayout = (ProfileActionStatsLayout) getLayoutInflater().inflate(R.layout.item_action_stats_2, this.rvProfile, false);
                break;
            case 1:
                profileActionStatsLayout = (ProfileActionStatsLayout) getLayoutInflater().inflate(R.layout.item_action_stats_1, this.rvProfile, false);
                break;
        }
        this.profileAdapter.setHide(isActionStatsHide);
        this.profileAdapter.setProfileActionStatsLayout(profileActionStatsLayout);
        // Each call builds a fresh endless adapter around the same ProfileAdapter and swaps it
        // into the list. The feed then reloads from the start with reset true.
        this.endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(this.getContext(), profileAdapter, this);
        this.rvProfile.setAdapter(this.endlessRecyclerViewAdapter);

        this.profilePresenter.loadProfileActivities(true);
    }

    /**
     * Builds the list and its fixed section views once per activity. Item data arrives later
     * through the presenter, and the adapter is attached only in bindActionsStatsUi or isBlocked.
     */
    private void setupRecycleView(String userId) {
        int paddingTopActionItem = getResources().getDimensionPixelSize(R.dimen.decoration_padding_top_action);
        int offsetHorizontalActionItem = getResources().getDimensionPixelSize(R.dimen.decoration_padding_side_action);

        Context context = this.getContext();
        PreCachingLayoutManager linearLayoutManager = new PreCachingLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        this.rvProfile.setLayoutManager(linearLayoutManager);
        // Two SpaceItemDecorations are added, this one and one at the end of the method, and both
        // apply to every item. ProfileAdapter.HEADER_SIZE is passed to each.
        this.rvProfile.addItemDecoration(new SpaceItemDecoration(offsetHorizontalActionItem, offsetHorizontalActionItem, paddingTopActionItem, 0, ProfileAdapter.HEADER_SIZE));
        LayoutInflater inflater = this.getLayoutInflater();
        this.profileAdapter = new ProfileAdapter(inflater, this, userId);
        this.profileAdapter.setHide(isActionStatsHide);
        // The activity is the refresh listener, so a pull calls onRefresh. The toggle scroll
        // listener is attached to the list with the same refresh layout.
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setColorSchemeResources(R.color.pd_blue);
        this.rvProfile.addOnScrollListener(new SwipeRefreshLayoutToggleScrollListener(this.refreshLayout));

        // Turning off change animations stops items that are updated in place, such as by like and
        // comment socket events, from cross-fading.
        RecyclerView.ItemAnimator animation = this.rvProfile.getItemAnimator();
        if (animation instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animation).setSupportsChangeAnimations(false);
        }

        inflater = getLayoutInflater();
        this.userDetailsLayout = (UserDetailsLayout) inflater.inflate(R.layout.item_profile_user_details, this.rvProfile, false);
        this.userDetailsLayout.setListener(this);
        this.profileTagsLayout = (ProfileTagsLayout) inflater.inflate(R.layout.item_tags, this.rvProfile, false);
        this.profileTagsLayout.setListener(this);

        // White-label tag colors are applied only when WhiteLabelSettingActivity's static
        // presenter is set. Otherwise the tags layout keeps its own colors.
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
        if (whiteLabelSettingPresenter != null) {
            String color_private_tag = whiteLabelSettingPresenter.privateTagsSelectedColor();
            String color_smart_tag = whiteLabelSettingPresenter.smartTagsSelectedColor();
            this.profileTagsLayout.setWhiteLabelColor(color_private_tag, color_smart_tag);
        }
        this.streakLayout = (StreakLayout) inflater.inflate(R.layout.item_streaks, this.rvProfile, false);
        this.virtualOfficeLayout = (VirtualOfficeLayout) inflater.inflate(R.layout.items_vitual_office, this.rvProfile, false);
        this.sharesLayout = (SharesLayout) inflater.inflate(R.layout.view_user_shares, this.rvProfile, false);

        // The badge section is built in code rather than inflated, and it needs the user id and
        // the fragment manager before it goes to the adapter.
        badgeHomeLayout = new BadgeHomeLayout(this);
        badgeHomeLayout.setUserId(userId);
        badgeHomeLayout.setAdapter(this.getSupportFragmentManager());
        profileAdapter.setUserDetailsLayout(userDetailsLayout);
        profileAdapter.setProfileTagsLayout(profileTagsLayout);
        profileAdapter.setStreakLayout(streakLayout);
        profileAdapter.setVirtualOfficeLayout(virtualOfficeLayout);
        profileAdapter.setSharesLayout(sharesLayout);
        profileAdapter.setBadgeLayout(badgeHomeLayout);
        this.profileAdapter.setListener(this);
        this.rvProfile.addItemDecoration(new SpaceItemDecoration(0, 0, 10, 0, ProfileAdapter.HEADER_SIZE));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // needToRefresh is cleared in onStop, so the first resume after a stop reloads nothing and
        // only sets the flag back; the offset listener is registered on every resume. The first
        // resume after onCreate always reloads.
        this.app_bar_layout.addOnOffsetChangedListener(this);
        if(needToRefresh) {
            this.profilePresenter.loadUserSelected();
            this.profilePresenter.getStreakProfile();
            this.profilePresenter.getVirtualOffice();
            this.profilePresenter.checkFriendStatus();
            // Until action stats have created the endless adapter, the feed load is left to
            // bindActionsStatsUi.
            if (this.endlessRecyclerViewAdapter != null) {
                this.profilePresenter.loadProfileActivities(true);
            }
        } else {
            needToRefresh = true;
        }
    }

    /**
     * Stopping marks the next resume as one that should not reload. Picasso requests tagged with
     * ProfileActivity.class are cancelled.
     */
    @Override
    protected void onStop() {
        super.onStop();
        needToRefresh = false;
        Picasso.with(this).cancelTag(ProfileActivity.class);
    }

    /**
     * Opens profile editing for the signed-in user. The result comes back through
     * onActivityResult.
     */
    @OnClick(R.id.user_details_edit)
    public void onClickEdit() {
        Navigator.openEditProfile(this, true);
        this.profilePresenter.clearIntent();
    }

    @OnClick(R.id.user_details_avatar_background)
    public void onImageCoverClick() {
        if (userSelected != null) {
            Navigator.openImageViewerActivity(this, userSelected.image_path, userSelected.image_name,
                TAG_NAME, userSelected.user_id, null);
        }
    }

    @OnClick(R.id.user_details_back)
    public void onClickArrow() {
        onBackPressed();
    }

    /**
     * Fills the header from the given user. The name text is hidden only when both names are
     * empty. Example: first name " A " and last name null format as "A " (trimmed first name, a
     * space, and an empty last name).
     */
    @Override
    public void showProfileInformationUi(@NonNull UserEntity user) {
        firstname = user.first_name;
        lastname = user.last_name;
        this.nameToolbarTextView.setVisibility(android.view.View.INVISIBLE);
        this.txtName.setVisibility(TextUtils.isEmpty(user.first_name) && TextUtils.isEmpty(user.last_name) ? android.view.View.GONE : android.view.View.VISIBLE);
        this.summaryTextView.setVisibility(TextUtils.isEmpty(user.bio) ? android.view.View.GONE : android.view.View.VISIBLE);
        this.summaryTextView.setText(user.bio);
        this.txtLocation.setVisibility(TextUtils.isEmpty(user.location) ? android.view.View.GONE : android.view.View.VISIBLE);
        this.txtName.setText(String.format("%s %s", user.first_name != null ? user.first_name.trim() : "", user.last_name != null ? user.last_name.trim() : ""));
        visiableLocation = this.txtLocation.getVisibility();
        if (!TextUtils.isEmpty(user.location)) {
            this.txtLocation.setText(user.location.trim());
        }

        // The thumbnail is drawn from userSelected, not from the user argument, so
        // setupUserSelected must have run for it to match this profile.
        AWSUtils.displayUserThumbnail(getContext(), this.ivAvatar, userSelected);
        String path = user.image_path;
        String image_name = user.image_name;
        // The cover is blurred, resized to 300 by 100 and center-cropped. Passing this as the
        // callback makes onSuccess run setColorIcon once the image is loaded.
        Picasso.with(getContext()).load(AWSUtils.getUri(path, image_name)).tag(this).transform(new BlurTransformation(getContext())).resize(300, 100).centerCrop().into(ivBackground, this);
        // The edit icon is shown only when the profile belongs to the signed-in user.
        this.txtEdit.setVisibility(UserDBEntity.get().user_id.equals(user.user_id) ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /**
     * Posted to the UI thread because the presenter may call this from elsewhere. ivBlocked is
     * shown only when the status id equals R.id.user_details_friend.
     */
    @Override
    public void showFriendStatusUi(int idFriendStatus) {
        runOnUiThread(() -> {
            this.ivBlocked.setVisibility(idFriendStatus == R.id.user_details_friend ? android.view.View.VISIBLE : android.view.View.GONE);
            this.userDetailsLayout.showFriendStatus(idFriendStatus);
        });
    }

    @Override
    public void showBadge(Badge badge) {
        DialogFactory.showBadgeDetailDialog(badge, getSupportFragmentManager());
    }

    @Override
    public void setCurrentUser(UserDBEntity currentUser) {
        this.currentUser = currentUser;
        // This only ever turns the admin mode on. A user who is neither admin type leaves the
        // details layout unchanged.
        if (this.currentUser.admin_planet || this.currentUser.admin_world) {
            this.userDetailsLayout.isAdmin(true);
        }
    }

    @Override
    public void isBlocked(boolean isBlocked, boolean blocked) {
        // When either flag is set, the list gets a new endless adapter built with null where
        // bindActionsStatsUi passes this. The ProfileAdapter is told both flags in every case.
        if (isBlocked || blocked) {
            this.endlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(this.getContext(), profileAdapter, null);
            this.rvProfile.setAdapter(this.endlessRecyclerViewAdapter);
            this.endlessRecyclerViewAdapter.notifyDataSetChanged();
        }
        this.profileAdapter.isBlocked(isBlocked, blocked);
    }

    @Override
    public void showProfileActivities(@NonNull List<ActivityItem> profileList, boolean reset) {
        if (this.profileAnimator != null) {
            this.profileAnimator.setDisplayedChildId(R.id.rvProfile);
        }

        // refreshLayout is null after onDestroy, hence the checks here and in the other callbacks.
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
        if (reset) {
            this.profileAdapter.setDataSource(profileList);
            this.endlessRecyclerViewAdapter.onDataReady(true);
        } else {
            if (profileList.size() > 0) {
                this.profileAdapter.appendItems(profileList);
                this.endlessRecyclerViewAdapter.onDataReady(true);
            } else {
                this.endlessRecyclerViewAdapter.onDataReady(false);
            }
        }
    }

    @Override
    public void loadAvatar(ImageView ivLikeAvatar, ActivityItem activity) {
        ActionIconImageLoader iconImageLoader = new ActionIconImageLoader(ivLikeAvatar, this);
        iconImageLoader.setImageInIconImageView(activity);

    }


    @Override
    public void showLoadingProfileActivities() {
        this.profileAnimator.setDisplayedChildId(R.id.rvProfile);
        this.endlessRecyclerViewAdapter.onDataReady(false);
        runOnUiThread(() -> {
            if (this.refreshLayout != null) {
                this.refreshLayout.post(() -> {
                    if (this.refreshLayout != null) {
                        this.refreshLayout.setRefreshing(true);
                    }
                });
            }
        });

    }

    @Override
    public void userAdminPlanet(boolean isAdmin) {
        this.userSelected.admin_planet = isAdmin;
    }

    @Override
    public void userAdminWorld(boolean isAdmin) {
        this.userSelected.admin_world = isAdmin;
    }

    @Override
    public void onAdminOptionsListener() {
        DialogFactory.createAdminAccessDialog(this, this.currentUser, this.userSelected, new AdminAccessListener() {
            @Override
            public void onGiveAccessToExperience(Dialog dialog) {
                DialogFactory.createGiveAccess(getContext(), new GiveAccessListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.giveAccessToWorld();
                    }
                }).show();
            }

            @Override
            public void onDeactivateUser(Dialog dialog) {
                DialogFactory.createDeactivate(getContext(), new DeactivateUserListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.deactivateUser();
                    }
                }).show();
            }

            @Override
            public void onRemoveAccessToPlanet(Dialog dialog) {
                DialogFactory.createRemoveAccess(getContext(), new RemoveAccessListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.revokeAccessToPlanet();
                    }
                }).show();
            }

            @Override
            public void onGiveAccessToPlanet(Dialog dialog) {
                DialogFactory.createGiveAccess(getContext(), new GiveAccessListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.giveAccessToPlanet();
                    }
                }).show();
            }

            @Override
            public void onDeleteUser(Dialog dialog) {
                DialogFactory.createDeleteUser(getContext(), new DeleteUserListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.deleteUser();
                    }
                }).show();
            }

            @Override
            public void onRemoveAccessToExperience(Dialog dialog) {
                DialogFactory.createRemoveAccess(getContext(), new RemoveAccessListener() {
                    @Override
                    public void onClick() {
                        profilePresenter.revokeAccessToWorld();
                    }
                }).show();
            }
        }).show();
    }

    @Override
    public void giveOrRemoveAccessError() {
        Toast.makeText(getContext(), getString(R.string.profile_user_security_not_authorization), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteUserError() {
        Toast.makeText(getContext(), getString(R.string.profile_user_security_not_authorization), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deletedUser() {
        // The success message needs userSelected for the name. The activity finishes right after
        // opening the message screen.
        String title = String.format(getString(R.string.dialog_deleted_user_title), this.userSelected.completeName());
        String message = getString(R.string.dialog_deleted_user_message);
        Navigator.navigateToUserSecurityDialog(this, new UserSecurityMessage(title, message));
        finish();
    }

    @Override
    public void deactivatedUser() {
        String title = String.format(getString(R.string.dialog_deactivated_user_title), this.userSelected.completeName());
        String message = getString(R.string.dialog_deactivated_user_message);
        Navigator.navigateToUserSecurityDialog(this, new UserSecurityMessage(title, message));
        finish();
    }

    @Override
    public void deleteActivity(ActivityItem activity) {
        // The first entry of activity.users is used as the owner id, so the list must not be
        // empty.
        this.profilePresenter.deleteActivity(activity.users.get(0).user_id, activity.id);
    }


    @Override
    public void reportActivity(ActivityItem activity) {
    }

    @Override
    public void showLoadingCommentUi(ActivityItem activity) {
    }

    @Override
    public void showErrorProfileActivities(@NonNull Throwable throwable) {
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void showErrorDeleteActivity() {
    }

    @Override
    public void deletedActivity() {

    }

    @Override
    public void showProfileTagList(List<Tags> profileTags) {
        profileTagsLayout.showTagListUi(profileTags);
        profileTagsLayout.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * This overload only switches the tags layout to the selected tab. listSmartTags is not used.
     */
    @Override
    public void showProfileTagList(List<Tags> listSmartTags, String selected) {
        profileTagsLayout.swapTabs(selected);
    }


    @Override
    public void showTagsStatus(int idFriendStatus) {
        profileTagsLayout.showTagsStatus(idFriendStatus);
    }


    @Override
    public void showStreakInformationUi(StreakProfileResponse.UserStreakInfo userStreakInformation) {
        streakLayout.showStreakInformationUi(userStreakInformation);
    }


    @Override
    public void showActionStatsUi(List<ActionStatsResponse.UserActionStat> actionStatsResponse) {
        profileActionStatsLayout.showProfileActionStatsUi(actionStatsResponse);
    }


    @Override
    public void showVirtualOfficeResponseUi(VirtualOfficeResponse virtualOfficeResponse) {
        this.virtualOfficeLayout.showVirtualOfficeResponseUi(virtualOfficeResponse);
    }


    @Override
    public void showSharesResponseUi(UserEntity userSelected) {
        sharesLayout.initialize(userSelected);
    }


    @Override
    public void showProfileSegmentedTagsUi(boolean showProfileSegmentedTags) {
        profileTagsLayout.showProfileSegmentedTagsUi(showProfileSegmentedTags);
    }

    @Override
    public void openChatRoom(ChatRoomItem chatRoomItem) {
        if (chatRoomItem != null) {
            Navigator.openConversation(this, chatRoomItem);
        }
    }

    /**
     * The tags section is hidden whatever the flag's value.
     */
    @Override
    public void userStatus(boolean userStatus) {
        profileTagsLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void goToChannels(String channelId, String title, String postId) {
        Navigator.openChannelDetail(this, channelId, title, postId);
    }

    @Override
    public void showUnPublished() {
        DialogFactory.createDialogUnPublished(this, getString(R.string.error_notification_goto_post));
    }

    @Override
    public void goToTraining(String levelId, String tierId, String tierTitle, String postId) {
        Navigator.openTrainingPostDetail(this, levelId, tierId, tierTitle, postId);
    }

    /**
     * Matches the registration in onResume, so each resume adds the offset listener once. The
     * refresh spinner is stopped so it does not show on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Removed here and added again in onResume.
        this.app_bar_layout.removeOnOffsetChangedListener(this);

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is unbound before its reference is dropped. Async callbacks after this
        // find null fields, which the null checks in refresh and socket handlers rely on.
        if (this.profilePresenter != null) {
            this.profilePresenter.unbindView(this);
            this.profilePresenter = null;
        }
        this.refreshLayout = null;
        this.sharesLayout = null;
        this.virtualOfficeLayout = null;
        this.profileActionStatsLayout = null;
        this.streakLayout = null;
        this.endlessRecyclerViewAdapter = null;
        this.profileAdapter = null;
        this.userDetailsLayout = null;
        if (this.dialogLike != null && this.dialogLike.isShowing()) {
            try {
                this.dialogLike.dismiss();
            } catch (Exception ignored) {
            }
            this.dialogLike = null;
        }
        this.profileTagsLayout = null;
        Picasso.with(this).cancelTag(this);
        // The map from connect in onCreate is passed back so the socket manager can remove these
        // handlers. listener is cleared only after that.
        if (this.socketEvents != null) {
            Dependencies.getSocketManager().disconnect(this.socketEvents);
        }
        this.listener = null;
        super.onDestroy();
    }

    /**
     * Collapsed when the bar's bottom edge sits at the toolbar height. Example: bar height 600 and
     * toolBarHeight 150 give true only at y = -450. The int cast truncates fractional positions.
     */
    @Override
    public boolean isAppBarCollapsed() {
        return (int) (app_bar_layout.getY() + app_bar_layout.getHeight()) == toolBarHeight;
    }

    @Override
    public void setExpanded(boolean expanded) {
        app_bar_layout.setExpanded(expanded, true);
    }

    @Override
    public void onCTAChannelPublished(String idChannelPublished, String titleChannelPublished, String typeChannelPublished) {
        this.profilePresenter.checkChannelsPublished(idChannelPublished, titleChannelPublished, typeChannelPublished);
    }

    @Override
    public void onCTATrainingPublished(String idProgramPublished, String programTitlePublished, String userIdPublished, String createdAtPublished) {
        this.profilePresenter.checkTrainingPublished(idProgramPublished, programTitlePublished, userIdPublished, createdAtPublished);
    }


    /**
     * getActionStats leads to bindActionsStatsUi, which rebuilds the endless adapter and reloads
     * the feed. The direct loadProfileActivities(true) also reloads from the start.
     */
    @Override
    public void onRefresh() {
        if (this.profilePresenter != null && this.endlessRecyclerViewAdapter != null) {
            this.profilePresenter.getActionStats();
            this.endlessRecyclerViewAdapter.onDataReady(true);
            this.profilePresenter.loadProfileActivities(true);
        }
    }

    /**
     * reset false makes showProfileActivities append the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        this.profilePresenter.loadProfileActivities(false);
    }

    @Override
    public void onFilterTags(String filter) {
        this.profilePresenter.filterTags(filter);
    }

    /**
     * The dialog's block, unblock and delete buttons each map to one presenter call, and cancel
     * only closes the dialog.
     */
    @Override
    public void onStatusFriendListener(boolean isFriend, boolean isBlocked) {
        DialogFactory.createProfileDialog(this, isFriend, isBlocked, new ListenerProfile() {
            @Override
            public void onStatusButtonListener(DialogInterface dialog) {
                profilePresenter.callBlockContacts();
            }

            @Override
            public void onUnblockButtonListener(DialogInterface dialog) {
                profilePresenter.callUnblockContacts();
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                profilePresenter.callDeleteContacts();
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
                dialog.cancel();
            }
        }).show();
    }

    @Override
    public void showProgressBar() {
        this.progressBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        this.progressBar.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onUserAvatarClick(UserEntity user) {
        //Empty
    }

    @Override
    public void onAddFriendListener() {
        this.profilePresenter.callAddFriend();
    }

    @Override
    public void onChatListener() {
        this.profilePresenter.checkExistRoom(userSelected);
    }

    @Override
    public void onCallListener() {//Validacion de permiso en tiempo de ejecucion para hacer una llamada
        // The dispatcher checks the call permission before initiatePhoneCall runs with the
        // selected user's phone number.
        ProfileActivityPermissionsDispatcher.initiatePhoneCallWithPermissionCheck(this, this.userSelected.phone);
    }

    /**
     * Protected so the permissions dispatcher can call it once the permission check passes.
     */
    protected void initiatePhoneCall(String number) {
        Navigator.openCallNumber(this, number);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards grant results to the same dispatcher that started the check in onCallListener.
        ProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void setupUserSelected(UserEntity user) {
        this.userSelected = user;
    }

    @Override
    public void onTagListener(){
        Navigator.openSelectPrivateTags(this,userSelected);
    }

    @Override
    protected  void onActivityResult(int requestCode,int resultCode,Intent data){
        // Request codes: 15 passes the data back to the presenter, 1 returns a new avatar from the
        // image viewer, and 20 returns from profile editing. The 20 branch is reached only
        // when the code is not 1.
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == Navigator.REQUEST_SELECT_PRIVATE_TAGS) {
                this.profilePresenter.getIntentData(data);
            }
            // Both extras must be present. If either value is null, the old image fields stay but
            // the avatar and cover are still redrawn.
            if(requestCode == Navigator.REQUEST_IMAGE_VIEWER){
                if(data != null) {
                    Bundle bundle = data.getExtras();
                    if(bundle != null && bundle.containsKey("CardDetailsActivity.IMAGE_PATH") && bundle.containsKey("CardDetailsActivity.IMAGE_NAME")) {
                        String image_path = (String) bundle.get("CardDetailsActivity.IMAGE_PATH");
                        String image_name = (String) bundle.get("CardDetailsActivity.IMAGE_NAME");
                        UserEntity user = DataMapper.getUser();
                        // The new path and name are written to the mapped user and, on the user's
                        // own profile, to the stored UserDBEntity, so later reads of either see the
                        // same avatar.
                        if (image_path != null && image_name != null) {
                            user.image_path = image_path;
                            user.image_name = image_name;
                            UserDBEntity dbEntity = UserDBEntity.get();
                            if (dbEntity.user_id.equals(userSelected.user_id)) {
                                dbEntity.image_path = image_path;
                                dbEntity.image_name = image_name;
                                dbEntity.save();
                            }
                        }
                        AWSUtils.displayUserThumbnail(getContext(), ivAvatar, user);
                        // The Picasso memory-cache entry for the URI is invalidated first so the
                        // reload fetches the new image. This load has no callback, so setColorIcon
                        // does not run again.
                        Picasso.with(this).invalidate(AWSUtils.getUri(user.image_path, user.image_name));
                        Picasso.with(getContext()).load(AWSUtils.getUri(user.image_path, user.image_name)).tag(this).transform(new BlurTransformation(getContext())).resize(300, 100).centerCrop().into(ivBackground);
                        isReportAvatar = true;
                    }
                }
            }else{
                // The editing result redraws the avatar and a blurred cover from the mapped user's
                // small image. Only the presence of the key is checked, not its value.
                if(requestCode == Navigator.REQUEST_EDIT_PROFILE){
                    Bundle bundle = data.getExtras();
                    if(bundle != null) {
                        if (bundle.containsKey("EditProfileActivity.imagePathUserProfile")) {
                            UserEntity user = DataMapper.getUser();
                            UIUtils.showPhotoAvatarUI(this, user, ivAvatar, R.drawable.bg_gray_place_holder_circle);
                            Picasso.with(getContext()).load(AWSUtils.getUri(user.image_path, user.image_name_small)).tag(this).transform(new BlurTransformation(getContext())).resize(300, 100).centerCrop().into(ivBackground, this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Tints the back and edit icons with a contrasting color taken from the cover pixel under each
     * icon's recorded screen position. The work is posted so it runs after the cover has been laid
     * out.
     */
    private void setColorIcon() {
        if (ivBackground != null && ivBackArrow != null && txtEdit != null) {
            ivBackground.post(() -> {
                ivBackground.setDrawingCacheEnabled(true);
                ivBackground.buildDrawingCache();
                Bitmap bmp = ivBackground.getDrawingCache();
                // With no cached bitmap, width and height stay 0, so neither icon is tinted for
                // positions at or above 0. Example: a 1080 by 400 bitmap with the arrow at (40,
                // 80) tints the arrow. An arrow at y 450 is out of range and keeps its color.
                int width = 0;
                if (bmp != null) {
                    width = bmp.getWidth();
                }
                int height = 0;
                if (bmp != null) {
                    height = bmp.getHeight();
                }
                if (this.positionBackArrow[0] < width && this.positionBackArrow[1] < height) {
                    this.ivBackArrow.setColorFilter(ColorUtils.getContrastVersionForColor(bmp, this.positionBackArrow[0], this.positionBackArrow[1]));
                }
                if (this.positionEdit[0] < width && this.positionEdit[1] < height) {
                    int color = ColorUtils.getContrastVersionForColor(bmp, this.positionEdit[0], this.positionEdit[1]);
                    this.txtEdit.setColorFilter(color);
                }
            });
        }
    }

    @Override
    protected void onUpdateWL() {
        //Empty
    }

    /**
     * Heights are read on focus changes, when the views are laid out. Each is kept once non-zero.
     * Example: card 900, sticky header 150 and social row 200 give stikyImagenBack 550. The
     * difference is only recomputed while it is 0.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (stickyHeaderHeight == 0) {
            stickyHeaderHeight = stickyHeader.getHeight();
        }
        if (cardSizeHeight == 0) {
            cardSizeHeight = cardAction.getHeight();
        }
        if (cardActionSocialLinearLayoutHeight == 0) {
            cardActionSocialLinearLayoutHeight = cardActionSocialLinearLayout.getHeight();
        }
        if (stikyImagenBack == 0) {
            stikyImagenBack = cardSizeHeight - stickyHeaderHeight - cardActionSocialLinearLayoutHeight;
        }
        System.out.println("carSizeHeight:" + cardSizeHeight);
        System.out.println("stickyHeaderHeight:" + stickyHeaderHeight);
        System.out.println("cardActionSocialHeight:" + cardActionSocialLinearLayoutHeight);
        System.out.println("stickyImagenBackHeight:" + stikyImagenBack);

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // A profile the presenter marks as opened from a tag goes back to the user results screen.
        // Any other profile uses the default back.
        if (this.profilePresenter.isTag()) {
            Navigator.openResultUser(this, this.userSelected);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Picasso success callback for the cover loads that pass this. It retints the header icons
     * against the new image.
     */
    @Override
    public void onSuccess() {
        setColorIcon();
    }

    /**
     * Maps the scroll offset to an alpha from 255 (expanded) to 0 (collapsed). Example: height
     * 600, toolBarHeight 150, offset -225 give (600 - 150 - 225) / 450 * 255 = 127.5, rounded to
     * 128.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float appBarLayoutHeight = appBarLayout.getMeasuredHeight();
        float offset = (appBarLayoutHeight - toolBarHeight + verticalOffset) / (appBarLayoutHeight - toolBarHeight) * 255;
        ivAvatar.setImageAlpha(Math.round(offset));
        // Pull-to-refresh is allowed only when the bar is fully expanded. The toolbar name appears
        // only when it is fully collapsed.
        refreshLayout.setEnabled(offset == 255);
        this.txtName.setTextColor(Color.argb(Math.round(offset), 255, 255, 255));
        this.summaryTextView.setTextColor(Color.argb(Math.round(offset), 255, 255, 255));
        this.nameToolbarTextView.setVisibility(offset == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        this.nameToolbarTextView.setText(String.format("%s %s", (firstname != null ? firstname.trim() : ""), (lastname != null ? lastname.trim() : "")));

        // The blocked icon and location text are faded only when they are showing. Location uses
        // the visibility stored in showProfileInformationUi.
        if(ivBlocked.getVisibility() == android.view.View.VISIBLE) {
            ivBlocked.setImageAlpha(Math.round(offset));
        }
        if(visiableLocation != android.view.View.GONE) {
            txtLocation.setTextColor(Color.argb(Math.round(offset), 255, 255, 255));
        }
    }

    /**
     * Socket callbacks are posted to the UI thread before touching the adapter. A null
     * profileAdapter after onDestroy makes them no-ops.
     */
    private SimpleListener listener = new SimpleListener() {
        @Override
        public void onNewActivityEvent(ActivityItem activityItem) {
            runOnUiThread(() -> {
                if (userSelected != null) {
                    String userId = userSelected.user_id;
                    // A new activity is put at the top only when its first user is the profile's
                    // user and userSelected is known. Events for other users are dropped.
                    if (activityItem.users.size() > 0 && activityItem.users.get(0).user_id.equals(userId)) {
                        if (profileAdapter != null) {
                            profileAdapter.addItemAtFirst(activityItem);
                        }
                    }
                }
            });
        }

        @Override
        public void onLikeEvent(LikeEvent likeEvent) {
            runOnUiThread(() -> {
                if (profileAdapter != null) {
                    // Like and comment events update the matching feed item in place.
                    // ProfileAdapter.updateItem decides which item that is.
                    profileAdapter.updateItem(likeEvent);
                }
            });
        }

        @Override
        public void onCommentEvent(CommentEvent commentEvent) {
            runOnUiThread(() -> {
                if (profileAdapter != null) {
                    profileAdapter.updateItem(commentEvent);
                }
            });
        }
    };
}
