/*
 * Base fragment that keeps its instance across configuration changes and asks subclasses to apply
 * a branding color once the view exists. It also offers a toast helper and a connectivity check
 * that warns the user when offline.
 */
package com.belredex.allysian.presentation.auth.newsignup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belredex.allysian.R;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.base.UIThread;
import com.belredex.allysian.domain.base.executor.JobExecutor;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;

public abstract class ParentFragment extends Fragment {

    private GetBrandingColor getBrandingColor;


    /* ************************Lifecycle*************************** */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment object is kept across configuration changes instead of being recreated, so
        // its fields survive rotation.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new repository and GetBrandingColor are built on every view creation; the color
        // reaches the subclass through setBrandingColor in onNext.
        WhiteLabelDataRepository dataRepository = new WhiteLabelDataRepository(this.getContext());
        getBrandingColor = new GetBrandingColor(dataRepository, new JobExecutor(), new UIThread());
        getBrandingColor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String color) {
                super.onNext(color);
                setBrandingColor(color);
            }

            @Override
            public void onError(Throwable e) {
                // Errors only go to DefaultSubscriber, so setBrandingColor is not called and the
                // view keeps its default colors.
                super.onError(e);
            }
        });
    }

    /**
     * Receives the color string as the GetBrandingColor use case delivers it.
     */
    abstract protected void setBrandingColor(final String hexamColor);

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected void showToastMessage(String message) {

        Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Needs an attached activity. When there is no active network, or it is neither connected nor
     * connecting, it shows a toast and returns false.
     */
    protected boolean isOnline() {

        ConnectivityManager cm =
                (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }

        showToastMessage(getString(R.string.internet_connection_error));

        return false;
    }
}
