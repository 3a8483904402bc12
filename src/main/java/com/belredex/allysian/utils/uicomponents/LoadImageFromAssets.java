/*
 * ImageView that, when its first autoimage styled attribute is true, loads a fixed asset image
 * with Picasso, scaled to fit its bounds.
 */
package com.belredex.allysian.utils.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belredex.allysian.R;
import com.squareup.picasso.Picasso;

public class LoadImageFromAssets extends ImageView {

	public String TAG = "LIFA";

	/**
	 * This constructor has no attributes to read, so no image is loaded.
	 */
	public LoadImageFromAssets(Context context) {
		super(context);
	}

	public LoadImageFromAssets(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Skips Picasso while the layout editor renders the view.
		if (isInEditMode())
			return;
		init(context, attrs);
	}

	public LoadImageFromAssets(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (isInEditMode())
			return;
		init(context, attrs);
	}

	private void init(final Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.autoimage);
		// Index 0 is the first attribute of the autoimage styleable; the default of false means no
		// image is loaded.
		final boolean isAsset = ta.getBoolean(0, false);

		if (isAsset) {
			Picasso.with(context).load("file:///android_asset/main_bg.jpg")
					.fit().into(this);
		}
		// Returns the TypedArray to the framework; it must not be used after this.
		ta.recycle();
	}
}
