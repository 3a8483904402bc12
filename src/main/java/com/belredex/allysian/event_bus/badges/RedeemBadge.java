package com.belredex.allysian.event_bus.badges;

/**
 * Socket "redeem-badge"; the listeners only learn that it happened.
 */
public class RedeemBadge {
}
