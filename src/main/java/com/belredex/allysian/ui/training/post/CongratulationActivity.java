/*
 * Shows the congratulation layout and closes the screen when the close button is clicked; that
 * click reaches close through a ButterKnife @OnClick binding.
 */
package com.belredex.allysian.ui.training.post;

import android.os.Bundle;

import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

public class CongratulationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);
    }

    @OnClick(R.id.btnClose)
    public void close() {
        finish();
    }
}
