/*
 * Reacts to vertical scrolling of a scroll view, a list view or a recycler view by shrinking a
 * header image layout, fading the cover image, and showing a title and an optional overlay view
 * once the offset passes half the image height. Each constructor fills exactly one of the three
 * scroll sources. onScrollChanged checks scrollView first, then listView, and otherwise assumes
 * recyclerView is set. After updating the header it measures the gap between the last child's
 * bottom and the visible bottom, and notifies the listener only when that gap is exactly zero.
 * Only the ScrollView constructor sets a listener and the avatar layout.
 */
package com.belredex.allysian.ui.training.post;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;

import ul.ui.ListViewWithPosition;

public class ScrollPositionObserver implements ViewTreeObserver.OnScrollChangedListener{
    private View viewMidLayer;
    private ScrollView scrollView;
    private ListViewWithPosition listView;
    private RecyclerView recyclerView;
    private FrameLayout layoutImage;
    private FrameLayout layoutImageAndAuthorAvatar;
    private ImageView coverImage;
    private TextView tvTitle;
    /**
     * Full header image height in pixels; the shrink limit, the fade and the title threshold are
     * all scaled from it.
     */
    private int mImageViewHeight;
    /**
     * Set only for post details and stays 0 otherwise; it is read only when isPostDetail is true.
     */
    private int mImageAndAuthorLayoutHeight;
    /**
     * Floor for the header layout height while scrolling.
     */
    private int mMinImageHeight;
    private OnScrolledToEndListener listener;
    private boolean isPostDetail;
    /**
     * ScrollView variant, and the only constructor that sets the end-of-scroll listener, the
     * avatar layout and isPostDetail.
     */
    public ScrollPositionObserver(Context context, ScrollView scrollView,
                                  FrameLayout layoutImage, FrameLayout layoutImageAndAuthorAvatar,
                                  ImageView coverImage, TextView tvTitle,
                                  OnScrolledToEndListener listener, boolean isPostDetail){
        // Post details use their own image height and record the image-plus-avatar layout height,
        // so the avatar layout can keep a fixed extra height over the image.
        if(isPostDetail) {
            mImageViewHeight = context.getResources().getDimensionPixelSize(R.dimen.height_post_details_image);
            mImageAndAuthorLayoutHeight = context.getResources()
                    .getDimensionPixelSize(R.dimen.height_post_details_layout_image);
        }else{
            mImageViewHeight = context.getResources().getDimensionPixelSize(R.dimen.imageChannelPostDetail);
        }
        mMinImageHeight = context.getResources().getDimensionPixelSize(R.dimen.height_min_post_details_image);

        this.layoutImageAndAuthorAvatar = layoutImageAndAuthorAvatar;
        this.isPostDetail = isPostDetail;
        this.scrollView = scrollView;
        this.layoutImage = layoutImage;
        this.coverImage = coverImage;
        this.tvTitle = tvTitle;
        this.listener = listener;
    }

    /**
     * ListView variant: with no listener, reaching the end is measured but never reported, and
     * isPostDetail stays false.
     */
    public ScrollPositionObserver(Context context, ListViewWithPosition listView,
                                  FrameLayout layoutImage, ImageView coverImage,
                                  TextView tvTitle,  View viewMidLayer){
        mImageViewHeight = context.getResources().getDimensionPixelSize(R.dimen.imageChannelPostDetail);
        mMinImageHeight = context.getResources().getDimensionPixelSize(R.dimen.height_min_post_details_image);

        this.listView = listView;
        this.layoutImage = layoutImage;
        this.coverImage = coverImage;
        this.tvTitle = tvTitle;
        this.viewMidLayer = viewMidLayer;
    }

    /**
     * RecyclerView variant, which likewise has no listener.
     */
    public ScrollPositionObserver(Context context, RecyclerView recyclerView,
                                  FrameLayout layoutImage, ImageView coverImage,
                                  TextView tvTitle, View viewMidLayer){

        mImageViewHeight = context.getResources().getDimensionPixelSize(R.dimen.imageChannelPostDetail);
        mMinImageHeight = context.getResources().getDimensionPixelSize(R.dimen.height_min_post_details_image);


        this.recyclerView = recyclerView;
        this.layoutImage = layoutImage;
        this.coverImage = coverImage;
        this.tvTitle = tvTitle;
        this.viewMidLayer = viewMidLayer;
    }

