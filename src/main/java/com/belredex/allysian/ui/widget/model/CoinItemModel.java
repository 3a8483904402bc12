package com.belredex.allysian.ui.widget.model;

/**
 * One coin row of the market widget: name, logo, price in dollars and its change in percent.
 */
public class CoinItemModel {
    public String currencyName;
    public String currencyImageUrl;
    public double price;
    public float priceChange;
}
