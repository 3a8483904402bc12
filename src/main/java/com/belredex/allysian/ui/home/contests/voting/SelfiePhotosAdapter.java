/*
 * Shows one selfie-contest tab as a RecyclerView list: an optional header photo at position 0,
 * then photo cards, with each subclass drawing the header through bindHeader. Callers hand over
 * data with setData, which copies the list and redraws everything. getItemCount, getItemViewType
 * and onBindViewHolder all shift photo indexes by one when a header is present. Card taps go to
 * HeaderListener: the photo calls chooseHeaderPhoto and the heart calls voteHeader or
 * unVoteheader. After release() the callbacks are gone, so binding loads no images and taps do
 * nothing.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos of one selfie-contest tab: the tab's header photo on top, then the other photos as cards
 * (item_selfie_contest_common) with their vote toggle. Base of MostCurrentAdapter,
 * LeaderBoardAdapter and WinnersAdapter, which bind their own header view.
 */
public abstract class SelfiePhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the full image URL built by AWSUtils.getUri and the ImageView to fill; the adapter
     * itself never loads an image.
     */
    public interface ShowImageEvent {
        void showImage(String url, ImageView imageView);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PHOTO = 1;

    private final LayoutInflater inflater;
    private final int headerLayoutId;
    protected ShowImageEvent showImageEvent;
    protected HeaderListener headerListener;
    private SelfieContestPhoto header;
    private List<SelfieContestPhoto> photos = new ArrayList<>();

    protected SelfiePhotosAdapter(LayoutInflater inflater, int headerLayoutId, ShowImageEvent showImageEvent,
                                  HeaderListener headerListener) {
        this.inflater = inflater;
        this.headerLayoutId = headerLayoutId;
        this.showImageEvent = showImageEvent;
        this.headerListener = headerListener;
    }

    public void setData(SelfieContestPhoto header, List<SelfieContestPhoto> photos) {
        this.header = header;
        // Copies the list, so later edits to the caller's list don't reach the adapter until
        // setData runs again; null becomes an empty list, so getItemCount never reads a null list.
        this.photos = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        notifyDataSetChanged();
    }

    public boolean isHeader(int position) {
        // With no header every position is a photo; with one, only position 0 is the header.
        return header != null && position == 0;
    }

    protected abstract void bindHeader(View headerView, SelfieContestPhoto photo);

    /**
     * Winners are shown without a vote toggle.
     */
    protected boolean canVote() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // Example: a header and 3 photos give 4 rows; without a header, 3 rows.
        return photos.size() + (header != null ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType == TYPE_HEADER ? headerLayoutId : R.layout.item_selfie_contest_common, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; child views
        // are looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            bindHeader(holder.itemView, header);
        } else {
            // Subtracts the header row: with a header, position 2 shows photos.get(1).
            bindPhoto(holder.itemView, photos.get(position - (header != null ? 1 : 0)));
        }
    }

    private void bindPhoto(View itemView, SelfieContestPhoto photo) {
        ImageView photoView = itemView.findViewById(R.id.iv_Photo);
        ImageView avatarView = itemView.findViewById(R.id.iv_Avatar);
        ImageView likeView = itemView.findViewById(R.id.iv_Like);
        TextView nameView = itemView.findViewById(R.id.tv_Name);
        TextView votesView = itemView.findViewById(R.id.tv_Vote_Count);
        // Skipped after release() or when either path part is empty; the ImageView is then left
        // untouched.
        if (showImageEvent != null && !TextUtils.isEmpty(photo.image_path) && !TextUtils.isEmpty(photo.image_name)) {
            showImageEvent.showImage(AWSUtils.getUri(photo.image_path, photo.image_name).toString(), photoView);
        }
        if (photo.user != null) {
            nameView.setText(photo.user.first_name + " " + photo.user.last_name);
            if (showImageEvent != null && !TextUtils.isEmpty(photo.user.image_path)) {
                // Prefers the small avatar file and falls back to image_name when image_name_small
                // is empty.
                String name = TextUtils.isEmpty(photo.user.image_name_small) ? photo.user.image_name : photo.user.image_name_small;
                Uri avatar = AWSUtils.getUri(photo.user.image_path, name);
                showImageEvent.showImage(avatar.toString(), avatarView);
            }
        }
        UIUtils.initValuesTextView(votesView, photo.votes, itemView.getContext().getString(R.string.txt_vote),
                itemView.getContext().getString(R.string.txt_votes));
        // The listeners read headerListener when tapped, not at bind time, so after release()
        // existing cards ignore taps.
        photoView.setOnClickListener(v -> {
            if (headerListener != null) headerListener.chooseHeaderPhoto(photo);
        });
        likeView.setVisibility(canVote() ? View.VISIBLE : View.GONE);
        likeView.setImageResource(photo.voted ? R.drawable.icn_big_heart : R.drawable.icn_big_heart_empty);
        likeView.setOnClickListener(v -> {
            if (headerListener == null) return;
            // Toggles by the photo's voted flag at tap time. This code doesn't change the icon;
            // the icon follows photo.voted on the next bind.
            if (photo.voted) {
                headerListener.unVoteheader(photo);
            } else {
                headerListener.voteHeader(photo);
            }
        });
    }

    public void release() {
        // Drops both callbacks so the adapter no longer holds them; later binds still work but
        // load no images and ignore taps.
        showImageEvent = null;
        headerListener = null;
    }
}
