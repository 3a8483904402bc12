/*
 * Tab that pages the user's own contest photos from the server into the shared Selfie. It redraws
 * from the Selfie's myPhotoHeader and myPhotoList through the base tab.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.view.LayoutInflater;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.mostcurrent.MostCurrentAdapter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The signed-in user's own photos in a selfie contest, stored in the contest's Selfie.
 */
public class MyPhotosFragment extends SelfieContestTabFragment implements MostCurrentAdapter.ShowImageEvent {

    private Subscription subscription;

    public static MyPhotosFragment newInstance(String contestId) {
        return withContest(new MyPhotosFragment(), contestId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_photos;
    }

    @Override
    protected SelfiePhotosAdapter createAdapter() {
        return new MostCurrentAdapter(LayoutInflater.from(getContext()), this, this);
    }

    /**
     * Pages on while fewer photos are held than the server counts.
     */
    @Override
    protected void load(boolean refresh) {
        // A refresh always runs. A next page is skipped before any page has loaded, or once held
        // photos reach the count: 9 in the list with a count of 10 gives 9 + 1 >= 10 and stops.
        if (!refresh && (selfie.myPhotos == null || selfie.myPhotoList.size() + 1 >= selfie.myPhotos.count)) return;
        // The page number is advanced before the request; a refresh restarts at 1.
        selfie.myPhotosPage = refresh ? 1 : selfie.myPhotosPage + 1;
        showLoading();
        subscription = contestsRepository.getMyPhotosSelfie(contestId, selfie.myPhotosPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    selfie.setMyPhoto(response, refresh);
                    selfie.isRequestMyPhotos = true;
                    showPhotos();
                }, error -> {
                    // On failure the page number steps back, so the next scroll asks for the same
                    // page again.
                    selfie.myPhotosPage--;
                    showError();
                });
    }

    @Override
    protected SelfieContestPhoto header() {
        return selfie.myPhotoHeader;
    }

    @Override
    protected List<SelfieContestPhoto> photos() {
        return selfie.myPhotoList;
    }

    @Override
    public void onDestroyView() {
        // Cancels a running page request so its callback does not act on the destroyed view.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroyView();
    }
}
