/*
 * Shows a user's virtual-office figures in a layout that binds its text views after inflation and
 * then fills them from a VirtualOfficeResponse. showVirtualOfficeResponseUi needs onFinishInflate
 * to have run first, because until then every bound field is null. Each figure is put into its own
 * format string; a missing group or value shows as 0, and a null response hides the whole
 * layoutVirtual block.
 */
package com.belredex.allysian.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.VirtualOfficeResponse;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * The profile's virtual office: commission, volume, affiliates and customers. It stays hidden
 * until the server answers with an office for the user.
 */
public class VirtualOfficeLayout extends LinearLayout {
    @BindView(R.id.txtCommissionToDate)
    TextView txtCommissionToDate;
    @BindView(R.id.txtCommissionThisMonth)
    TextView txtCommissionThisMonth;
    @BindView(R.id.txtCommissionThisWeek)
    TextView txtCommissionThisWeek;
    @BindView(R.id.segmentedTabsVolume)
    SegmentedGroup segmentedTabsVolume;
    @BindView(R.id.txtVolumePowerLeg)
    TextView txtVolumePowerLeg;
    @BindView(R.id.txtVolumePayLeg)
    TextView txtVolumePayLeg;
    @BindView(R.id.txtVolumeTotalVolume)
    TextView txtVolumeTotalVolume;
    @BindView(R.id.segmentedTabsAffiliate)
    SegmentedGroup segmentedTabsAffiliate;
    @BindView(R.id.txtAffiliatePowerLeg)
    TextView txtAffiliatePowerLeg;
    @BindView(R.id.txtAffiliatePayLeg)
    TextView txtAffiliatePayLeg;
    @BindView(R.id.txtAffiliateTotalAffiliates)
    TextView txtAffiliateTotalAffiliates;
    @BindView(R.id.segmentedTabsCustomer)
    SegmentedGroup segmentedTabsCustomer;
    @BindView(R.id.txtCustomerThisWeek)
    TextView txtCustomerThisWeek;
    @BindView(R.id.txtCustomerThisMonth)
    TextView txtCustomerThisMonth;
    @BindView(R.id.txtCustomerToDate)
    TextView txtCustomerToDate;
    @BindView(R.id.txtCustomerTotalCustomers)
    TextView txtCustomerTotalCustomers;
    @BindView(R.id.layoutVirtual)
    LinearLayout layoutVirtual;

    /**
     * Only the inflation constructor is declared. The child views are bound in onFinishInflate,
     * not here, because they do not exist until inflation has finished.
     */
    public VirtualOfficeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields from this view's own children; before this call every one of
        // them is null.
        ButterKnife.bind(this);
    }

    public void showVirtualOfficeResponseUi(VirtualOfficeResponse office) {
        // A null response hides the block, and a non-null one makes it visible again at the end.
        // The method can therefore be called again whenever a new response arrives.
        if (office == null) {
            layoutVirtual.setVisibility(GONE);
            return;
        }
        // Any group the response leaves null is read from this one fresh Figures object instead,
        // so the lines below never dereference null. The object is only read, so one instance
        // serves all four groups.
        VirtualOfficeResponse.Figures none = new VirtualOfficeResponse.Figures();
        VirtualOfficeResponse.Figures commission = office.commission != null ? office.commission : none;
        VirtualOfficeResponse.Figures volume = office.volume != null ? office.volume : none;
        VirtualOfficeResponse.Figures affiliates = office.affiliates != null ? office.affiliates : none;
        VirtualOfficeResponse.Figures customers = office.customers != null ? office.customers : none;

        // Each line fills one string resource with one figure. For example, a null
        // commission.to_date reaches show() as null and is formatted as "0".
        show(txtCommissionToDate, R.string.virtual_office_commission_to_date, commission.to_date);
        show(txtCommissionThisMonth, R.string.virtual_office_commission_this_month, commission.this_month);
        show(txtCommissionThisWeek, R.string.virtual_office_commission_this_week, commission.this_week);
        show(txtVolumePowerLeg, R.string.virtual_office_volume_power_leg, volume.power_leg);
        show(txtVolumePayLeg, R.string.virtual_office_volume_pay_leg, volume.pay_leg);
        show(txtVolumeTotalVolume, R.string.virtual_office_volume_total, volume.total);
        show(txtAffiliatePowerLeg, R.string.virtual_office_affiliates_power_leg, affiliates.power_leg);
        show(txtAffiliatePayLeg, R.string.virtual_office_affiliates_pay_leg, affiliates.pay_leg);
        show(txtAffiliateTotalAffiliates, R.string.virtual_office_affiliates_total, affiliates.total);
        show(txtCustomerThisWeek, R.string.virtual_office_customers_this_week, customers.this_week);
        show(txtCustomerThisMonth, R.string.virtual_office_customers_this_month, customers.this_month);
        show(txtCustomerToDate, R.string.virtual_office_customers_to_date, customers.to_date);
        show(txtCustomerTotalCustomers, R.string.virtual_office_customers_total, customers.total);
        layoutVirtual.setVisibility(VISIBLE);
    }

    /**
     * A figure the server leaves out shows as 0.
     */
    private void show(TextView view, int format, String value) {
        // getString puts the value into the resource's format argument, with "0" used when the
        // value is null.
        view.setText(getContext().getString(format, value != null ? value : "0"));
    }
}
