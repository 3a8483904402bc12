/*
 * Drives the rankings overview, which shows one card per server ranking definition for either
 * everyone or the user's experience. loadData first reads the ranking style for the main color and
 * experience name. It then fetches the cards, shows them at once and refreshes each with its
 * users, and finally runs a full global reload; in parallel it resolves the experience filter
 * chips. Global and experience results are cached separately, and both caches are dropped whenever
 * the tag filter changes. The experience field, set by the filter load, supplies the extra tag
 * used for experience data and applied-filter lists.
 */
package com.belredex.allysian.ui.rankings.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.rankings.RankingModel;
import com.belredex.allysian.data.repository.ExperiencesRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.interactor.leaderboard.TopUsersInteractor;
import com.belredex.allysian.domain.model.Experience;
import com.belredex.allysian.domain.repository.IExperienceRepository;
import com.belredex.allysian.ui.leaderboard.mapper.FilterMapper;
import com.belredex.allysian.ui.leaderboard.model.FilterModel;
import com.belredex.allysian.ui.rankings.mapper.RankingMapper;
import com.belredex.allysian.ui.rankings.model.RankingItemModel;
import com.belredex.allysian.ui.rankings.model.RankingUser;
import com.belredex.allysian.ui.rankings.view.IRankingsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RankingsPresenter implements IRankingsPresenter<IRankingsView> {

    private IRankingsView view;
    private WhiteLabelDataRepository wlRepository;

    private IExperienceRepository experienceRepository;
    private ServerAPI serverAPI;

    private TopUsersInteractor interactor;

    private Subscription rankingSubscription;
    /**
     * Tags chosen by the user, non-null after bindView or a filter change. They never hold the
     * experience tag, which is added per request.
     */
    private List<Integer> selectedTags;

    private String tagOperator;
    private Subscription experienceSubscription;
    /**
     * Set by loadExperiencesFilters to the current experience or, failing that, the first of the
     * user's experiences; it is null until then.
     */
    private Experience experience;
    /**
     * Label from the ranking style, passed to the filter mapper; it stays null if style loading
     * failed.
     */
    private String experienceName;
    private String mainColor;

    /**
     * Cached cards per mode; null means the next switch to that mode reloads from the server.
     */
    private List<RankingItemModel> globalRankingData;
    private List<RankingItemModel> experienceRankingData;

    /**
     * Records which mode was last requested and decides whether getAppliedFilters adds the
     * experience tag.
     */
    private boolean experienceTagApplied;

    /**
     * The experience repository gets the application context, while the style repository is
     * created later from the view's context.
     */
    public RankingsPresenter(Context applicationContext) {
        serverAPI = Dependencies.getServerAPI();
        interactor = new TopUsersInteractor(serverAPI);
        this.experienceRepository = new ExperiencesRepository(serverAPI, applicationContext);
    }

    /**
     * Binding resets the tag filter so a rebound view starts unfiltered; the cached card lists are
     * kept.
     */
    @Override
    public void bindView(IRankingsView view) {
        this.view = view;

        this.selectedTags = new ArrayList<>();
        this.tagOperator = null;
    }

    @Override
    public void unbindView() {
        if (rankingSubscription != null && !rankingSubscription.isUnsubscribed()) {
            rankingSubscription.unsubscribe();
        }

        if (experienceSubscription != null && !experienceSubscription.isUnsubscribed()) {
            experienceSubscription.unsubscribe();
        }

        this.view = null;
    }

    /**
     * A view must be bound before the first call, because the style repository is built from its
     * context and requireNonNull throws on a null view. Style values are stored before the card
     * and filter loads start so that both can use them. If style loading fails, both loads still
     * run without those values.
     */
    @Override
    public void loadData() {
        if (this.wlRepository == null) {
            this.wlRepository = new WhiteLabelDataRepository(Objects.requireNonNull(view).getContext());
        }

        if (this.view != null) {
            this.view.showLoadingProgress();
        }

        this.wlRepository.getRankingStyle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(rankingStyle -> {
                    this.mainColor = rankingStyle.getMainColor();
                    if (!TextUtils.isEmpty(rankingStyle.getMainColor())) {
                        view.updateMainColor(rankingStyle.getMainColor());
                    }
                    experienceName = rankingStyle.getExperienceName();
                    getRankingData(this.selectedTags);
                    loadExperiencesFilters();
                }, throwable -> {
                    throwable.printStackTrace();
                    getRankingData(this.selectedTags);
                    loadExperiencesFilters();
                });
    }

    /**
     * A new filter invalidates both caches, clears experience mode and reloads the global cards
     * with the new tags; a null list is stored as empty.
     */
    @Override
    public void applyTagsFilter(List<Integer> tags, String tagOperator) {
        this.selectedTags = tags == null ? new ArrayList<>() : tags;
        this.tagOperator = tagOperator;

        this.experienceRankingData = null;
        this.globalRankingData = null;
        this.experienceTagApplied = false;

        loadRankingsData(selectedTags, tagOperator, false);
    }

    @Override
    public boolean tagsFiltersApplied() {
        return this.selectedTags != null && !this.selectedTags.isEmpty();
    }

    /**
     * Uses the cache when present and otherwise reloads with the experience tag added. The mode
     * flag is set after that call either way, so getAppliedFilters reflects the new mode while the
     * load is still pending.
     */
    @Override
    public void showExperienceData() {
        if (experienceRankingData != null && view != null) {
            view.updateRankingsData(experienceRankingData, tagsFiltersApplied());
        } else {
            loadRankingsData(selectedTags, tagOperator, true);
        }

        experienceTagApplied = true;
    }

    /**
     * Mirrors showExperienceData for the global cache, without the experience tag.
     */
    @Override
    public void showGlobalData() {
        if (globalRankingData != null && view != null) {
            view.updateRankingsData(globalRankingData, tagsFiltersApplied());
        } else {
            loadRankingsData(selectedTags, tagOperator, false);
        }

        experienceTagApplied = false;
    }

    @Override
    public void resetTagsFilter() {
        applyTagsFilter(null, null);
    }

    /**
     * Returns a fresh list holding the selected tags and, in experience mode, the experience tag
     * when it is non-zero. For example, tags [3, 7] with experience tag 12 give [3, 7, 12] in
     * experience mode and [3, 7] otherwise. Duplicates are not removed here.
     */
    @Override
    public ArrayList<Integer> getAppliedFilters() {
        ArrayList<Integer> appliedFilters = new ArrayList<>();

        if(this.selectedTags != null) {
            appliedFilters.addAll(selectedTags);
        }

        if (experience != null && experience.getTagId() != 0 && experienceTagApplied) {
            appliedFilters.add(experience.getTagId());
        }

        return appliedFilters;
    }

    @Override
    public String getTagOperator() {
        return tagOperator;
    }

    @Override
    public String getMainColor() {
        return this.mainColor;
    }

    /**
     * Reloads the global cards with users under the current tags; getRankingData calls it whether
     * its own fetch succeeded or failed.
     */
    private void syncRanking() {
        loadRankingsData(selectedTags, tagOperator, false);
    }

    /**
     * Replaces any running card load. On success the result is cached for its mode and shown. The
     * tags-applied flag is computed from selectedTags, not from the tags argument.
     */
    private void loadRankingsData(List<Integer> tags, String tagOperator, boolean forExperiences) {
        if (rankingSubscription != null && !rankingSubscription.isUnsubscribed()) {
            rankingSubscription.unsubscribe();
        }

        rankingSubscription = mergePeriodsObservable(tags, tagOperator, forExperiences)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rankingItems -> {
                    Timber.e("-------- loadRankingsData ----- mergePeriodsObservable");
                    saveAndUpdateRankingsList(rankingItems, forExperiences, selectedTags != null && !selectedTags.isEmpty());
                }, throwable -> {
                    throwable.printStackTrace();
                    // On failure empty cards are shown, but the target cache is cleared so that
                    // switching back reloads.
                    List<RankingItemModel> rankingItems = new ArrayList<>();
                    saveAndUpdateRankingsList(rankingItems, forExperiences, selectedTags != null && !selectedTags.isEmpty());
                    if (forExperiences) {
                        this.experienceRankingData = null;
                    } else {
                        this.globalRankingData = null;
                    }
                });
    }

    /**
     * Stores the list in the cache for its mode before touching the view, so the cache is filled
     * even when no view is bound.
     */
    private void saveAndUpdateRankingsList(List<RankingItemModel> rankingItems, boolean experiences, boolean tagsApplied) {
        if (experiences) {
            this.experienceRankingData = rankingItems;
        } else {
            this.globalRankingData = rankingItems;
        }

        Timber.e("-------- saveAndUpdateRankingsList ----- updateRankingsData");

        if (view != null) {
            view.updateRankingsData(rankingItems, tagsApplied);
            view.dismissLoadingProgress();
        }
    }

    /**
     * Copies the tag list before adding the experience tag, so selectedTags never gains it. The
     * tag is added once and only when non-zero: [3] with tag 12 requests [3, 12], while [12] stays
     * [12].
     */
    private Observable<List<RankingItemModel>> mergePeriodsObservable(List<Integer> tags, String tagOperator, boolean addExpTag) {
        if (tags == null) {
            tags =  new ArrayList<>();
        }

        tags = new ArrayList<>(tags);

        if (addExpTag && experience != null && experience.getTagId() != 0) {
            if (!tags.contains(experience.getTagId())) {
                tags.add(experience.getTagId());
            }
        }

        return loadRankingsForExperience(tags, tagOperator);
    }

    /**
     * The current experience wins; if there is none, the first of the user's experiences is used,
     * and the experience field is assigned on the background thread. A default experience produces
     * no chip of its own. On success the global chip comes last and is marked selected; on error
     * only an unselected global chip is sent.
     */
    private void loadExperiencesFilters() {
        this.experienceSubscription = experienceRepository.getCurrentUserExperience()
                .flatMap(currentExperience -> {
                    experience = currentExperience;
                    if (currentExperience == null) {
                        return experienceRepository.getUserExperiences()
                                .map(experiences -> {
                                    FilterModel model = null;

                                    if (experiences != null && !experiences.isEmpty()) {
                                        experience = experiences.get(0);
                                        if (!experience.isDefault()) {
                                            model = FilterMapper.mapFrom(experience, experienceName);
                                        }
                                    }


                                    return model;
                                });
                    }

                    FilterModel model = null;
                    if (!currentExperience.isDefault()) {
                        model = FilterMapper.mapFrom(experience, experienceName);
                    }

                    return Observable.just(model);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(filterModel -> {
                    Timber.e("-------- loadExperiencesFilters ----- getCurrentUserExperience");

                    List<FilterModel> models = new ArrayList<>();
                    if (filterModel != null) {
                        models.add(filterModel);
                    }

                    FilterModel globalFilter = getGlobalFilter();
                    globalFilter.selected = true;
                    models.add(globalFilter);

                    if (this.view != null) {
                        view.setExperienceFilters(models);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    List<FilterModel> models = new ArrayList<>();
                    models.add(getGlobalFilter());
                    if (this.view != null) {
                        view.setExperienceFilters(models);
                    }
                });
    }

    /**
     * Fetches the ranking definitions and builds each card with its users. Because flatMap can
     * finish the cards in any order, they are gathered into one list sorted by period order. A
     * null or empty response yields an empty list. The list is pushed to the view here as well,
     * before the subscriber in loadRankingsData caches it and shows it again.
     */
    private Observable<List<RankingItemModel>> loadRankingsForExperience(List<Integer> tags, String tagOperator) {
        int limit = 20;
        return serverAPI.getRankingsData()
                .map(rankingsResponse -> {
                    if (rankingsResponse != null && rankingsResponse.getItems() != null && !rankingsResponse.getItems().isEmpty()) {
                        return rankingsResponse.getItems();
                    }

                    return new ArrayList<RankingModel>();
                })
                .flatMapIterable(rankingModels -> rankingModels)
                .flatMap(rankingModel -> buildRankingObservable(rankingModel, tags, tagOperator, limit))
                .toSortedList((rankingModel, t1) -> rankingModel.getPeriodOrder() - t1.getPeriodOrder())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(rankingItems -> {
                    Timber.e("---------- loadRankingsForExperience ------- getRankingsData()");

                    if (view != null) {
                        view.updateRankingsData(rankingItems, tagsFiltersApplied());
                        view.dismissLoadingProgress();
                    }
                })
                .doOnError(Throwable::printStackTrace);
    }


    /**
     * Loads in two stages. Each definition is mapped at once into a card without users for the
     * sorted list, while a separate request per card fills in its users and updates that single
     * card when it arrives. After the list is shown, or if the fetch fails, syncRanking reloads
     * all global cards with users, which also fills the global cache.
     */
    private void getRankingData(List<Integer> tags) {
        int limit = 20;
        serverAPI.getRankingsData()
                .subscribeOn(Schedulers.io())
                .map(rankingsResponse -> {
                    if (rankingsResponse != null && rankingsResponse.getItems() != null && !rankingsResponse.getItems().isEmpty()) {
                        return rankingsResponse.getItems();
                    }

                    return new ArrayList<RankingModel>();
                })
                .flatMapIterable(rankingModels -> rankingModels)
                .flatMap(rankingModel -> {
                    // This per-card request is subscribed on its own and is not stored in any
                    // field, so it runs apart from the card returned below.
                    Observable<RankingItemModel> rankingItemModelObservable = buildRankingObservable(rankingModel, tags, tagOperator, limit);

                    rankingItemModelObservable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(rankingItemModel -> {
                                Timber.e("getRankingData -------- rankingItemModel-----------");
                                if (view != null) {
                                    view.updateRankingsDataItem(rankingItemModel, tagsFiltersApplied());
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                            });
                    return Observable.just(RankingMapper.mapRankingModel(rankingModel));
                })
                .toSortedList((rankingModel, t1) -> rankingModel.getPeriodOrder() - t1.getPeriodOrder())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rankingItems -> {
                    Timber.e("---------- getRankingData -------  serverAPI.getRankingsData()");
                    if (view != null) {
                        view.updateRankingsData(rankingItems, tagsFiltersApplied());
                        view.dismissLoadingProgress();
                    }
                    syncRanking();
                }, throwable -> {
                    throwable.printStackTrace();
                    syncRanking();
                });

    }

    /**
     * Only the global flag is set; the chip carries no experience data.
     */
    private FilterModel getGlobalFilter() {
        FilterModel globalFilter = new FilterModel();
        globalFilter.global = true;
        return globalFilter;
    }

    /**
     * Requests page 1 of limit users for the definition's period and the given tags. The statistic
     * type is set only for a positive statActionId and otherwise keeps the params' default. Users
     * are numbered from 1 in list order, so the first three get two-line names.
     */
    private Observable<RankingItemModel> buildRankingObservable(RankingModel rankingModel, List<Integer> tags, String tagOperator, int limit) {
        TopUsersInteractor.TopUsersParams params = interactor.new TopUsersParams();
        params.limit = limit;
        params.page = 1;
        params.period = rankingModel.period;
        params.tags = tags;
        params.tagOperator = tagOperator;
        if (rankingModel.statActionId > 0) {
            params.statisticType = rankingModel.statActionId;
        }

        return interactor.buildObservable(params)
                .defaultIfEmpty(new ArrayList<>())
                .map(usersModel -> {
                    RankingItemModel rankingItemModel = RankingMapper.mapRankingModel(rankingModel);

                    List<RankingUser> rankingUsers = new ArrayList<>();
                    for (int i = 0; i < usersModel.size(); i++) {
                        rankingUsers.add(RankingMapper.mapUser(usersModel.get(i), i + 1));
                    }

                    rankingItemModel.setRankingUsers(rankingUsers);

                    return rankingItemModel;
                });
    }
}
