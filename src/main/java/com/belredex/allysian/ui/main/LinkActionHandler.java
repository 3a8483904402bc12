package com.belredex.allysian.ui.main;

import android.app.Activity;

import com.belredex.allysian.data.entities.LinkToData;

/**
 * Runs the action behind a link of a post (open interests, next lesson, share the app, a tab...).
 * getActionType turns the link's value into an ActionType; processLinkAction runs it for the
 * screen that added its listener.
 */
public interface LinkActionHandler {

    int getActionType(String actionOpenLink);

    void processLinkAction(int actionType, LinkToData item);

    void addActionPerformListener(IActionPerformListener listener);

    void removeActionPerformListener();

    /**
     * The screen a link action runs for: it is finished or handed on by some actions, and shows
     * the progress and errors of the others.
     */
    interface IActionPerformListener {

        Activity getActionCallActivity();

        int getRequestCode();

        void showLoadingProgress();

        void dismissLoadingProgress();

        void showErrorMessage(String message);
    }
}
