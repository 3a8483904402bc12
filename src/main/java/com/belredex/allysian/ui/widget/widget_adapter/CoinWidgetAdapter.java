/*
 * Recycler adapter for coin rows. Each row shows a logo, a name, a dollar price in US number
 * format, and a signed percentage change whose colour and arrow follow its direction. Rows arrive
 * through the inherited setDataSource, which WidgetLayout calls, and each holder binds one
 * CoinItemModel. Tapping any row opens the same external page as the widget itself.
 */
package com.belredex.allysian.ui.widget.widget_adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.widget.model.CoinItemModel;
import com.belredex.allysian.utils.Navigator;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Locale;

public class CoinWidgetAdapter extends BaseAdapter<CoinItemModel, BaseHolder> {

    public  CoinWidgetAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type. attachToRoot is false because the RecyclerView attaches the
        // row itself.
        return new CoinWidgetViewHolder(inflater.inflate(R.layout.item_widget_coinmarketcap, parent, false));
    }

    /**
     * The view and colour fields are package-private so the binding class can assign them
     * directly.
     */
    class CoinWidgetViewHolder extends BaseHolder<CoinItemModel> {

        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtValue)
        TextView txtValue;
        @BindView(R.id.txtChange)
        TextView txtChange;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;

        @BindColor(R.color.widget_item_change_up)
        int colorChangeUp;
        @BindColor(R.color.widget_item_change_down)
        int colorChangeDown;

        public CoinWidgetViewHolder(View itemView) {
            super(itemView);
            // The click is set once per holder, not on each bind, since the page it opens never
            // depends on the row's data.
            itemView.setOnClickListener(v -> {
                Navigator.openWebExternalURL(itemView.getContext(),
                        itemView.getContext().getResources().getString(R.string.widget_external_url));
            });
        }

        @Override
        public void bindData(CoinItemModel itemModel) {
            // An empty or null URL skips the load, and any pending load is cancelled and the
            // logo cleared, so a recycled row does not keep the previous coin's logo.
            if (!TextUtils.isEmpty(itemModel.currencyImageUrl)) {
                Picasso.with(itemView.getContext()).load(itemModel.currencyImageUrl)
                        .placeholder(android.R.color.transparent)
                        .error(android.R.color.transparent)
                        .fit()
                        .into(imgLogo);
            } else {
                Picasso.with(itemView.getContext()).cancelRequest(imgLogo);
                imgLogo.setImageDrawable(null);
            }
            txtName.setText(itemModel.currencyName);
            // A price of 1234.5 shows as $1,234.5, and more than three decimals are rounded to
            // three.
            txtValue.setText("$" + NumberFormat.getNumberInstance(Locale.US).format(itemModel.price));
            // Zero counts as not positive, so a zero change takes the down colour and the down
            // arrow image.
            boolean isPositiveChange = itemModel.priceChange > 0;
            // Only positive values get an explicit plus, because the formatter already writes the
            // minus. So 2.5 gives +2.5%, -1.25 gives -1.25% and 0 gives 0%.
            txtChange.setText((isPositiveChange ? "+" : "") + NumberFormat.getNumberInstance(Locale.US).format(itemModel.priceChange) + "%");
            txtChange.setTextColor(isPositiveChange ? colorChangeUp : colorChangeDown);
            imgArrow.setImageResource(isPositiveChange ? R.drawable.icn_widget_arrow_up :  R.drawable.icn_widget_arrow_down);
            // INVISIBLE rather than GONE keeps the arrow's space in the row when the change is
            // exactly zero.
            imgArrow.setVisibility(itemModel.priceChange ==  0f ? View.INVISIBLE : View.VISIBLE);
        }

    }
}
