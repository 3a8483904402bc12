/*
 * Copies the widget response's title, global price and coins into the market widget's model, one
 * CoinItemModel per coin in response order.
 */
package com.belredex.allysian.ui.widget;

import com.belredex.allysian.data.api.models.WidgetResponse;
import com.belredex.allysian.ui.widget.model.CoinItemModel;
import com.belredex.allysian.ui.widget.model.CoinWidgetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the widget response into the market widget's model.
 */
public class CoinMapper {

    public static CoinWidgetModel mapFrom(WidgetResponse response) {
        List<CoinItemModel> items = new ArrayList<>();
        // A null coin list gives an empty item list rather than null, so the widget can iterate
        // without a check.
        if (response.coins != null) {
            for (WidgetResponse.Coin coin : response.coins) {
                CoinItemModel item = new CoinItemModel();
                item.currencyName = coin.name;
                item.currencyImageUrl = coin.image_url;
                item.price = coin.price;
                item.priceChange = coin.price_change;
                items.add(item);
            }
        }
        // The response itself must be non-null; its title and global price pass through unchanged.
        return new CoinWidgetModel(response.title, response.global_price, items);
    }
}
