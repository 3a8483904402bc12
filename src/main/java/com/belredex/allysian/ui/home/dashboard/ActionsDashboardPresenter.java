/*
 * Runs the task-fetching use case and sends its outcome to the view. A response that has
 * categories is rendered, and an error switches the view to its error state.
 */
package com.belredex.allysian.ui.home.dashboard;

import com.belredex.allysian.data.api.models.GetTasksResponse;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;

/**
 * Reloads the dashboard tasks (GetAllActions) and hands the categories to the dialog.
 */
class ActionsDashboardPresenter {

    private final ActionsDashboardView view;
    private final GetAllActions getAllActions;

    ActionsDashboardPresenter(ActionsDashboardView view, GetAllActions getAllActions) {
        this.view = view;
        this.getAllActions = getAllActions;
    }

    void updateTask() {
        // Each call builds a new subscriber, so every refresh reports through its own callback
        // object.
        getAllActions.execute(new TasksSubscriber());
    }

    private class TasksSubscriber extends DefaultSubscriber<GetTasksResponse> {
        @Override
        public void onNext(GetTasksResponse response) {
            super.onNext(response);
            // A response without categories still goes to the base subscriber but leaves the view
            // untouched, so whatever was rendered before stays on screen.
            if (response.categories != null) {
                view.renderActionDashboard(response.categories);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The view's error state gets no detail from the throwable.
            view.showError();
        }
    }
}
