/*
 * Draws a block quote through two span callbacks. drawBackground fills every line of the span.
 * drawLeadingMargin paints the stripe on each line and the icon only on the line where the span
 * begins. getLeadingMargin reserves room for stripe, gaps and icon so the text starts after them.
 */
package ul.media.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineBackgroundSpan;

/**
 * A block quote: a background over the quoted lines, a stripe at their left edge and, when given,
 * the quote icon at the top of the stripe.
 */
public class CustomQuoteSpan implements LeadingMarginSpan, LineBackgroundSpan {

    private final int backgroundColor;
    private final int stripeColor;
    private final int stripeWidth;
    private final int gap;
    private final Bitmap icon;

    public CustomQuoteSpan(int backgroundColor, int stripeColor, int stripeWidth, int gap, Bitmap icon) {
        this.backgroundColor = backgroundColor;
        this.stripeColor = stripeColor;
        this.stripeWidth = stripeWidth;
        this.gap = gap;
        this.icon = icon;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Example: stripeWidth 4, gap 8 and a 24 px wide icon reserve 4 + 8 + 24 + 8 = 44 px; with
        // no icon, 12 px.
        return stripeWidth + gap + (icon != null ? icon.getWidth() + gap : 0);
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // The caller's style and colour are saved and restored afterwards, because the same Paint
        // object is handed back to the caller.
        Paint.Style style = p.getStyle();
        int color = p.getColor();
        p.setStyle(Paint.Style.FILL);
        p.setColor(stripeColor);
        // dir is 1 or -1, so the stripe extends right from x in left-to-right text and left from x
        // in right-to-left text.
        c.drawRect(x, top, x + dir * stripeWidth, bottom, p);
        p.setStyle(style);
        p.setColor(color);
        // Only the line that starts at the span's own start gets the icon, so wrapped lines show
        // the stripe alone.
        boolean firstLineOfQuote = text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start;
        if (icon != null && firstLineOfQuote) {
            c.drawBitmap(icon, x + dir * (stripeWidth + gap), top, p);
        }
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int color = p.getColor();
        p.setColor(backgroundColor);
        c.drawRect(left, top, right, bottom, p);
        p.setColor(color);
    }
}
