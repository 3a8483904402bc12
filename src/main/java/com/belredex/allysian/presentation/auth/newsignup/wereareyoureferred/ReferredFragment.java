/*
 * Shows who referred the user, using the referrer's photo location and name from the stored
 * UserDBEntity, and passes the next-arrow tap to its host activity. The user record is read in
 * onCreate and drawn in onActivityCreated, after onCreateView has bound the views through
 * ButterKnife. The host is cast to onNextEventListener in onCreate, so any activity that adds this
 * fragment must implement that interface.
 */
package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.ParentFragment;
import com.belredex.allysian.utils.AWSUtils;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class ReferredFragment extends ParentFragment {
    //region ======================================== Bind UI
    @BindView(R.id.tv_seventh_photo)
    ImageView tv_seventh_photo;
    @BindView(R.id.tv_seventh_name)
    TextView tv_seventh_name;
    @BindView(R.id.iv_seventh_arrow_next)
    ImageView iv_seventh_arrow_next;

    //endregion

    //region ======================================== Init variable
    private onNextEventListener onNextEventListener;
    /**
     * Read once in onCreate and used by onActivityCreated to fill the photo and name views.
     */
    private UserDBEntity userUploaded;
    //endregion

    //region ======================================== Constructor
    public static ReferredFragment newInstance() {
        ReferredFragment fragment = new ReferredFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region ======================================== Override method
    @Override
    protected void setBrandingColor(String color) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement onNextEventListener.
        onNextEventListener = (ReferredFragment.onNextEventListener) getActivity();
        userUploaded = UserDBEntity.get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_new_seventh, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The photo is requested only when both the path and the name are non-empty; otherwise no
        // load is started.
        if (!TextUtils.isEmpty(userUploaded.refer_image_path) && !TextUtils.isEmpty(userUploaded.refer_image_name)) {
            // Picasso shows the same user icon while loading and on failure, then crops the
            // picture to a circle sized to fit the view.
            Picasso.with(getActivity()).load(AWSUtils.getUri(userUploaded.refer_image_path, userUploaded.refer_image_name))
                    .placeholder(R.drawable.icn_pipselftagging_user)
                    .error(R.drawable.icn_pipselftagging_user)
                    .transform(new CropCircleTransformation())
                    .fit()
                    .centerCrop().into(tv_seventh_photo);
        }
        // Joins first and last name with one space, so Sam and Lee give Sam Lee; a null part
        // prints as the word null.
        String fullname = String.format("%1$s %2$s", userUploaded.refer_first_name, userUploaded.refer_last_name);
        tv_seventh_name.setText(fullname);
    }

    //endregion

    //region ======================================== Bind button
    @OnClick(R.id.iv_seventh_arrow_next)
    void onButtonNextClick(){
        // Forwards to the listener cast in onCreate; in ReferredActivity this logs into chat and
        // navigates onward.
        onNextEventListener.nextEvent();
    }
    //endregion

    //region ======================================== Interface
    public interface onNextEventListener {
        void nextEvent();
    }
    //endregion
}
