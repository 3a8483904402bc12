/*
 * Loads a training tier's levels and posts from the server, stores them through DataMapper, and
 * then tells the bound view to reload. The two requests run in order on an IO thread. Each result
 * is delivered on the main thread, where the view reloads from storage and the spinner is hidden.
 * The view is read once per call and then shared by every callback of that request.
 */
package com.belredex.allysian.ui.training.details;

import android.widget.AdapterView;

import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.data.database.training.Tier;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.DataMapper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class TrainingDetailPresenter extends Presenter<TrainingDetailPresenter.View> {

    private TrainingRepository trainingRepository;

    TrainingDetailPresenter(TrainingRepository trainingRepository) {
        this.trainingRepository = trainingRepository;
    }

    public interface View extends MvpView, AdapterView.OnItemClickListener {
        void updateViewPosts();

        void showLoadingView();

        void hideLoadingView();
    }

    /**
     * Refreshes levels first and then the posts of one tier. For each item emitted, the view is
     * told to reload from storage. Because view() is read once here, later callbacks use this same
     * view, or do nothing if it was null.
     */
    void getTrainingPosts(String level_id, String tier_id, Tier tier) {
        final View view = view();

        Observable<?> levelObservable = trainingRepository.callTrainings().map(trainingResponse -> {
            try {
                // Parse failures are logged and swallowed, so the stream still emits TLevel.all()
                // and the view still refreshes from whatever is already stored.
                DataMapper.parseTrainingLevel(trainingResponse.levels);
            } catch (Exception ex) {
                ex.printStackTrace();
                Timber.e(ex.toString());
            }

            return TLevel.all();
        });

        Observable<?> trainingObservable = trainingRepository.getTaintingPosts(level_id, tier_id)
                .map(trainingPostResponse -> {
                    try {
                        // Only the first element of the response is parsed. Because get(0) sits
                        // inside the try, a failing lookup is logged here instead of ending the
                        // stream.
                        DataMapper.parseTrainingPosts(trainingPostResponse.get(0), tier, null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Timber.e(ex.toString());
                    }

                    return trainingPostResponse;
                });


        // concat subscribes to the post request only after the level request completes, so levels
        // are stored before posts. The success callback runs once for every item from either
        // stream, and each run reloads the list and hides the spinner.
        subscriptions.add(Observable.concat(levelObservable, trainingObservable)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) {
                        view.showLoadingView();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tPosts -> {
                    if (view != null) {
                        view.updateViewPosts();
                        view.hideLoadingView();
                    }
                }, ex -> {
                    if (view != null) {
                        view.hideLoadingView();
                    }
                    ex.printStackTrace();
                }));
    }
}
