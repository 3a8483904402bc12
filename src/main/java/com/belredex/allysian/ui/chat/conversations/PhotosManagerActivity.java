/*
 * Reads the picked media list from its intent, adds one square, centre-cropped preview per item
 * from its file path, and offers a caption field. Send returns the same list and the trimmed
 * caption under MEDIA_LIST and MEDIA_CAPTION with RESULT_OK; Cancel finishes without setting a
 * result.
 */
package com.belredex.allysian.ui.chat.conversations;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import ul.helpers.imagepicker.MediaItem;

/**
 * The photos picked for a message, shown with a caption field. Send hands the photos and the
 * caption back to the chat screen that opened it.
 */
public class PhotosManagerActivity extends BaseActivity {

    /**
     * The same keys are used to read the incoming list and to write the returned extras.
     */
    public static final String MEDIA_LIST = "PhotosManagerActivity.MEDIA_LIST";
    public static final String MEDIA_CAPTION = "PhotosManagerActivity.MEDIA_CAPTION";

    private ArrayList<MediaItem> medias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_manager);
        medias = getIntent().getParcelableArrayListExtra(MEDIA_LIST);
        // A missing extra becomes an empty list, so no previews appear and Send returns an empty
        // list.
        if (medias == null) {
            medias = new ArrayList<>();
        }
        LinearLayout layoutPhotos = findViewById(R.id.layoutPhotos);
        // A pixel size from a dimension resource, used as both the width and the height of every
        // preview.
        int size = getResources().getDimensionPixelSize(R.dimen.photos_manager_photo_size);
        for (MediaItem media : medias) {
            ImageView photo = new ImageView(this);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each preview is loaded from the local file at media.path.
            photo.setImageURI(Uri.fromFile(new File(media.path)));
            layoutPhotos.addView(photo, new LinearLayout.LayoutParams(size, size));
        }
        EditText edtCaption = findViewById(R.id.edtCaption);
        findViewById(R.id.tvCancel).setOnClickListener(v -> finish());
        findViewById(R.id.tvSend).setOnClickListener(v -> {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(MEDIA_LIST, medias);
            // The caption is trimmed, so a caption of only spaces comes back as an empty string.
            result.putExtra(MEDIA_CAPTION, edtCaption.getText().toString().trim());
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
