package com.belredex.allysian.ui.white_label;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. It holds the white-label presenter that the splash (and the screens
 * that reload the settings) create, and from which every screen reads its branding.
 */
public class WhiteLabelSettingActivity extends AppCompatActivity implements WhiteLabelSettingPresenter.View {

    /**
     * Shared by all screens; null until the splash (or a later reload) has created it.
     */
    public static WhiteLabelSettingPresenter whiteLabelSettingPresenter;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showSuccessUi() {
    }

    @Override
    public void showSuccessUpdate() {
    }

    /**
     * Drops the background callbacks and child views of a view tree, so a destroyed screen does
     * not keep its bitmaps alive.
     */
    public static void unbindDrawables(View view) {
        if (view == null) return;
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
