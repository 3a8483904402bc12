/*
 * Holds the promo code string that a redeem returns.
 */
package com.belredex.allysian.data.api.models.badge;

public class RedeemResponse {
    public String promo_code;
}
