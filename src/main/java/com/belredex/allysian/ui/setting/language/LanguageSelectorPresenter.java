/*
 * Loads the language list from the server and sends the user's chosen language back, reporting
 * each stage to the bound view. Both requests subscribe on the io scheduler and deliver on the
 * Android main thread. Their subscriptions are added to the base class's subscriptions collection.
 * The view is read once when each request starts, so if none is bound then, the outcome is not
 * shown.
 */
package com.belredex.allysian.ui.setting.language;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.Language;
import com.belredex.allysian.data.api.models.UpdateProfileRequestSignUp;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LanguageSelectorPresenter extends Presenter<LanguageSelectorPresenter.LanguageSelectorView> {
    private List<Language> listLanguage;
    private ServerAPI serverAPI;

    public LanguageSelectorPresenter() {
        // The API client comes from the shared Dependencies holder at construction.
        serverAPI = Dependencies.getServerAPI();
    }

    public void getLanguages() {
        // The same captured reference serves the start signal and both callbacks, each
        // null-checked.
        final LanguageSelectorView view = view();
        if (view != null) view.showLoadingUI();
        subscriptions.add(serverAPI.getLanguages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(languages -> {
                    if (view != null) view.showSuccessfulUI(languages);
                    }, throwable -> {
                    if (view != null) view.showErrorLoadingUI(throwable);
                    }));
    }

    public void updateLanguage(Language language) {
        final LanguageSelectorView view = view();
        UserDBEntity beanUserProfile = UserDBEntity.get();
        // Without a stored profile there is no user id to update, so the method returns before
        // showing the dialog or sending anything.
        if (beanUserProfile == null) return;
        if (view != null) view.showLoadingProgressDialogUI();
        // The request body combines the stored profile with the chosen language.
        UpdateProfileRequestSignUp updateProfileRequestSignUp = UpdateProfileRequestSignUp.fromUser(beanUserProfile, language);
        subscriptions.add(
                serverAPI.updateLanguage(beanUserProfile.user_id, updateProfileRequestSignUp)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(updateAccountResponse -> {
                            if (view != null) view.showUpdateSuccessful();
                        }, throwable -> {
                            // Update failures reuse the list-load error callback, which also
                            // closes the progress dialog.
                            if (view != null) view.showErrorLoadingUI(throwable);
                        })
        );
    }

    public interface LanguageSelectorView extends MvpView {
        void showSuccessfulUI(List<Language> listLanguage);

        void showLoadingUI();

        void hideLoadingUI();

        void showLoadingProgressDialogUI();

        void hideLoadingProgressDialogUI();

        void showUpdateSuccessful();

        void showErrorLoadingUI(Throwable throwable);
    }
}
