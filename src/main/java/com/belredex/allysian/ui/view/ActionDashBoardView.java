/*
 * A LinearLayout that inflates a dashboard button layout into itself and exposes its icon, label,
 * background and blur image views as public fields for callers to fill. Subclasses swap the layout
 * by overriding getLayoutId.
 */
package com.belredex.allysian.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belredex.allysian.R;

public class ActionDashBoardView extends LinearLayout {

    public ImageView ivDashboard;
    public TextView txtDashboard;
    public ImageView ivBackgroundDashBoard;
    public ImageView ivBlurBackground;

    public ActionDashBoardView(Context context) {
        super(context);
        init(context);
    }

    public ActionDashBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionDashBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor funnels here; inflating with this as the root attaches the layout's
     * children directly, and findViewById returns null for any id the chosen layout lacks.
     */
    private void init(Context context) {
        View view = inflate(context, getLayoutId(), this);
        ivDashboard = view.findViewById(R.id.ivDashboard_1);
        txtDashboard = view.findViewById(R.id.txtDashboard_1);
        ivBackgroundDashBoard = view.findViewById(R.id.ivBackgroundDashBoard_1);
        ivBlurBackground = view.findViewById(R.id.ivBlurBackground_1);
    }

    /**
     * Package-private hook read during construction, so an override would see its own fields still
     * unset.
     */
    int getLayoutId() {
        return R.layout.item_action_dashboard_button_1;
    }
}
