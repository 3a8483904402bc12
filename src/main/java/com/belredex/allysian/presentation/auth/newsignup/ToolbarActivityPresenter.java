/*
 * Fetches the branding color through GetBrandingColor and passes it to the attached
 * ToolbarActivityView. setView must be called before getBrandingColor, and destroy both detaches
 * the view and unsubscribes the use case.
 */
package com.belredex.allysian.presentation.auth.newsignup;

import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.presentation.Presenter;

class ToolbarActivityPresenter implements Presenter {
    private ToolbarActivityView view;
    private GetBrandingColor getBrandingColor;

    ToolbarActivityPresenter(GetBrandingColor getBrandingColor) {
        this.getBrandingColor = getBrandingColor;
    }


    public void setView(ToolbarActivityView view) {
        this.view = view;
    }

    /**
     * Lifecycle hooks required by Presenter; pause and resume do nothing here.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Clearing the view and unsubscribing together keeps a pending result from being delivered
        // after destroy.
        view = null;
        getBrandingColor.unsubscribe();
    }

    public void getBrandingColor() {
        this.getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {
        @Override
        public void onNext(String brandingColor) {
            super.onNext(brandingColor);
            // Assumes a view is attached, which holds from setView until destroy unsubscribes this
            // subscriber.
            view.setBrandingColor(brandingColor);
        }

        @Override
        public void onError(Throwable e) {
            // Errors go only to DefaultSubscriber, so no color is applied and the view keeps its
            // defaults.
            super.onError(e);
        }

    }
}
