/*
 * Loads the channels for one tab and reports loading, content and error states to its View. It
 * also fetches the branding color and relays socket notices of new unseen channels. getChannels
 * fetches from the repository on an IO thread. Then, on the main thread, it reads back either all
 * or followed channels, keeps only the published ones and passes them to the view. A View must be
 * bound before getGetBrandingColor or listenSocketEvent runs, because both read view() at that
 * moment.
 */
package com.belredex.allysian.ui.channel;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.channel.CChannel;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.event_bus.socket.listener.SimpleListener;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.CommonUtils;
import com.belredex.allysian.utils.DataMapper;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ChannelPresenter extends Presenter<ChannelPresenter.View> {
    private ChannelRepository channelRepository;
    /**
     * Holds the last list shown. Its size decides whether a non-refresh load shows the loading
     * spinner.
     */
    private List<CChannel> cChannels = new ArrayList<>();
    private GetBrandingColor getBrandingColor;
    private Map<String, Emitter.Listener> socketEvents;

    ChannelPresenter(ChannelRepository channelRepository, GetBrandingColor getBrandingColor) {
        this.channelRepository = channelRepository;
        this.getBrandingColor = getBrandingColor;
    }

    /**
     * Keeps only channels with is_published set, in their order. Null or empty input yields an
     * empty list.
     */
    private List<CChannel> getPublishedChannels(List<CChannel> allsyianChannels) {
        List<CChannel> dataSource = new ArrayList<>();
        if (allsyianChannels != null && allsyianChannels.size() > 0)
            for (CChannel channel : allsyianChannels) {
                if (channel.is_published)
                    dataSource.add(channel);
            }
        return dataSource;
    }

    void getChannels(int follow_id, boolean refresh) {
        // Attempt to get the Presenter View.
        final View view = view();   // this can return null.

        // The offline check needs a view for its context. With no view bound, the request still
        // goes out, and its results are not shown anywhere.
        if (view != null && !CommonUtils.isNetworkOnline(view.getContext())) {
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.errors_connection), Toast.LENGTH_SHORT).show();
            view.showErrorContentUi();
        } else {
            channelRepository.getChannels()
                    .doOnSubscribe(() -> {
                        // The spinner shows only on the first load or on a pull-to-refresh. A
                        // later silent reload keeps the current list on screen.
                        if (view == null || (cChannels.size() > 0 && !refresh)) {
                            return;
                        }
                        view.showLoadingContentUi();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(allsyianChannelResponse -> {
                        DataMapper.parseChannels(allsyianChannelResponse, cChannels);
                        if (view != null) {
                            // A follow_id of 0 selects every channel, and any other value selects
                            // only followed ones. After the response is parsed, the list shown is
                            // read back through CChannel rather than taken from the response
                            // directly.
                            if (follow_id == 0) {
                                cChannels = CChannel.getAll();
                            } else {
                                cChannels = CChannel.getFollowing();
                            }
                            cChannels = getPublishedChannels(cChannels);
                            view.showContentUi(cChannels);
                        }

                    }, throwable -> {
                        if (view != null) {
                            view.showErrorContentUi();
                        }

                    });
        }

    }

    /**
     * Passes the branding color to the view for each value. Errors go only to DefaultSubscriber's
     * own handling.
     */
    public void getGetBrandingColor() {
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String data) {
                super.onNext(data);
                View view = view();
                if (view != null) {
                    view.setBrandingColor(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    void listenSocketEvent() {
        // The view is captured once here, so socket callbacks keep using this reference until the
        // listeners are disconnected.
        View view = view();
        socketEvents = Dependencies.getSocketManager().connect(new SimpleListener() {
            @Override
            public void onNewUnseenChannel() {
                if (null != view) {
                    view.onNewUnseenChannel();
                }
            }

        });
    }

    @Override
    public void unbindView(View view) {
        super.unbindView(view);
        // Removes the handlers listenSocketEvent added, so the socket no longer holds the view.
        if (socketEvents != null) {
            Dependencies.getSocketManager().disconnect(socketEvents);
        }
    }

    // View is the container interface with UI involvement.
    interface View extends MvpView, SwipeRefreshLayout.OnRefreshListener, ChannelGridAdapter.ShowImageEvent {
        void showContentUi(List<CChannel> dataSource);

        void showLoadingContentUi();

        void showErrorContentUi();

        void setBrandingColor(String color);

        void onNewUnseenChannel();

    }
}
