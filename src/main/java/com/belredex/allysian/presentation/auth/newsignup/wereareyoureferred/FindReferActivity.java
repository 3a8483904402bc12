package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.ParentActivity;
import com.belredex.allysian.utils.Navigator;

import javax.inject.Inject;

/**
 * Last sign-up step, without a screen of its own: a user who came through a referral link (refer
 * fields stored by the splash) sees the referrer; anyone else is logged into chat and offered the
 * address-book sync that ends the sign-up.
 */
public class FindReferActivity extends ParentActivity {

    @Inject
    IChatManager chatManager;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, FindReferActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getReferredToMeSubcomponent().inject(this);

        UserDBEntity user = UserDBEntity.get();
        if (user != null && !TextUtils.isEmpty(user.referId)) {
            startActivity(ReferredActivity.getCallingIntent(this));
        } else {
            if (user != null) {
                chatManager.performLogin(user);
            }
            Navigator.openSyncAddressBook(this, "ARG_SIGN");
        }
        finish();
    }
}
