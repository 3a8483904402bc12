package com.belredex.allysian.ui.inapp_purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;

import java.util.HashSet;
import java.util.Set;

/**
 * The in-app purchase screen: the user's free or premium state and the buttons that buy the
 * premium upgrade or a super chat.
 * <p>
 * Stand-in for the store's billing service, which is not part of this build: {@link #purchases}
 * holds the products the billing service reports as bought. Nothing here ever adds to it, so
 * every product answers unpaid and a purchase never completes.
 */
public class InAppPurchaseActivity extends AppCompatActivity {
    static final String SKU_PREMIUM = "premium";

    static final Set<String> purchases = new HashSet<>();

    @BindView(R.id.screen_main)
    LinearLayout screen_main;
    @BindView(R.id.screen_wait)
    ImageView screen_wait;
    @BindView(R.id.free_or_premium)
    ImageView free_or_premium;
    @BindView(R.id.upgrade_button)
    ImageView upgrade_button;
    @BindView(R.id.infinite_gas_button)
    ImageView infinite_gas_button;
    @BindView(R.id.gas_gauge)
    ImageView gas_gauge;
    @BindView(R.id.super_chat_dialog)
    LinearLayout bottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase);
        ButterKnife.bind(this);
        upgrade_button.setOnClickListener(v -> buy());
        infinite_gas_button.setOnClickListener(v -> buy());
        updateUi();
    }

    /**
     * The billing service decides whether a purchase completes; the screen then shows what it
     * reports as bought.
     */
    private void buy() {
        screen_main.setVisibility(View.GONE);
        screen_wait.setVisibility(View.VISIBLE);
        updateUi();
    }

    private void updateUi() {
        boolean premium = purchases.contains(SKU_PREMIUM);
        free_or_premium.setImageResource(premium ? R.drawable.in_app_premium : R.drawable.in_app_free);
        upgrade_button.setVisibility(premium ? View.GONE : View.VISIBLE);
        screen_wait.setVisibility(View.GONE);
        screen_main.setVisibility(View.VISIBLE);
    }
}
