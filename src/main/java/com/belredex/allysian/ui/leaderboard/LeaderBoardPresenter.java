/*
 * Drives the leaderboard screen by first fetching the leaderboard style and then using it to start
 * three loads: last-24h most engaged users, ranking podium users and the spotlight. After those
 * loads it builds the filter list from the user's experience. The two filter handlers swap the tag
 * list in appliedTags and rerun the same three loads, so each request carries the current filter's
 * tag. The two user-list requests are held in their own fields, so a new request cancels the one
 * still running, and unbindView cancels both. style and filterModels are only set once the style
 * load has succeeded, and both filter handlers read them.
 */
package com.belredex.allysian.ui.leaderboard;

import android.content.Context;
import android.text.TextUtils;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.repository.ExperiencesRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.interactor.leaderboard.SpotlightInteractor;
import com.belredex.allysian.domain.interactor.leaderboard.TopUsersInteractor;
import com.belredex.allysian.domain.model.Experience;
import com.belredex.allysian.domain.model.LeaderboardStyle;
import com.belredex.allysian.domain.repository.IExperienceRepository;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.ui.leaderboard.mapper.FilterMapper;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaderBoardPresenter extends Presenter<ILeaderboardView> {

    /**
     * Experience source read by loadFilters; built from the shared server API and the
     * constructor's context.
     */
    private IExperienceRepository repository;
    /**
     * Set by loadStyles and null until that fetch succeeds, which is why the two style getters
     * fall back to an empty string.
     */
    private LeaderboardStyle style;

    private ServerAPI serverAPI = Dependencies.getServerAPI();
    /**
     * Field initializers run in order before the constructor body, so serverAPI is already set
     * here and when the constructor uses it.
     */
    private TopUsersInteractor interactor = new TopUsersInteractor(serverAPI);
    private SpotlightInteractor spotlightInteractor;
    /**
     * Kept apart from the shared subscriptions so a repeated load can cancel just the previous
     * request of the same kind.
     */
    private Subscription todayMostEngagedSubscription;
    private Subscription rankingUsersSubscription;
    /**
     * Tag ids sent with every user-list and spotlight request: empty after the global filter is
     * chosen, one experience tag after the experience filter is chosen.
     */
    private List<Integer> appliedTags;
    /**
     * Experience the experience filter matches on; loadFilters sets it, possibly from the first
     * entry of the user's experience list.
     */
    private Experience experience;
    /**
     * Built by loadFilters: an optional experience filter followed by one global filter.
     */
    private List<FilterModel> filterModels;

    public LeaderBoardPresenter(Context context) {
        repository = new ExperiencesRepository(serverAPI, context);
        spotlightInteractor = new SpotlightInteractor(serverAPI);
        appliedTags = new ArrayList<>();
    }

    @Override
    public void unbindView() {
        // Besides the base cleanup, the two user-list requests are cancelled so their callbacks
        // stop reaching the view.
        super.unbindView();

        if (todayMostEngagedSubscription != null && !todayMostEngagedSubscription.isUnsubscribed()) {
            todayMostEngagedSubscription.unsubscribe();
        }
        if (rankingUsersSubscription != null && !rankingUsersSubscription.isUnsubscribed()) {
            rankingUsersSubscription.unsubscribe();
        }
    }

    public String getBrandingColor() {
        return style != null ? style.getBrandingColor() : "";
    }

    private String getExpTitle() {
        return style != null ? style.getExperienceTitle() : "";
    }

    public void loadData() {
        loadStyles();
    }

    public void refreshExperience() {
        // Reloading the style also resets the tags to global and rebuilds the filter list.
        loadData();
    }

    /**
     * Selects only the global filter; wasSelected remembers whether it was already selected, so
     * tapping the active filter reloads nothing. Example: [experience selected, global unselected]
     * becomes [unselected, selected]; global was unselected, so the view is updated, tags are
     * cleared and the three loads rerun.
     */
    public void processGlobalFilterSelection() {
        boolean wasSelected = false;
        for (FilterModel filter : filterModels) {
            if (filter.global) {
                wasSelected = filter.selected;
            }
            filter.selected = filter.global;
        }

        if (!wasSelected) {
            ILeaderboardView view = view();
            if (view != null) {
                view.updateFilters(filterModels);
            }
            appliedTags = new ArrayList<>();
            loadTodayMostEngagedUsers();
            loadSpotlightData();
            // Period and statistic come from the loaded style.
            loadRankingPodiumUsers(style.getRankingPeriod(), style.getRankingStatId());
        }
    }

    /**
     * Selects only the non-global filter whose tag id equals the stored experience's tag and
     * deselects the global one; does nothing while no experience is stored.
     */
    public void processExperienceFilterSelection() {
        if (experience != null) {
            boolean wasSelected = false;
            for (FilterModel filter : filterModels) {
                if (!filter.global && filter.tagId == experience.getTagId()) {
                    wasSelected = filter.selected;
                }
                filter.selected = !filter.global && filter.tagId == experience.getTagId();
            }

            if (!wasSelected) {
                ILeaderboardView view = view();
                if (view != null) {
                    view.updateFilters(filterModels);
                }
                // A new list replaces appliedTags instead of changing the old one, so params built
                // by earlier requests keep the list they were given.
                List<Integer> tags = new ArrayList<>();
                tags.add(experience.getTagId());
                appliedTags = tags;

                loadTodayMostEngagedUsers();
                loadRankingPodiumUsers(style.getRankingPeriod(), style.getRankingStatId());
                loadSpotlightData();
            }
        }
    }

    /**
     * Start of every load; nothing happens without a bound view. On success the style is stored,
     * tags reset to global, the three data loads start, the widget is styled and then filters are
     * built; errors are only printed.
     */
    private void loadStyles() {
        ILeaderboardView view = view();
        if (view == null)
            return;
        // This local repository shadows the experience repository field only inside this method.
        WhiteLabelDataRepository repository = new WhiteLabelDataRepository(view.getContext());
        subscriptions.add(repository.getLeaderboardStyle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(style -> {
                    // Stored before the loads because loadRankingPodiumUsers reads its period and
                    // statistic and loadFilters uses its experience title.
                    this.style = style;

                    appliedTags = new ArrayList<>();
                    loadTodayMostEngagedUsers();
                    loadRankingPodiumUsers(this.style.getRankingPeriod(), this.style.getRankingStatId());
                    loadSpotlightData();

                    view.updateWidgetStyle(this.style);

                    loadFilters();
                }, Throwable::printStackTrace));
    }

    /**
     * The progress indicator is hidden on success and on error alike.
     */
    private void loadSpotlightData() {
        ILeaderboardView view = view();
        if (view == null)
            return;

        view.showSpotlightLoadingProgress();
        subscriptions.add(spotlightInteractor.buildObservable(appliedTags, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spotlight -> {
                    view.showSpotlight(spotlight);
                    view.hideSpotlightLoadingProgress();
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideSpotlightLoadingProgress();
                }));
    }

    private void loadFilters() {
        ILeaderboardView view = view();
        if (view == null)
            return;

        // Items are typed Object so the mapped-list branch and the just() branches share one
        // stream type; the subscriber casts back to FilterModel.
        subscriptions.add(repository.getCurrentUserExperience()
                .flatMap(experience -> {
                    LeaderBoardPresenter.this.experience = experience;
                    if (experience == null) {
                        // With no current experience, the first of the user's experiences is used;
                        // a null or empty list yields a null filter and leaves experience null.
                        return repository.getUserExperiences()
                                .<Object>map(experiences -> {
                                    FilterModel filterModel = null;
                                    if (experiences != null && !experiences.isEmpty())  {
                                        LeaderBoardPresenter.this.experience = experiences.get(0);
                                        if (!LeaderBoardPresenter.this.experience.isDefault()) {
                                            filterModel = FilterMapper.mapFrom(LeaderBoardPresenter.this.experience, getExpTitle());
                                        }

                                    }
                                    return filterModel;
                                });
                    } else if (!experience.isDefault()) {
                        return Observable.<Object>just(FilterMapper.mapFrom(experience, getExpTitle()));
                    }
                    // A default current experience gives no experience filter but stays stored in
                    // the field.
                    return Observable.<Object>just(null);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(filter -> {
                    // The global filter goes last and starts selected, matching the empty
                    // appliedTags set just before in loadStyles.
                    List<FilterModel> result = new ArrayList<>();
                    if (filter != null)
                        result.add((FilterModel) filter);

                    FilterModel global = getGlobalFilter();
                    global.selected = true;
                    result.add(global);
                    filterModels = result;
                    view.updateFilters(result);
                }, throwable -> {
                    throwable.printStackTrace();
                    // On failure only the global filter is listed, and it is not marked selected.
                    List<FilterModel> result = new ArrayList<>();
                    result.add(getGlobalFilter());
                    filterModels = result;
                    view.updateFilters(filterModels);
                }));
    }

    private FilterModel getGlobalFilter() {
        // A new instance on each call, so selection flags are never shared between lists.
        FilterModel model = new FilterModel();
        model.global = true;
        return model;
    }

    /**
     * Cancels a running request of this kind, then asks for page 1 of up to 20 users over the last
     * 24 hours with the current tags; an error shows an empty list so the section still renders.
     */
    private void loadTodayMostEngagedUsers() {
        if (todayMostEngagedSubscription != null && !todayMostEngagedSubscription.isUnsubscribed()) {
            todayMostEngagedSubscription.unsubscribe();
        }

        // The view is read once and captured by the callbacks; with none bound the request still
        // runs but its result is dropped.
        ILeaderboardView view = view();
        if (view != null) {
            view.showProgress();
        }

        TopUsersInteractor.TopUsersParams params = interactor.new TopUsersParams();

        params.limit = 20;
        params.page = 1;
        params.period = "last24h";
        params.tags = appliedTags;
        params.tagOperator = null;
        todayMostEngagedSubscription = interactor.buildObservable(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(userDetailsModels -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showMostEngaged(userDetailsModels);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showMostEngaged(new ArrayList<>());
                    }
                });
    }

    /**
     * Same request shape as the most-engaged list, plus the statistic type and the given period.
     * Example: a null or empty period becomes "last24h"; any other value passes through unchanged.
     */
    private void loadRankingPodiumUsers(String period, Integer statsId) {
        if (rankingUsersSubscription != null && !rankingUsersSubscription.isUnsubscribed()) {
            rankingUsersSubscription.unsubscribe();
        }

        ILeaderboardView view = view();
        if (view != null) {
            view.showProgress();
        }

        TopUsersInteractor.TopUsersParams params = interactor.new TopUsersParams();

        params.limit = 20;
        params.page = 1;
        params.period = TextUtils.isEmpty(period) ? "last24h" : period;
        params.statisticType = statsId;
        params.tags = appliedTags;
        params.tagOperator = null;
        this.rankingUsersSubscription = interactor.buildObservable(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(userDetailsModels -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showPodiumUsers(userDetailsModels);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.hideProgress();
                        view.showPodiumUsers(new ArrayList<>());
                    }
                });
    }

    public ArrayList<Integer> getSelectedFilterTags() {
        // Returns a copy, so changes made by the caller never reach appliedTags.
        return new ArrayList<>(appliedTags);
    }
}
