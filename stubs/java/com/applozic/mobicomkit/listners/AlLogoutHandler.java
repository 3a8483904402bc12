// Stand-in for the Applozic chat SDK (not served by any registry): result of Applozic.logoutUser.
package com.applozic.mobicomkit.listners;

import android.content.Context;

public interface AlLogoutHandler {
    void onSuccess(Context context);

    void onFailure(Exception exception);
}
