/*
 * Contract for a view that accepts a branding colour as a string.
 */
package com.belredex.allysian.presentation.auth.newsignup;

interface ToolbarActivityView {
    void setBrandingColor(String brandingColor);
}
