/*
 * Spinner adapter that shows each string in a TextView inflated from the given layout resource,
 * right-aligned in the closed spinner and padded in the dropdown list.
 */
package com.belredex.allysian.presentation.auth.newsignup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

        /**
         * Kept alongside ArrayAdapter's own copy and indexed directly by position.
         */
        private String[] objects;
        private int resourceId;

        public CustomSpinnerAdapter(Context context, int resourceId, String[] objects) {
            super(context, resourceId, objects);
            this.objects = objects;
            this.resourceId = resourceId;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            TextView textView = (TextView) inflater.inflate(this.resourceId, parent, false);
            textView.setText(this.objects[position]);
            // setPadding takes pixels, so each side gets 16 px regardless of screen density.
            textView.setPadding(16, 16, 16, 16);
            return textView ;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            TextView textView = (TextView) inflater.inflate(this.resourceId, parent, false);
            textView.setText(this.objects[position]);
            // Only the closed spinner view is right-aligned; dropdown rows keep the layout's own
            // gravity.
            textView.setGravity(Gravity.RIGHT);
            return textView;
        }
    }
