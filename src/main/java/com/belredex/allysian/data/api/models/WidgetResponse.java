package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * The market widget of the home screen: its title, the overall price and one entry per coin.
 */
public class WidgetResponse {
    public String title;
    public double global_price;
    public List<Coin> coins;

    public static class Coin {
        public String name;
        public String image_url;
        public double price;
        public float price_change;
    }
}
