/*
 * Binds the virtual office layout's child views to its fields: the constructor looks up each of 17
 * ids in a source view, checks its type and assigns it to the target, and unbind later nulls all
 * of them. The views cover commission, volume, affiliate and customer figures, three segmented tab
 * groups and the outer linear layout. The binder keeps a reference to the layout between the two
 * calls, and unbind may run only once per binder.
 */
package com.belredex.allysian.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class VirtualOfficeLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private VirtualOfficeLayout target;

  /**
   * Uses the layout as its own root, so every id is searched for inside the layout's own view
   * tree.
   */
  public VirtualOfficeLayout_ViewBinding(VirtualOfficeLayout target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, with the quoted field
   * name in the message. Lookups run in order, so a failure leaves the fields before it already
   * assigned.
   */
  public VirtualOfficeLayout_ViewBinding(VirtualOfficeLayout target, View source) {
    this.target = target;

    target.txtCommissionToDate = Utils.findRequiredViewAsType(source, R.id.txtCommissionToDate, "field 'txtCommissionToDate'", TextView.class);
    target.txtCommissionThisMonth = Utils.findRequiredViewAsType(source, R.id.txtCommissionThisMonth, "field 'txtCommissionThisMonth'", TextView.class);
    target.txtCommissionThisWeek = Utils.findRequiredViewAsType(source, R.id.txtCommissionThisWeek, "field 'txtCommissionThisWeek'", TextView.class);
    // The three tab groups are bound as SegmentedGroup, so the layout must declare that class for
    // these ids or the type check fails.
    target.segmentedTabsVolume = Utils.findRequiredViewAsType(source, R.id.segmentedTabsVolume, "field 'segmentedTabsVolume'", SegmentedGroup.class);
    target.txtVolumePowerLeg = Utils.findRequiredViewAsType(source, R.id.txtVolumePowerLeg, "field 'txtVolumePowerLeg'", TextView.class);
    target.txtVolumePayLeg = Utils.findRequiredViewAsType(source, R.id.txtVolumePayLeg, "field 'txtVolumePayLeg'", TextView.class);
    target.txtVolumeTotalVolume = Utils.findRequiredViewAsType(source, R.id.txtVolumeTotalVolume, "field 'txtVolumeTotalVolume'", TextView.class);
    target.segmentedTabsAffiliate = Utils.findRequiredViewAsType(source, R.id.segmentedTabsAffiliate, "field 'segmentedTabsAffiliate'", SegmentedGroup.class);
    target.txtAffiliatePowerLeg = Utils.findRequiredViewAsType(source, R.id.txtAffiliatePowerLeg, "field 'txtAffiliatePowerLeg'", TextView.class);
    target.txtAffiliatePayLeg = Utils.findRequiredViewAsType(source, R.id.txtAffiliatePayLeg, "field 'txtAffiliatePayLeg'", TextView.class);
    target.txtAffiliateTotalAffiliates = Utils.findRequiredViewAsType(source, R.id.txtAffiliateTotalAffiliates, "field 'txtAffiliateTotalAffiliates'", TextView.class);
    target.segmentedTabsCustomer = Utils.findRequiredViewAsType(source, R.id.segmentedTabsCustomer, "field 'segmentedTabsCustomer'", SegmentedGroup.class);
    target.txtCustomerThisWeek = Utils.findRequiredViewAsType(source, R.id.txtCustomerThisWeek, "field 'txtCustomerThisWeek'", TextView.class);
    target.txtCustomerThisMonth = Utils.findRequiredViewAsType(source, R.id.txtCustomerThisMonth, "field 'txtCustomerThisMonth'", TextView.class);
    target.txtCustomerToDate = Utils.findRequiredViewAsType(source, R.id.txtCustomerToDate, "field 'txtCustomerToDate'", TextView.class);
    target.txtCustomerTotalCustomers = Utils.findRequiredViewAsType(source, R.id.txtCustomerTotalCustomers, "field 'txtCustomerTotalCustomers'", TextView.class);
    target.layoutVirtual = Utils.findRequiredViewAsType(source, R.id.layoutVirtual, "field 'layoutVirtual'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are, so any later unbind call fails at the null check
    // instead of nulling fields twice.
    VirtualOfficeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, code in the layout that touches these fields will hit null, so the
    // layout must not use them after unbinding.
    target.txtCommissionToDate = null;
    target.txtCommissionThisMonth = null;
    target.txtCommissionThisWeek = null;
    target.segmentedTabsVolume = null;
    target.txtVolumePowerLeg = null;
    target.txtVolumePayLeg = null;
    target.txtVolumeTotalVolume = null;
    target.segmentedTabsAffiliate = null;
    target.txtAffiliatePowerLeg = null;
    target.txtAffiliatePayLeg = null;
    target.txtAffiliateTotalAffiliates = null;
    target.segmentedTabsCustomer = null;
    target.txtCustomerThisWeek = null;
    target.txtCustomerThisMonth = null;
    target.txtCustomerToDate = null;
    target.txtCustomerTotalCustomers = null;
    target.layoutVirtual = null;
  }
}
