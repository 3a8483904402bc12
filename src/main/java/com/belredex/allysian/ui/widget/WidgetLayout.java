/*
 * Custom vertical container that shows a list of coin rows together with a title and a formatted
 * total price. Once the layout inflates, its views are bound and the list and its adapter are set
 * up. A later setWidgetData call fills them and swaps the loading spinner for the content. Tapping
 * the widget opens an external page.
 */
package com.belredex.allysian.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.widget.model.CoinWidgetModel;
import com.belredex.allysian.ui.widget.widget_adapter.CoinWidgetAdapter;
import com.belredex.allysian.utils.Navigator;

import java.text.NumberFormat;
import java.util.Locale;

public class WidgetLayout extends LinearLayout {

    @BindView(R.id.widget)
    View widget;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.pnlSummary)
    View pnlSummary;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtValue)
    TextView txtValue;

    /**
     * Created in onFinishInflate, so setWidgetData must not be called before inflation finishes or
     * it meets a null adapter.
     */
    private CoinWidgetAdapter adapter;

    public WidgetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because every view field used below stays null until it runs.
        ButterKnife.bind(this);
        widget.setOnClickListener(v -> {
            Navigator.openWebExternalURL(getContext(), getResources().getString(R.string.widget_external_url));
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Lets the list scroll along with its parent instead of taking nested scroll gestures
        // itself.
        rvList.setNestedScrollingEnabled(false);
        adapter = new CoinWidgetAdapter(LayoutInflater.from(getContext()));
        rvList.setAdapter(adapter);
    }

    public void setWidgetData(CoinWidgetModel model) {
        adapter.setDataSource(model.getItems());
        txtTitle.setText(model.getTitle() + ":");
        // The US number format groups thousands and keeps up to three decimals whatever the device
        // locale, so a global price of 12345.5 shows as $12,345.5.
        txtValue.setText("$" + NumberFormat.getNumberInstance(Locale.US).format(model.getGlobalPrice()));
        rvList.setVisibility(VISIBLE);
        pnlSummary.setVisibility(VISIBLE);
        // The spinner is hidden only here, so it stays visible until the first data arrives.
        pbLoading.setVisibility(GONE);
    }

    public void setupBrandingColor() {
    }
}
