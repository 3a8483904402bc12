package com.belredex.allysian.ui.widget.model;

import java.util.List;

/**
 * The market widget: its title, the overall price shown beside it and the coin rows.
 */
public class CoinWidgetModel {
    private final String title;
    private final double globalPrice;
    private final List<CoinItemModel> items;

    public CoinWidgetModel(String title, double globalPrice, List<CoinItemModel> items) {
        this.title = title;
        this.globalPrice = globalPrice;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public double getGlobalPrice() {
        return globalPrice;
    }

    public List<CoinItemModel> getItems() {
        return items;
    }
}
