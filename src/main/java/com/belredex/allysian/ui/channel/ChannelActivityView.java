/*
 * Callbacks the channel presenter uses to show colour and badges.
 */
package com.belredex.allysian.ui.channel;

import com.belredex.allysian.event_bus.badges.WinBadge;

import java.util.List;

interface ChannelActivityView {
    void renderBrandingColor(String color);
    void renderWinBadge(List<WinBadge> winBadges);
}
