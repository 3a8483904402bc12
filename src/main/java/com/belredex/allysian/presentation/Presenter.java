package com.belredex.allysian.presentation;

/**
 * Presenter tied to the lifecycle of its view: resume/pause/destroy follow the activity's
 * onResume/onPause/onDestroy.
 */
public interface Presenter {

    void resume();

    void pause();

    void destroy();
}
