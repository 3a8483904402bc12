/*
 * Checks a planet access code with the server and passes a success or failure result to its View.
 * On success it also sets PortalProduct's tenant name and a fixed server address before telling
 * the view. The network call runs on the io scheduler, and its result is delivered on the Android
 * main thread. The subscription is added to the inherited subscriptions, and the view is read once
 * before the request starts.
 */
package com.belredex.allysian.presentation.auth;

import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.PortalProduct;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View is the contract that SelectingPlanetActivity implements.
 */
class SelectingPlanetPresenter extends Presenter<SelectingPlanetPresenter.View> {

    private ServerAPI serverAPITenants;

    public SelectingPlanetPresenter() {
        serverAPITenants = Dependencies.getServerAPI();
    }

    public interface View extends MvpView {
        void showProgressDialog();

        void dismissProgressDialog();

        void verifyPlanetFinished(boolean isSuccess);
    }

    void verifyPlanet(String planet) {

        // The view is captured once, before the request, and the callbacks use this same
        // reference.
        final SelectingPlanetPresenter.View view = view();
        if (view != null) {
            view.showProgressDialog();
        }

        subscriptions.add(serverAPITenants.verifyAccessCode(planet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verifyPlanetLoadSubscriber -> {
                    if (view != null) {
                        // A successful response sets the tenant from the response and the server
                        // address before verifyPlanetFinished(true) reads them.
                        if (verifyPlanetLoadSubscriber.success == true) {
                            PortalProduct.setTenantName(verifyPlanetLoadSubscriber.tenant);
                            PortalProduct.setServerAddress("https://api.example/");
                            view.verifyPlanetFinished(true);

                        } else {
                            // An unsuccessful response leaves PortalProduct unchanged; the view
                            // then shows its error dialog.
                            view.verifyPlanetFinished(false);
                        }
                    }
                }, throwable -> {
                    // A network or parse error does not call verifyPlanetFinished; it only
                    // dismisses the spinner and shows a toast.
                    if (view != null) {
                        view.dismissProgressDialog();
                        Toast.makeText(view.getContext(), R.string.title_popup_error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

}
