/*
 * Hosts a TopUserLayout: it forwards the optional tag ids and tag operator from its intent to
 * load, and releases the layout when destroyed.
 */
package com.belredex.allysian.ui.top_user;

import android.os.Bundle;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;


/**
 * The top-users screen opened from the "Top 50" tile of the home leaderboard.
 */
public class TopUserActivity extends BaseActivity {

    private static final String EXTRA_TAGS = "tags";
    private static final String EXTRA_TAG_OPERATOR = "tag_operator";

    private TopUserLayout topUserLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_user);
        findViewById(R.id.top_user_back).setOnClickListener(v -> onBackPressed());
        topUserLayout = findViewById(R.id.top_user_layout);
        // A missing tags extra arrives as null, and the layout passes it on unchanged.
        topUserLayout.load(getIntent().getIntegerArrayListExtra(EXTRA_TAGS), getIntent().getStringExtra(EXTRA_TAG_OPERATOR));
    }

    @Override
    protected void onDestroy() {
        // Released before super, so the pending request is cancelled before the views go away.
        topUserLayout.release();
        super.onDestroy();
    }
}
