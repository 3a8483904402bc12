package ul.media.audio;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.data.repository.CDNRepository;
import com.belredex.allysian.event_bus.models.EventAudioPlayerUpdateButton;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inline audio rows for post screens: a play/pause button around a MediaPlayer, the title and
 * subtitle, and a button that hands the item to the full-screen player. A row that plays to the
 * end posts EventAudioPlayerUpdateButton, which the post screens turn into a completion report.
 */
public class AudioHelper {

    /** Receives the item whose full-screen button was pressed. */
    public interface FullScreenListener {
        void onFullScreen(AudioModel audioModel);
    }

    private static AudioHelper instance;

    private final List<Row> rows = new ArrayList<>();

    public static synchronized AudioHelper getInstance() {
        if (instance == null) {
            instance = new AudioHelper();
        }
        return instance;
    }

    /**
     * Builds the row for audioModel. color ("#rrggbb", the tenant's main colour) tints the
     * buttons; an empty or unreadable colour leaves them as they are.
     */
    public View addAudio(int index, Activity activity, AudioModel audioModel, String color, FullScreenListener listener) {
        Row row = new Row(activity, audioModel);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setTag(index);
        int padding = dp(activity, 12);
        layout.setPadding(padding, padding / 2, padding, padding / 2);

        row.playButton = new ImageButton(activity);
        row.playButton.setImageResource(android.R.drawable.ic_media_play);
        row.playButton.setOnClickListener(v -> row.toggle());
        layout.addView(row.playButton);

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        TextView title = new TextView(activity);
        title.setText(audioModel.titlePost);
        title.setTextColor(Color.parseColor("#333333"));
        texts.addView(title);
        if (!TextUtils.isEmpty(audioModel.subtitlePost)) {
            TextView subtitle = new TextView(activity);
            subtitle.setText(audioModel.subtitlePost);
            subtitle.setTextColor(Color.GRAY);
            texts.addView(subtitle);
        }
        layout.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        ImageButton fullScreen = new ImageButton(activity);
        fullScreen.setImageResource(android.R.drawable.ic_menu_zoom);
        fullScreen.setOnClickListener(v -> {
            row.pause();
            if (listener != null) {
                listener.onFullScreen(audioModel);
            }
        });
        layout.addView(fullScreen);

        Integer tint = parseColor(color);
        if (tint != null) {
            row.playButton.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
            fullScreen.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        }
        rows.add(row);
        return layout;
    }

    /** Pauses every row; each keeps its position. */
    public void stopAllAudio() {
        for (Row row : rows) {
            row.pause();
        }
    }

    /** Releases every player and forgets the rows. */
    public void destroyAll() {
        for (Row row : rows) {
            row.release();
        }
        rows.clear();
    }

    private static Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static int dp(Activity activity, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    /**
     * A relative path is served from the tenant's CDN, as the full-screen player does; a path with
     * a scheme is used as it is.
     */
    static String resolveUrl(String audioPath) {
        if (audioPath == null || Uri.parse(audioPath).getScheme() != null) {
            return audioPath;
        }
        String cdn = CDNRepository.getInstance().getCDNurl();
        return cdn == null ? audioPath : cdn + audioPath;
    }

    private static class Row {
        final Activity activity;
        final AudioModel model;
        ImageButton playButton;
        MediaPlayer player;
        boolean prepared;
        boolean playWhenReady;

        Row(Activity activity, AudioModel model) {
            this.activity = activity;
            this.model = model;
        }

        void toggle() {
            if (player != null && player.isPlaying()) {
                pause();
                return;
            }
            getInstance().stopAllAudio();
            if (player == null) {
                start();
            } else if (prepared) {
                player.start();
            } else {
                playWhenReady = true;
            }
            showPlaying(player != null);
        }

        private void start() {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            playWhenReady = true;
            player.setOnPreparedListener(mp -> {
                prepared = true;
                if (playWhenReady) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(mp -> {
                showPlaying(false);
                EventBus.getDefault().post(new EventAudioPlayerUpdateButton(model));
            });
            player.setOnErrorListener((mp, what, extra) -> {
                release();
                return true;
            });
            try {
                player.setDataSource(resolveUrl(model.audioPath));
                player.prepareAsync();
            } catch (IOException | RuntimeException e) {
                release();
            }
        }

        void pause() {
            playWhenReady = false;
            if (player != null && prepared && player.isPlaying()) {
                player.pause();
            }
            showPlaying(false);
        }

        void release() {
            if (player != null) {
                player.release();
                player = null;
            }
            prepared = false;
            playWhenReady = false;
            showPlaying(false);
        }

        private void showPlaying(boolean playing) {
            if (playButton != null) {
                activity.runOnUiThread(() -> playButton.setImageResource(
                        playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play));
            }
        }
    }
}
