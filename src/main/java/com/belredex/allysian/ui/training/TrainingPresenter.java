/*
 * Loads the training levels for its view, either straight from local storage or by fetching them
 * from the repository, saving the response and reading the stored levels back. Both paths work on
 * an io thread and deliver to the main thread, and each subscription goes into the inherited
 * subscriptions collection. The last list loaded is kept in a static field shared by every
 * presenter, and gettLevels hands it out.
 */
package com.belredex.allysian.ui.training;

import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.training.TLevel;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TrainingPresenter extends Presenter<TrainingPresenter.View> {
    /**
     * Null until a load runs. gettLevels returns this list object itself, and a later load assigns
     * a new list rather than changing the old one.
     */
    private static List<TLevel> tLevels;

    private TrainingRepository trainingRepository;

    TrainingPresenter(TrainingRepository trainingRepository) {
        this.trainingRepository = trainingRepository;
    }

    static List<TLevel> gettLevels() {
        return tLevels;
    }

    void showLocalData() {
        // Reads every stored level without sorting; only the network path sorts. A null or empty
        // result leaves the view as it was.
        Observable<List<TLevel>> getLocalDataLevelAction = Observable.create(subscriber -> {
            tLevels = TLevel.all();
            subscriber.onNext(tLevels);
        });
        subscriptions.add(getLocalDataLevelAction
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tLevel -> {
                    TrainingPresenter.View view = view();
                    if (null != view) {
                        if (null != tLevel && tLevel.size() > 0) {
                            view.showContentTabLayoutUi(tLevel);
                        }
                    }
                }));
    }

    void callGetTrainingLevels() {
        // The view is read once here and reused by both callbacks below.
        TrainingPresenter.View view = view();
        if (null != view) {
            view.showLoadingUi();
        }

        // With no view, the request is still made because there is no context for a network check,
        // and its results are then dropped by the null checks.
        if (null == view || CommonUtils.isNetworkOnline(view.getContext())) {
            subscriptions.add(trainingRepository.callTrainings()
                    .map(trainingResponse -> {
                        // Runs on the io thread: the mapper stores the response's levels, then all
                        // stored levels are read back and sorted by TLevel's natural order.
                        DataMapper.parseTrainingLevel(trainingResponse.levels);
                        tLevels = TLevel.all();
                        Collections.sort(tLevels);
                        return tLevels;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tLevel -> {
                                if (null != view) {
                                    view.hideLoadingUi();
                                    view.showContentTabLayoutUi(tLevel);
                                }
                            },
                            error -> {
                                if (null != view) {
                                    view.showErrorUi();
                                }
                            }
                    ));
        } else {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callbacks the presenter drives; getContext, which is used for network checks and toasts, is
     * inherited.
     */
    interface View extends MvpView, ListenerUpdateWL {
        void showLoadingUi();
        void hideLoadingUi();
        void showErrorUi();
        void showContentTabLayoutUi(List<TLevel> data);
    }
}
