package com.belredex.allysian.ui.home.dashboard;

import com.belredex.allysian.data.entities.Category;

import java.util.List;

/**
 * The tasks dialog of one dashboard category as ActionsDashboardPresenter drives it.
 */
public interface ActionsDashboardView {
    void renderActionDashboard(List<Category> categories);

    void showLimitError(String title);

    void showLoadingUI();

    void hideLoadingUI();

    void showError();
}
