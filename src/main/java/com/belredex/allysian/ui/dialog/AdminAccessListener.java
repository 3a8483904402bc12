package com.belredex.allysian.ui.dialog;

import android.app.Dialog;

/**
 * The choices of DialogFactory.createAdminAccessDialog; each gets the dialog it was chosen in.
 */
public interface AdminAccessListener {
    void onGiveAccessToPlanet(Dialog dialog);

    void onRemoveAccessToPlanet(Dialog dialog);

    void onGiveAccessToExperience(Dialog dialog);

    void onRemoveAccessToExperience(Dialog dialog);

    void onDeactivateUser(Dialog dialog);

    void onDeleteUser(Dialog dialog);
}
