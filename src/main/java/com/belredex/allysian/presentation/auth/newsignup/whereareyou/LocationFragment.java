/*
 * Shows the where-are-you sign-up screen and turns a tap on the map image into nextLocationEvent
 * on the host activity, but only while isOnline returns true. The host is cast to
 * onNextLocationEventListener in onCreate and the views are bound in onCreateView, so a tap can
 * only arrive after both.
 */
package com.belredex.allysian.presentation.auth.newsignup.whereareyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.presentation.auth.newsignup.ParentFragment;

public class LocationFragment extends ParentFragment {
    //region ======================================== Bind UI
    @BindView(R.id.ic_second_map)
    ImageView ic_second_map;
    @BindView(R.id.tv_content_where_are_you_03)
    TextView tv_content_where_are_you_03;
    //endregion
    //region ======================================== Init variable
    private onNextLocationEventListener onNextLocationEventListener;
    //endregion

    //region ======================================== Constructor
    public static LocationFragment newInstance() {
        LocationFragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region ======================================== Override methods
    @Override
    protected void setBrandingColor(String color) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException for any host that does not implement
        // onNextLocationEventListener.
        onNextLocationEventListener = (LocationFragment.onNextLocationEventListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_new_second, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    //endregion

    //region ======================================== Button Event
    @OnClick(R.id.ic_second_map)
    void onButtonNextClick(){

        // When isOnline returns false, the tap does nothing in this method.
        if (isOnline()) {
            onNextLocationEventListener.nextLocationEvent();
        }
    }
    //endregion

    //region ======================================== Interaface
    interface onNextLocationEventListener {
        /**
         * Called from onButtonNextClick; the interface is package-private, so only activities in
         * this package can serve as the host.
         */
        void nextLocationEvent();
    }
    //endregion


}
