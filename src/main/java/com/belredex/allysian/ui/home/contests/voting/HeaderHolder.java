/*
 * Binds a Channel to a header row by building an image URL from its storage fields and passing it,
 * with the large photo view and a radius value, to a ShowImageEvent from the holder's owner, which
 * does the loading.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.Channel;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;

import timber.log.Timber;

public class HeaderHolder extends BaseHolder<Channel> {
    @BindView(R.id.iv_Large_Photo)
    ImageView iv_Large_Photo;
    @BindView(R.id.iv_Avatar)
    ImageView iv_Avatar;
    @BindView(R.id.iv_Like)
    ImageView iv_Like;
    @BindView(R.id.ln_winner_title)
    LinearLayout ln_winner_title;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.tv_Vote_Count)
    TextView tv_Vote_Count;

    private ShowImageEvent showImageEvent;


    public HeaderHolder(View itemView, ShowImageEvent showImageEvent) {
        super(itemView);
        this.showImageEvent = showImageEvent;
    }

    @Override
    public void bind(Channel channel, int position) {
        // A null channel leaves the views as they were.
        if(channel != null){
            Uri uri = AWSUtils.getUri(channel.image_path, channel.image_name);
            // A non-empty image_name_med replaces image_name in the URL.
            if(!TextUtils.isEmpty(channel.image_name_med)){
               uri = AWSUtils.getUri(channel.image_path, channel.image_name_med) ;
                Timber.d(uri.toString());
            }
            // Keeps only the scheme, authority and path, so any query or fragment in the Uri is
            // dropped.
            String mUrl = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri.getPath());
            float vRad = 0f;
            // vRad stays 0 when image_vrad is null; text that is not a number makes parseFloat
            // throw NumberFormatException.
            if (channel.image_vrad != null) {
                vRad = Float.parseFloat(channel.image_vrad);
            }
            showImageEvent.showLargeImage(mUrl, iv_Large_Photo, vRad);
        }
    }

    public interface ShowImageEvent{
        void showLargeImage(String url , ImageView imgView, float vRad);
    }


}
