/*
 * Holds one promo code string.
 */
package com.belredex.allysian.data.api.models.challenges;

public class PromoCode {
    public String promo_code;
}
