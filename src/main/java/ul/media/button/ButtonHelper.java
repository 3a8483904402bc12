package ul.media.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Call-to-action buttons for post screens, filled with the tenant's main colour.
 */
public class ButtonHelper {

    private static ButtonHelper instance;

    private final Context context;

    private ButtonHelper(Context context) {
        this.context = context;
    }

    /** The helper for context; a call with another context replaces the held one. */
    public static synchronized ButtonHelper getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new ButtonHelper(context);
        }
        return instance;
    }

    /**
     * An AppCompatButton titled title whose tag is id, so one listener can serve several buttons.
     * color ("#rrggbb") fills it; an empty or unreadable colour gives dark grey.
     */
    public View getButtonCTAView(String color, String title, View.OnClickListener listener, String id) {
        AppCompatButton button = new AppCompatButton(context);
        button.setText(title);
        button.setTag(id);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(parseColor(color));
        background.setCornerRadius(dp(4));
        button.setBackground(background);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(16), dp(8), dp(16), dp(8));
        button.setLayoutParams(params);
        return button;
    }

    private static int parseColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // fall through to the default
            }
        }
        return Color.DKGRAY;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
