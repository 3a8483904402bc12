/*
 * Loads spotlight content and the screen's style settings for a detail view, delivering both on
 * the main thread. bindView must come before loadData, because loadData calls the view at once and
 * builds the style use case from the view's context. Each loadData cancels any earlier data and
 * style requests before starting new ones, and unbindView drops the view and cancels both. The
 * last response is kept so getSpotlightUserId can answer after loading.
 */
package com.belredex.allysian.ui.leaderboard.presenter;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.spotlight.SpotlightResponse;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.interactor.wl_settings.SpotlightStyleUseCase;
import com.belredex.allysian.domain.model.SpotlightStyle;
import com.belredex.allysian.ui.leaderboard.ISpotlightDetailView;
import com.belredex.allysian.ui.leaderboard.mapper.SpotlightMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SpotlightPresenter implements ISpotlightPresenter<ISpotlightDetailView> {

    private ISpotlightDetailView view;
    private ServerAPI serverAPI;
    /**
     * subscription tracks the spotlight request and styleSubscription tracks the style request;
     * each is replaced on every reload.
     */
    private Subscription subscription, styleSubscription;

    private SpotlightStyleUseCase   spotlightStyleUseCase;

    /**
     * Tags sent with the last request; never null once loadData has run.
     */
    private List<Integer> tags;

    /**
     * Latest response; null before a load completes and after a failed one.
     */
    private SpotlightResponse spotlight;

    public SpotlightPresenter() {
        serverAPI = Dependencies.getServerAPI();
    }

    @Override
    public void bindView(ISpotlightDetailView v) {
        view = v;
    }

    @Override
    public void unbindView() {
        this.view = null;
        // Unsubscribing stops pending callbacks, which would otherwise call methods on the view
        // that was just cleared.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if(styleSubscription != null && !styleSubscription.isUnsubscribed()) {
            styleSubscription.unsubscribe();
        }
    }

    @Override
    public void loadData(List<Integer> tagIds) {
        // A null tag list is sent as an empty list.
        tags = tagIds == null ? new ArrayList<>()           : tagIds;

        view.showLoadingProgress();

        // The style request runs alongside the data request, and its result reaches the view
        // independently.
        loadScreenStyle();

        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // Work runs on the io scheduler, and results arrive on the main thread so the callbacks
        // can touch the view.
        subscription = serverAPI.getSpotlightData(tags, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SpotlightResponse>() {
                    @Override
                    public void call(SpotlightResponse s) {
                        spotlight = s;
                        // A null response leaves the view's content as it was, but progress is
                        // still hidden.
                        if(s != null) {
                            view.showData(SpotlightMapper.mapFrom(s));
                        }
                        view.hideLoadingProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure clears the stored response, so getSpotlightUserId returns
                        // null; the error is only printed.
                        spotlight   = null;
                        throwable.printStackTrace();
                        view.hideLoadingProgress();
                    }
                });

    }

    @Override
    public String getSpotlightUserId() {
        // Returns an id only for a spotlight whose entityType is exactly "user" and that has
        // entityInfo; any other case yields null.
        return spotlight != null && "user".equals(spotlight.entityType) && spotlight.entityInfo != null
                ? spotlight.entityInfo.userId : null;
    }


    private void loadScreenStyle() {

        // Created once, on the first load, from the bound view's context.
        if(spotlightStyleUseCase == null) {
            spotlightStyleUseCase = new SpotlightStyleUseCase(new WhiteLabelDataRepository(view.getContext()));
        }


        if(styleSubscription != null && !styleSubscription.isUnsubscribed()) {
            styleSubscription.unsubscribe();
        }

        styleSubscription = spotlightStyleUseCase.buildUseCaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SpotlightStyle>() {
                    @Override
                    public void call(SpotlightStyle spotlightStyle) {
                        // A null style or an error leaves the view's styles unchanged; errors are
                        // only printed.
                        if(spotlightStyle != null) {
                            view.applyStyles(spotlightStyle);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });


    }
}
