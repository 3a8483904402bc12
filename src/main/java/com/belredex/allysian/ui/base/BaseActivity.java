package com.belredex.allysian.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.RetrofitException;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.interactor.badges.GetBadgesListToShow;
import com.belredex.allysian.event_bus.badges.WinBadge;
import com.belredex.allysian.event_bus.socket.SaveBadgeId;
import com.belredex.allysian.presentation.audioplayer.PlayerBottom;
import com.belredex.allysian.ui.dialog.DialogFactory;

import org.parceler.Parcels;

import java.util.List;

/**
 * Base of most screens: binds the ButterKnife views of the layout, tints the white-label
 * controls and shows the badges the user won of the kinds the screen names (setBadgeKeys).
 */
public abstract class BaseActivity extends BaseLaunchActivity implements BaseActivityView {

    static final String ACTION_WON_BADGE = "com.belredex.allysian.won_badge";
    static final String ACTION_UPDATE_WL = "com.belredex.allysian.update.wl";

    /**
     * True while the audio player runs in the background, so screens keep room for the mini
     * player.
     */
    protected static boolean isHideAudioPlayer = false;

    private BaseActivityPresenter baseActivityPresenter;
    private List<String> badgeKeys;
    private BroadcastReceiver badgeReceiver;
    private BroadcastReceiver updateWLReceiver;

    public static void setIsHideAudioPlayer(boolean isHide) {
        isHideAudioPlayer = isHide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BadgesDataRepository repository = new BadgesDataRepository(new BadgeDataStoreFactory(this));
        baseActivityPresenter = new BaseActivityPresenter(
                new GetBadgesListToShow(null, repository, new JobExecutor(), new UIThread()),
                new SaveBadgeId(null, repository, new JobExecutor(), new UIThread()));
        baseActivityPresenter.setView(this);
        updateWLReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onUpdateWL();
            }
        };
        register(updateWLReceiver, ACTION_UPDATE_WL);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A screen that hosts the mini audio player shows it, for the audio last opened, while
        // audio plays in the background.
        View audioPlayer = findViewById(R.id.playerbottom);
        if (audioPlayer != null) {
            if (isHideAudioPlayer) {
                getSupportFragmentManager().beginTransaction().replace(R.id.playerbottom, new PlayerBottom()).commitNow();
            }
            audioPlayer.setVisibility(isHideAudioPlayer ? View.VISIBLE : View.GONE);
        }
        if (badgeKeys != null) {
            registerBroadcastBadge();
            getBadgeList();
        }
    }

    @Override
    protected void onPause() {
        unregisterBroadcastBadge();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (updateWLReceiver != null) {
            unregisterReceiver(updateWLReceiver);
            updateWLReceiver = null;
        }
        if (baseActivityPresenter != null) {
            baseActivityPresenter.destroy();
            baseActivityPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * Kinds of badge this screen shows when the user wins one while it is open.
     */
    protected void setBadgeKeys(List<String> keys) {
        this.badgeKeys = keys;
    }

    /**
     * Shows the won badges of this screen's kinds that are not yet shown.
     */
    protected void getBadgeList() {
        if (baseActivityPresenter != null && badgeKeys != null) {
            baseActivityPresenter.getBadgesListToShow(badgeKeys);
        }
    }

    /**
     * Called when the badge detail dialog shown on this screen is dismissed.
     */
    public void dismissBadgeDialog() {
    }

    @Override
    public void showBadgeList(List<WinBadge> badges) {
        if (badges == null || isFinishing()) return;
        for (WinBadge badge : badges) {
            if (badge.badge != null) {
                DialogFactory.showBadgeDetailDialog(badge.badge.id, getSupportFragmentManager());
            }
        }
    }

    /**
     * Shows a badge just won while this screen is open, when it is one of this screen's kinds.
     */
    protected void verifyBadgePopUp(WinBadge winBadge) {
        if (winBadge != null && winBadge.badge != null && !isFinishing()
                && badgeKeys != null && badgeKeys.contains(winBadge.type)) {
            DialogFactory.showBadgeDetailDialog(winBadge.badge.id, getSupportFragmentManager());
        }
    }

    /**
     * Called by the badge detail dialog after a badge of this screen was redeemed.
     */
    public void redeemClicked() {
    }

    /**
     * Listens for the badges that MainActivity relays from the socket while this screen is
     * shown; each is stored, then the list of this screen's kinds is shown.
     */
    protected void registerBroadcastBadge() {
        if (badgeReceiver != null) return;
        badgeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WinBadge badge = Parcels.unwrap(intent.getParcelableExtra("won_badge"));
                if (badge != null && baseActivityPresenter != null) {
                    baseActivityPresenter.saveBadge(badge);
                    getBadgeList();
                }
            }
        };
        register(badgeReceiver, ACTION_WON_BADGE);
    }

    /**
     * Called when the white-label settings have changed (Navigator.sendBroadUpdateWL).
     */
    protected void onUpdateWL() {
    }

    private void register(BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    protected void unregisterBroadcastBadge() {
        if (badgeReceiver != null) {
            unregisterReceiver(badgeReceiver);
            badgeReceiver = null;
        }
    }

    /**
     * Tells the user why a request failed: no network, the server's message, or a generic error.
     */
    protected void handleErrors(Throwable error) {
        String message;
        if (error instanceof RetrofitException && ((RetrofitException) error).getKind() == RetrofitException.Kind.NETWORK) {
            message = getString(R.string.error_no_network);
        } else if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            message = error.getMessage();
        } else {
            message = getString(R.string.error_general);
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void setColorFilterWhiteLabel(ImageView imageView) {
        String color = colorMain();
        if (color != null && imageView != null) {
            imageView.setColorFilter(Color.parseColor(color));
        }
    }

    protected void setColorFilterWhiteLabel(TextView textView) {
        String color = colorMain();
        if (color != null && textView != null) {
            textView.setTextColor(Color.parseColor(color));
        }
    }

    protected void setColorFilterWhiteLabel(TextView[] textViews) {
        for (TextView textView : textViews) {
            setColorFilterWhiteLabel(textView);
        }
    }

    private String colorMain() {
        if (whiteLabelSettingPresenter == null) return null;
        String color = whiteLabelSettingPresenter.colorMain();
        return TextUtils.isEmpty(color) ? null : color;
    }
}
