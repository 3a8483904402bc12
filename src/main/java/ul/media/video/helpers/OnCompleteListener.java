package ul.media.video.helpers;

/**
 * Told when an inline video of VideoHelper has played to its end.
 */
public interface OnCompleteListener {
    /**
     * @param index    the order in which the video's view was made on the screen, from 0
     * @param fileName the file name the view was made with
     */
    void onVideoComplete(int index, String fileName);
}
