/*
 * Binds each AssetData into an image tile through AWSUtils, using the asset's file path and small
 * file name. Each holder remembers the item it last bound, so a tap on a recycled tile reports the
 * photo that tile currently shows.
 */
package com.belredex.allysian.ui.chat.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.AssetData;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;

/**
 * The photos shared in a chat room, one tile each; a tap hands the photo to the listener.
 */
public class PhotoAdapter extends BaseAdapter<AssetData, BaseHolder> {

    private final ItemClickListener listener;

    public PhotoAdapter(LayoutInflater inflater, ItemClickListener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(inflater.inflate(R.layout.item_chat_photo, parent, false));
    }

    class PhotoHolder extends BaseHolder<AssetData> {
        private final ImageView ivPhoto;
        private AssetData photo;

        PhotoHolder(View view) {
            super(view);
            // The inflated item layout's root must itself be the ImageView, or this cast throws.
            ivPhoto = (ImageView) view;
            // The photo field is read at tap time, so a tap before the first bindData passes null
            // to the listener.
            view.setOnClickListener(v -> listener.onItemClicked(photo));
        }

        @Override
        public void bindData(AssetData photo) {
            this.photo = photo;
            AWSUtils.displayImage(itemView.getContext(), ivPhoto, photo.file_path, photo.file_name_small);
        }
    }

    public interface ItemClickListener {
        void onItemClicked(AssetData photo);
    }
}
