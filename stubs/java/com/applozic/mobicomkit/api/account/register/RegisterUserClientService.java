// Stand-in for the Applozic chat SDK (not served by any registry): records the push token on this device.
package com.applozic.mobicomkit.api.account.register;

import android.content.Context;

import com.applozic.mobicomkit.Applozic;
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;

public class RegisterUserClientService {

    private final Context context;

    public RegisterUserClientService(Context context) {
        this.context = context.getApplicationContext();
    }

    public RegistrationResponse updatePushNotificationId(String pushNotificationId) {
        Applozic.getInstance(context).setDeviceRegistrationId(pushNotificationId);
        return new RegistrationResponse("success",
                MobiComUserPreference.getInstance(context).getUserId(), pushNotificationId);
    }
}
