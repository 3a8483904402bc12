package com.belredex.allysian.ui.base;

import android.content.Context;

/**
 * Base of the views that the presenters drive.
 */
public interface MvpView {

    Context getContext();
}
