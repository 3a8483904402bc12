/*
 * Shows a list of emoji strings as tappable text rows and passes a tapped emoji to the hosting
 * activity. Each bind puts the row's text and its list index on the text view and makes the
 * adapter its click listener. onClick reads the index back and hands the string at that index to
 * sendEmoji on whichever of the two live-stream activity types the host is. The list is kept by
 * reference, not copied.
 */
package com.belredex.allysian.live_stream.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.YoutubeLiveStreamActivity;
import com.belredex.allysian.ui.base.BaseActivity;

import java.util.List;

public class EmojiRecyclerViewAdapter extends RecyclerView.Adapter<EmojiRecyclerViewAdapter.ViewHolder> implements View.OnClickListener {

    private List<String> mEmojiList;
    private BaseActivity mActivity;

    public EmojiRecyclerViewAdapter(List<String> emojiList, BaseActivity activity) {
        mEmojiList = emojiList;
        mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_row_emoji, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txtEmoji.setText(mEmojiList.get(position));
        // The tag is the index at bind time and onClick unboxes it, so rows must be rebound after
        // the list shifts for a tap to pick the matching emoji.
        holder.txtEmoji.setTag(position);
        holder.txtEmoji.setOnClickListener(EmojiRecyclerViewAdapter.this);
    }

    @Override
    public int getItemCount() {
        return mEmojiList.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.txt_emoji:
                // A host that is null or neither activity type makes the tap do nothing.
                if (mActivity != null && mActivity instanceof ViewLiveStreamActivity) {
                    ((ViewLiveStreamActivity) mActivity).sendEmoji(mEmojiList.get(position));
                } else if (mActivity != null && mActivity instanceof YoutubeLiveStreamActivity) {
                    ((YoutubeLiveStreamActivity) mActivity).sendEmoji(mEmojiList.get(position));
                }
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_emoji)
        AppCompatTextView txtEmoji;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