    @Override
    public void onScrollChanged() {
        // The scroll-view and list-view branches overwrite this starting value; the recycler
        // branch uses it as an upper bound.
        int y = 330;

        if (scrollView != null) {
            y = scrollView.getScrollY();
        } else if (listView != null) {
            y = listView.computeVerticalScrollOffset();
        } else { // recyclerView != null

            // Worked example: an offset of 500 becomes 330, while an offset of 120 stays 120.
            int recyclerViewScrollOffset = recyclerView.computeVerticalScrollOffset();
            // use whichever is smaller, the fixed cap or the measured scroll offset
            y = (recyclerViewScrollOffset > y) ? y : recyclerViewScrollOffset;
        }

        // When isPostDetail is true, the author-avatar layout is resized along with the image.
        {
            // Offsets beyond 1.5 image heights no longer change the header. The multiply and
            // divide are done in int before widening, so an odd product truncates, e.g. 301 * 3 /
            // 2 = 451.
            double finiteLimitReFloatForY = mImageViewHeight * 3 / 2;
            // Negative offsets from overscroll clamp to 0.
            double yOffset = Math.min(Math.max(y, 0), finiteLimitReFloatForY);

            ViewGroup.LayoutParams layoutImageParams = layoutImage.getLayoutParams();
            // The layout shrinks by two thirds of the offset, floored at mMinImageHeight. For
            // example, with height 600 an offset of 300 gives 600 - 200 = 400, while the capped
            // offset of 900 gives 0, so the floor applies.
            layoutImageParams.height = (int) Math.max(
                    (double) mImageViewHeight - 2d * yOffset / 3d,
                    mMinImageHeight);
            layoutImage.setLayoutParams(layoutImageParams);

            if (isPostDetail && layoutImageAndAuthorAvatar != null) {
                ViewGroup.LayoutParams layoutAvatarParams = layoutImageAndAuthorAvatar.getLayoutParams();
                // Keeps the avatar layout exactly this much taller than the image layout; for
                // example, 700 and 600 keep a 100-pixel margin.
                int avatarDes = mImageAndAuthorLayoutHeight - mImageViewHeight;
                layoutAvatarParams.height = layoutImageParams.height + avatarDes;
                layoutImageAndAuthorAvatar.setLayoutParams(layoutAvatarParams);
            }

            // The ratio (height - 2y) / height is clamped between 0.9 and 1, so the image alpha
            // stays between 229 and 255 and the image never fades far. It uses raw y, not yOffset;
            // for example, y = 100 with height 600 gives 0.67, which is raised to 0.9, giving 229.
            int imageViewAlpha = (int) (255f * Math.max(Math.min(
                    (double) (mImageViewHeight - 2 * y) / (double) mImageViewHeight, 1d), 0.9d));

            coverImage.setImageAlpha(imageViewAlpha);

            layoutImage.requestLayout();

            // The title and the overlay stay hidden until the offset reaches half the image
            // height; mImageViewHeight / 2 is integer division.
            if (yOffset < mImageViewHeight / 2) {
                tvTitle.setVisibility(View.GONE);

                if(viewMidLayer != null) viewMidLayer.setVisibility(View.GONE);

            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.requestLayout();
                if (viewMidLayer != null) viewMidLayer.setVisibility(View.VISIBLE);

                // Title opacity follows offset divided by image height, capped at 1. For example,
                // 450 / 600 = 0.75 gives alpha 191.
                double finitePercentage = Math.max(Math.min(yOffset / (double) mImageViewHeight, 1d), 0d);
                int textAlpha = (int) Math.round(255d * finitePercentage);

                // The title is white; only its alpha varies.
                tvTitle.setTextColor(Color.argb(textAlpha, 255, 255, 255));
                // The overlay follows the same ratio but never goes above 0.3 alpha.
                if (viewMidLayer != null) viewMidLayer.setAlpha((float) Math.min(finitePercentage, 0.3d));
            }
        }

        if (scrollView != null) Log.d("MediaPlayer", "onScrollChanged (" + scrollView.toString() + ")");
        else Log.d("MediaPlayer", "onScrollChanged (no scrollView)");

        // Defaults to 1, so nothing fires when the list or recycler view has no children.
        int diff = 1;

        if (scrollView != null) {
            // The last child's bottom minus the visible bottom edge (height plus scroll) is 0
            // exactly at the end. For example, a bottom of 1800, a height of 1200 and a scroll of
            // 600 give 0.
            View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
            diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
        } else if (listView != null && listView.getChildCount() > 0) {
            // Same measure for the list. This constructor never sets the listener, so the result
            // is not acted on.
            View view = listView.getChildAt(listView.getChildCount() - 1);
            diff = (view.getBottom() - (listView.getHeight() + listView.getScrollY()));
        } else if (recyclerView != null && recyclerView.getChildCount() > 0) {
            View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            diff = (view.getBottom() - (recyclerView.getHeight() + recyclerView.getScrollY()));
        }

        // Only an exact 0 counts; a result off by even one pixel does not notify.
        if (diff == 0 && listener != null) {
            listener.onScrolledToEnd();
        }
    }

    /**
     * Implemented by the owner of the ScrollView variant to learn when the content bottom meets
     * the visible bottom.
     */
    public interface OnScrolledToEndListener {
        void onScrolledToEnd();
    }
}
