/*
 * Base activity that routes the back button to Up navigation toward the declared parent activity,
 * and offers helpers for adding a fragment and showing a short toast.
 */
package com.belredex.allysian.presentation.auth.newsignup;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;

public class ParentActivity extends WhiteLabelSettingActivity {

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    /**
     * Adds a {@link Fragment} to this activity's layout.
     * @param containerViewId The container view to where add the fragment.
     * @param fragment The fragment to be added.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        // Fragments are added rather than replaced, so repeated calls with the same container
        // stack them.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Without a declared parent, the activity just finishes. If Up needs a new task, the parent
     * stack is rebuilt and started; otherwise navigateUpTo returns to the existing parent.
     */
    private void navigateBack() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            if (NavUtils.shouldUpRecreateTask(this, upIntent)) {

                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                NavUtils.navigateUpTo(this, upIntent);
            }
        }
        else {
            finish();
        }
    }

    protected void showToastMessage(String message) {

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

}
