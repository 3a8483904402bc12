package ul.media.youtube.helpers;

/**
 * Told when an embedded YouTube video has played to its end, and when its player enters or
 * leaves full screen.
 */
public interface OnCompleteListener {
    void onYoutubeComplete(int index, String videoId);

    void onFullscreen(boolean isFullscreen);
}
