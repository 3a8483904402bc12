/*
 * Shows a user's shares, sign-ups and ripples as three formatted counters. ButterKnife binds the
 * TextViews in onFinishInflate, so initialize can only fill them after inflation has completed.
 */
package com.belredex.allysian.ui.user.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.utils.uicomponents.CounterViewDecorator;

public class SharesLayout extends LinearLayout {

    @BindView(R.id.tv_user_shares)
    TextView tv_user_shares;
    @BindView(R.id.tv_user_signups)
    TextView tv_user_signups;
    @BindView(R.id.tv_user_ripple)
    TextView tv_user_ripple;

    public SharesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The three TextView fields are assigned here, once the children from XML exist; before
        // this call they are null.
        ButterKnife.bind(this);
    }

    void initialize(UserEntity user) {

        String shares = user.shares;
        String sign_ups = user.sign_ups;
        String ripples = user.ripples;

        String shares_value = CounterViewDecorator.counterViewDecorator(shares);
        // Only the shares counter gets the "x" suffix after CounterViewDecorator formatting;
        // sign-ups and ripples show the formatted value alone.
        shares_value = shares_value + "x";


        String signup_value = CounterViewDecorator.counterViewDecorator(sign_ups);
        String ripple_value = CounterViewDecorator.counterViewDecorator(ripples);
        tv_user_shares.setText(shares_value);
        tv_user_signups.setText(signup_value);

        tv_user_ripple.setText(ripple_value);
    }
}
