package ul.media.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ul.media.html.HtmlTagHelper;

/**
 * Text blocks for post screens: plain text, or HTML rendered with links and lists.
 */
public class TextHelper {

    private static TextHelper instance;

    private final Context context;

    private TextHelper(Context context) {
        this.context = context;
    }

    /** The helper for context; a call with another context replaces the held one. */
    public static synchronized TextHelper getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new TextHelper(context);
        }
        return instance;
    }

    /** A TextView showing text as it is, in typeface (null keeps the default). */
    public View getTextView(String text, Typeface typeface) {
        TextView view = newTextView(typeface);
        view.setText(text);
        return view;
    }

    /** A TextView showing html rendered, with clickable links. */
    public View getHtmlTextView(String html, Typeface typeface) {
        TextView view = newTextView(typeface);
        setHtmlTextFormat(html, view);
        return view;
    }

    /** Renders html into textView, lists included, and makes its links clickable. */
    public void setHtmlTextFormat(String html, TextView textView) {
        HtmlTagHelper tagHelper = new HtmlTagHelper();
        String source = tagHelper.overrideTags(html == null ? "" : html);
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, tagHelper));
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private TextView newTextView(Typeface typeface) {
        TextView view = new TextView(context);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        params.setMargins(margin, margin / 2, margin, margin / 2);
        view.setLayoutParams(params);
        return view;
    }
}
