/*
 * Shows notifications as two ViewPager pages kept in step with a two-button segmented control.
 * Selecting a page checks the matching button and broadcasts a reload, and checking a button moves
 * the pager. The tint and the button-to-page link depend on the shared static white-label
 * presenter. setupEmptyNotifications lets callers swap the pager and control for an empty-state
 * message.
 */
package com.belredex.allysian.ui.notification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;

import info.hoang8f.android.segmented.SegmentedGroup;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.segmentNotification)
    SegmentedGroup segmentNotification;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ivBackArrow)
    ImageButton ivBackArrow;
    @BindView(R.id.ll_empty_notification)
    LinearLayout layoutEmptyNotify;
    @BindView(R.id.txt_message_empty_notify)
    TextView tvEmptyNotify;

    private static final int TOTAL_TABS = 2;
    private String TAG = this.getClass().toString();
    public int countNotify;
    boolean isNeedToRefreshUnOpenNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Records one analytics event per activity creation, including re-creation after a
        // configuration change.
        AltazoManager.getInstance().sendAnalytics("Usage", "Notifications", "Loaded");
        setupViewPager();
        setupSegmentedControl();
    }

    @OnClick(R.id.ivBackArrow)
    public void back() {
        finish();
    }

    private void setupViewPager() {
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return NotificationFragment.getInstance(position);
            }

            @Override
            public int getCount() {
                return TOTAL_TABS;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Relies on the segmented group's child order matching the page order, so child 0
                // belongs to page 0 and child 1 to page 1; a child that is not a RadioButton would
                // throw on this cast.
                RadioButton btn = (RadioButton) segmentNotification.getChildAt(position);
                btn.setChecked(true);
                // Sends a "notification.reload" broadcast carrying the newly selected page index;
                // for example, swiping to the second page sends position 1.
                Intent intent = new Intent("notification.reload");
                intent.putExtra("position", position);
                sendBroadcast(intent);
            }
        });

        // A limit of TOTAL_TABS keeps both pages attached, so switching tabs does not rebuild
        // either fragment.
        viewPager.setOffscreenPageLimit(TOTAL_TABS);
    }

    private void setupSegmentedControl() {
        // Without the static presenter, neither the tint nor the checked-change listener is
        // installed, so tapping a segment does not move the pager, although swiping still updates
        // the segment.
        if (WhiteLabelSettingActivity.whiteLabelSettingPresenter != null) {
            String mainColor = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
            if (mainColor != null && !mainColor.isEmpty()) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the presenter's colour must be a valid colour string.
                segmentNotification.setTintColor(Color.parseColor(mainColor));
                ivBackArrow.setColorFilter(Color.parseColor(mainColor));
            }
            // Page 0 holds unopened notifications, page 1 opened ones
            segmentNotification.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.btUnOpen:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.btOpen:
                        viewPager.setCurrentItem(1);
                        break;
                }
            });
        }
    }

    /**
     * Passing true hides both the control and the pager and shows the empty message, rendered from
     * an HTML string resource; passing false restores the pager and control and hides the message.
     */
    public void setupEmptyNotifications(boolean isEmpty) {
        if (!isEmpty) {
            segmentNotification.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            layoutEmptyNotify.setVisibility(View.GONE);
        } else {
            segmentNotification.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            layoutEmptyNotify.setVisibility(View.VISIBLE);
            tvEmptyNotify.setText(Html.fromHtml(getString(R.string.message_empty_notifications)));
        }
    }

}
