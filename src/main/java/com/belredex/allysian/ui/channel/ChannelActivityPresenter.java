/*
 * Fetches the branding colour through the GetBrandingColor use case and passes each emitted value
 * to the attached view. The owner attaches the view with setView and starts a fetch with
 * initialize. destroy detaches the view and cancels the subscription.
 */
package com.belredex.allysian.ui.channel;

import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.presentation.Presenter;

class ChannelActivityPresenter implements Presenter {
    private GetBrandingColor getBrandingColor;
    private ChannelActivityView channelActivityView;

    ChannelActivityPresenter(GetBrandingColor getBrandingColor) {
        this.getBrandingColor = getBrandingColor;
    }

    void setView(ChannelActivityView channelActivityView) {
        this.channelActivityView = channelActivityView;
    }

    void initialize() {
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    @Override
    public void destroy() {
        // The view reference is dropped so the presenter no longer holds the activity.
        channelActivityView = null;
        getBrandingColor.unsubscribe();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Forwards each colour string to the view; errors are handled only by the base subscriber.
     */
    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {
        @Override
        public void onNext(String rgb) {
            super.onNext(rgb);
            channelActivityView.renderBrandingColor(rgb);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
