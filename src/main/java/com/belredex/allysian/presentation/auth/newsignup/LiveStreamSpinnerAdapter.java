/*
 * Spinner adapter whose rows pair a title with an optional icon, both inflated from a layout
 * containing img_privacy_icon and tv_privacy_textview. Dropdown rows also centre a RelativeLayout
 * with id relativeLayout, so the layout must include it.
 */
package com.belredex.allysian.presentation.auth.newsignup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belredex.allysian.R;

public class LiveStreamSpinnerAdapter extends ArrayAdapter<String> {

    private String[] objects;
    private int resourceId;
    /**
     * Optional icon resources indexed by the same position as objects; when set, it must have at
     * least as many entries as there are titles, or lookup goes out of bounds.
     */
    private int[] imgResArray = null;

    public LiveStreamSpinnerAdapter(Context context, int resourceId, String[] objects, int[] imgResArray) {
        super(context, resourceId, objects);
        this.objects = objects;
        this.resourceId = resourceId;
        this.imgResArray = imgResArray;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View spinnerviewGroup = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
        AppCompatImageView imgIcon = (AppCompatImageView) spinnerviewGroup.findViewById(R.id.img_privacy_icon);
        // With no icon array, the image view keeps whatever the layout defines.
        if (imgResArray != null) {
            imgIcon.setImageResource(imgResArray[position]);
        }
        AppCompatTextView tvTitle = (AppCompatTextView) spinnerviewGroup.findViewById(R.id.tv_privacy_textview);
        // Needed only for dropdown rows, where the row content is centred; getView never looks
        // this view up.
        RelativeLayout rlPrivacy = (RelativeLayout) spinnerviewGroup.findViewById(R.id.relativeLayout);
        rlPrivacy.setGravity(Gravity.CENTER);
        tvTitle.setText(this.objects[position]);
        return spinnerviewGroup;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View spinnerviewGroup = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
        AppCompatImageView imgIcon = (AppCompatImageView) spinnerviewGroup.findViewById(R.id.img_privacy_icon);
        if (imgResArray != null) {
            imgIcon.setImageResource(imgResArray[position]);
        }
        AppCompatTextView tvTitle = (AppCompatTextView) spinnerviewGroup.findViewById(R.id.tv_privacy_textview);
        tvTitle.setText(this.objects[position]);
        return spinnerviewGroup;
    }
}
