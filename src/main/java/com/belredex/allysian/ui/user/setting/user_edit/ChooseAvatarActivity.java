/*
 * Builds one image address per avatar name by joining the folder and the name through
 * AWSUtils.getUri, shows the addresses in a grid loaded with Picasso, and returns the tapped one.
 * The urls array is built once in onCreate and shared by the adapter and the click listener. The
 * clicked position therefore indexes the same address that the cell displayed.
 */
package com.belredex.allysian.ui.user.setting.user_edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.belredex.allysian.R;
import com.belredex.allysian.utils.AWSUtils;
import com.squareup.picasso.Picasso;

/**
 * Lets the user pick one of the avatar images (R.array.avatar_names) kept in the storage folder
 * given as "avatar_path" ("users/" when none is given). The caller receives the chosen image's
 * address as "selectedMedia" with RESULT_OK; leaving without a choice returns RESULT_CANCELED.
 */
public class ChooseAvatarActivity extends AppCompatActivity {
    private static final String ARG_AVATAR_PATH = "avatar_path";
    private static final String RESULT_SELECTED_MEDIA = "selectedMedia";
    private static final String DEFAULT_AVATAR_PATH = "users/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_avatar);
        String path = getIntent().getStringExtra(ARG_AVATAR_PATH);
        // An empty extra is treated like a missing one, so both fall back to the default folder.
        String folder = TextUtils.isEmpty(path) ? DEFAULT_AVATAR_PATH : path;
        String[] names = getResources().getStringArray(R.array.avatar_names);
        String[] urls = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            urls[i] = AWSUtils.getUri(folder, names[i]).toString();
        }

        GridView grid = findViewById(R.id.avatar_grid);
        // The resource id 0 is never used, because getView is overridden and inflates item_avatar
        // itself without calling super.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, urls) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused only when it is an ImageView. Otherwise item_avatar is
                // inflated, and its root must be an ImageView for the cast to succeed.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView
                        : (ImageView) getLayoutInflater().inflate(R.layout.item_avatar, parent, false);
                // Picasso cancels an earlier load into the same recycled ImageView when a new one
                // targets it. icn_empty_avatar shows while loading and when the load fails.
                Picasso.with(ChooseAvatarActivity.this).load(getItem(position))
                        .placeholder(R.drawable.icn_empty_avatar).error(R.drawable.icn_empty_avatar).into(image);
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // A tap ends the screen at once with RESULT_OK; there is no confirmation step.
            setResult(RESULT_OK, new Intent().putExtra(RESULT_SELECTED_MEDIA, urls[position]));
            finish();
        });
    }
}
