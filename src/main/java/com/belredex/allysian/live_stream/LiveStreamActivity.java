/*
 * Shows the most recent recorded live video and lets the user start a new live stream; a
 * LiveStreamPresenter does the work and calls back through the View interface this activity
 * implements. onCreate reads the stream config and a flag from the launching intent, binds the
 * views and the presenter, asks for the last live video and passes the config on. Video ids come
 * from the presenter or from stored preferences. They are played in an embedded YouTube player
 * whose ready listener is registered once and then reused. The new-live button either checks live
 * status first or creates a stream directly, and the input dialog returns the title, privacy,
 * orientation and chat toggles to the presenter.
 */
package com.belredex.allysian.live_stream;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belredex.allysian.Constants;
import com.belredex.allysian.R;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.live_stream.model.FetchLiveStreamResponse;
import com.belredex.allysian.live_stream.model.LiveConfigResponse;
import com.belredex.allysian.live_stream.model.LiveStreamAcrossResponse;
import com.belredex.allysian.preferences.AppSharedPreferences;
import com.belredex.allysian.presentation.auth.newsignup.LiveStreamSpinnerAdapter;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.UIUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class LiveStreamActivity extends BaseActivity implements LiveStreamPresenter.View {

    @BindView(R.id.imgCross)
    AppCompatImageView imgCross;
    @BindView(R.id.lin_new_live)
    LinearLayout linNewLive;
    @BindView(R.id.lin_most_recent)
    LinearLayout linMostRecent;
    @BindView(R.id.youtube_player)
    YouTubePlayerView youtubePlayer;
    @BindView(R.id.lin_back)
    LinearLayout linBack;
	@BindView(R.id.img_play)
    AppCompatImageView imgPlay;
    @BindView(R.id.img_youtube_thumbnail)
    AppCompatImageView imgYoutubeThumbnail;
    @BindView(R.id.txt_novideo)
    AppCompatTextView txtNovideo;

    /**
     * Read from the intent extra "live_stream_config" in onCreate, passed to the presenter, and
     * read again by showAlertDialog for the contact email.
     */
    public LiveConfigResponse liveConfigResponse;
    private ProgressDialog loadingDialog;
    private LiveStreamSpinnerAdapter privacyAdapter, orientationAdapter;

    /**
     * Id of the video last shown, set by loadLastVideo and goToViewLiveStream and replayed when
     * the play icon is tapped.
     */
    private String videoId;
    /**
     * Player handed over by the onReady callback; it is null until the player view is ready, after
     * which videos are cued on it directly.
     */
    private YouTubePlayer readyPlayer;
    /**
     * Latest code requested; onReady cues this field instead of the code from the call that
     * registered the listener, so the newest request wins.
     */
    private String pendingVideoCode;
    /**
     * Keeps a second ready listener from being added while the player is still initialising.
     */
    private boolean playerListenerAdded;
    /**
     * String extra "flag"; the value "1", together with the default-experience preference, sends
     * the new-live button through a live-status check first.
     */
    public String mConfigFlag;
    private WhiteLabelRepository whiteLabelRepository;

    protected LiveStreamPresenter mCreateLiveStreamPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);
        ButterKnife.bind(this);
        liveConfigResponse = getIntent().getParcelableExtra("live_stream_config");
        mConfigFlag = getIntent().getStringExtra("flag");
        loadingDialog = DialogFactory.createLoadingDialog(this,getString(R.string.message_wait_liveStream));
        mCreateLiveStreamPresenter = new LiveStreamPresenter(this, this);
        whiteLabelRepository = new WhiteLabelDataRepository(getContext());

        // The view is bound before the last video is requested and the config is passed on;
        // onDestroy unbinds it.
        mCreateLiveStreamPresenter.bindView(this);
        mCreateLiveStreamPresenter.getLiveVideo();
        mCreateLiveStreamPresenter.setStreamConfig(liveConfigResponse);
        CheckNetworkStrength.checkNetworkStrength(this);
    }

    private void loadImage() {
        Glide.with(this).load("https://i.ytimg.com/vi/" + videoId +
                "/hqdefault.jpg").into(imgYoutubeThumbnail);
    }

    @OnClick({R.id.imgCross, R.id.lin_new_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCross:
                finish();
                break;
            case R.id.lin_new_live:
                // Example: with the preference true and the flag "1", fetchLiveStatus runs and
                // liveStreamIsLive decides later. Any other combination calls createLiveStream at
                // once.
                if(AppSharedPreferences.getInstance().getBoolean(LiveStreamActivity.this, AppSharedPreferences.PREF_KEY.IS_DEFAULT_EXP) && mConfigFlag.equalsIgnoreCase("1")){
                    mCreateLiveStreamPresenter.fetchLiveStatus();
                } else {
                    mCreateLiveStreamPresenter.createLiveStream();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // broadcast created
            case 4:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    // The broadcast id is stored as the last video id before the stream is ended,
                    // so a later loadLastVideo call can show it.
                    String broadCastId = data.getStringExtra(Constants.BROADCAST_ID_KEY);
                    if (broadCastId != null) {
                        AppSharedPreferences.getInstance().putString(LiveStreamActivity.this, AppSharedPreferences.PREF_KEY.LAST_VIDEO_ID,broadCastId);
                        mCreateLiveStreamPresenter.endLiveStream(broadCastId);
                    }
                }
                break;
            // accounts permission granted
            case 1001:
                if (resultCode == RESULT_OK) {
                    mCreateLiveStreamPresenter.getResultsFromApi();
                }
                break;
            // account picked
            case 1000:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    final String authAccount = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (authAccount != null) {
                        AppSharedPreferences.getInstance().putString(LiveStreamActivity.this, AppSharedPreferences.PREF_KEY.ACCOUNT_NAME, authAccount);
                        // The picked account is stored, then read back through the context-free
                        // getString overload and handed to the presenter.
                        mCreateLiveStreamPresenter.getAccountName(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.ACCOUNT_NAME));
                    }
                }
                break;
        }
    }
    @Override
    public String getAccountName() {
        // An unset or empty stored name is turned into null, so callers test a single value for
        // "no account".
        return TextUtils.isEmpty(AppSharedPreferences.getInstance().getString(LiveStreamActivity.this, AppSharedPreferences.PREF_KEY.ACCOUNT_NAME)) ? null : AppSharedPreferences.getInstance().getString(LiveStreamActivity.this, AppSharedPreferences.PREF_KEY.ACCOUNT_NAME);
    }

    @Override
    public void openDialog() {
        // Building the dialog is posted to the UI thread, so this callback may be invoked from any
        // thread.
        runOnUiThread(() -> liveStreamInputDialog());
    }

    @Override
    public void showLoadingLoginUi() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The keyboard is hidden so it does not sit over the loading dialog.
        UIUtils.hideSoftKeyboard(this);
    }

    @Override
    public void hideLoadingLoginUi() {
        hideLoadingDialog();
    }

    @Override
    public void loadLastVideo() {

        // When no last video id is stored, nothing changes and the current visibility of the
        // player and the no-video text is kept.
        if (!TextUtils.isEmpty(AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.LAST_VIDEO_ID))) {
            videoId = AppSharedPreferences.getInstance().getString(AppSharedPreferences.PREF_KEY.LAST_VIDEO_ID);
            loadLastRecordVideo(videoId);
        }
    }

    @Override
    public void showAlertDialog() {
        Dialog dialog = new Dialog(LiveStreamActivity.this);
        Utils.getInstance().openAnimatedDialog(dialog, LiveStreamActivity.this, (byte) 3);
        AppCompatTextView txt_ok = dialog.findViewById(R.id.txt_ok);
        AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        AppCompatTextView txt_content = dialog.findViewById(R.id.txt_content);
        // A configured email is appended to the message so the user has a contact; without one,
        // the generic invalid-config text is shown.
        if(TextUtils.isEmpty(liveConfigResponse.getEmail()))
            txt_content.setText(getResources().getString(R.string.invalid_config));
        else
            txt_content.setText(getResources().getString(R.string.invalid_config_with_mail)+" "+liveConfigResponse.getEmail());

        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void goToViewLiveStream(FetchLiveStreamResponse streamResponse) {
        // A null or empty id goes through loadLastRecordVideo(""), which hides the player and
        // shows the no-video text.
        if((streamResponse.getVideoId() != null) && (streamResponse.getVideoId().length() > 0)) {
            videoId = streamResponse.getVideoId();
            loadLastRecordVideo(videoId);
        }else{
            loadLastRecordVideo("");
        }
    }

    @Override
    public void liveStreamIsLive(LiveStreamAcrossResponse across) {
        // A true status means a stream is already live, so only an OK dialog appears. A false
        // status goes on to create a new stream.
        if(across.getStatus()){
            DialogHelper.constructAlertDialogWithOkButton(LiveStreamActivity.this, getString(R.string.live_streaming_is_child_live)
                    , getString(R.string.live_streaming_is_child_live_message),
                    (dialogInterface, i) -> dialogInterface.dismiss()
            ).show();
        } else {
            mCreateLiveStreamPresenter.createLiveStream();
        }
    }

    private void loadLastRecordVideo(String YOUTUBE_VIDEO_CODE) {

        // A non-empty code shows the player and cues the video without starting playback; an empty
        // or null code shows the no-video text instead.
        if (!TextUtils.isEmpty(YOUTUBE_VIDEO_CODE)) {

            youtubePlayer.setVisibility(View.VISIBLE);
            txtNovideo.setVisibility(View.GONE);

            // Set before branching so both the ready player and the pending listener use it.
            // Example: calls with "a" then "b" before the player is ready add one listener, and
            // onReady cues "b".
            pendingVideoCode = YOUTUBE_VIDEO_CODE;
            if (readyPlayer != null) {
                readyPlayer.cueVideo(YOUTUBE_VIDEO_CODE, 0);
            } else if (!playerListenerAdded) {
                playerListenerAdded = true;
                youtubePlayer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(YouTubePlayer youTubePlayer) {
                        readyPlayer = youTubePlayer;
                        youTubePlayer.cueVideo(pendingVideoCode, 0);
                    }
                });
            }
        } else {
            youtubePlayer.setVisibility(View.GONE);
            txtNovideo.setVisibility(View.VISIBLE);
        }
    }


    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void liveStreamInputDialog(){
        Dialog dialog = new Dialog(LiveStreamActivity.this);
        Utils.getInstance().openAnimatedDialog(dialog, LiveStreamActivity.this, (byte) 1);
        EditText aet_Title = dialog.findViewById(R.id.aet_title);
        AppCompatTextView txt_live = dialog.findViewById(R.id.txt_live);
        AppCompatTextView txt_cancel = dialog.findViewById(R.id.txt_cancel);
        AppCompatImageButton img_chat_switch = dialog.findViewById(R.id.img_chat_switch);
        AppCompatImageView img_superchat_switch = dialog.findViewById(R.id.img_superchat_switch);
        AppCompatSpinner spinner_privacy = dialog.findViewById(R.id.spinner_privecy);
        AppCompatSpinner spinner_orientation = dialog.findViewById(R.id.spinner_orientation);

        // Both toggles start off each time the dialog opens.
        img_chat_switch.setSelected(false);
        img_superchat_switch.setSelected(false);
        img_chat_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning chat off also clears superchat, so superchat is never left on while chat
                // is off.
                if (img_chat_switch.isSelected()) {
                    img_chat_switch.setSelected(false);
                    img_superchat_switch.setSelected(false);
                } else {
                    img_chat_switch.setSelected(true);
                }
            }
        });

        img_superchat_switch.setOnClickListener(view -> {
            // Taps on superchat are ignored while chat is off.
            if (img_chat_switch.isSelected()) {
                if (img_superchat_switch.isSelected()) {
                    img_superchat_switch.setSelected(false);
                } else {
                    img_superchat_switch.setSelected(true);
                }
            }
        });

        initView(spinner_privacy, spinner_orientation);

        txt_live.setOnClickListener(v -> {
            UIUtils.hideSoftKeyboard(LiveStreamActivity.this);
            // A blank or whitespace-only title shows a toast and leaves the dialog open for
            // another try.
            if (TextUtils.isEmpty(aet_Title.getText().toString().trim())) {
                Toast.makeText(LiveStreamActivity.this, getResources().getString(R.string.enter_live_stream_title), Toast.LENGTH_LONG).show();
            } else {
                UIUtils.hideSoftKeyboard(LiveStreamActivity.this);

                // The trimmed title and the toString text of each selected spinner item are
                // passed, then the dialog closes.
                mCreateLiveStreamPresenter.createEventObserver(aet_Title.getText().toString().trim(),
                        spinner_privacy.getSelectedItem().toString(), spinner_orientation.getSelectedItem().toString(), img_chat_switch.isSelected(), img_superchat_switch.isSelected());
                dialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void initView(AppCompatSpinner spinner_privacy, AppCompatSpinner spinner_orientation) {
        // Each adapter pairs a string array with an icon array given in the same order; both
        // spinners start at position 0.
        privacyAdapter = new LiveStreamSpinnerAdapter(LiveStreamActivity.this, R.layout.live_stream_spinner_item,
                getResources().getStringArray(R.array.privacy_array), new int[]{R.drawable.public_img, R.drawable.attachment});
        spinner_privacy.setAdapter(privacyAdapter);

        spinner_privacy.setSelection(0);
        spinner_privacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinner_privacy.setSelection(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        orientationAdapter = new LiveStreamSpinnerAdapter(getContext(), R.layout.live_stream_spinner_item,
                getResources().getStringArray(R.array.orientation_array), new int[]{R.drawable.portrait, R.drawable.landscape});
        spinner_orientation.setAdapter(orientationAdapter);

        spinner_orientation.setSelection(0);
        spinner_orientation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinner_orientation.setSelection(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is unbound before the activity is torn down.
        mCreateLiveStreamPresenter.unbindView();
        super.onDestroy();
    }

    @Override
    protected void onUpdateWL() {

    }

    @OnClick(R.id.img_play)
    public void onViewClicked() {
        // Replays the last known id; if none has been set yet, the no-video text is shown.
        loadLastRecordVideo(videoId);
    }

    public void fetchTaskId() {
        // The repository getter is called twice, once for the null check and once to subscribe.
        // Each emitted item's linkto_data.value goes to hitVideoTask, and errors are only printed.
        if (whiteLabelRepository != null && whiteLabelRepository.getHaveAbilityToAddStartLiveStream() != null) {
            whiteLabelRepository.getHaveAbilityToAddStartLiveStream()
                    .subscribe(stream -> {
                        mCreateLiveStreamPresenter.hitVideoTask(stream.linkto_data.value);
                    }, Throwable::printStackTrace);
        }
    }
}
