/*
 * Shows a live stream's paid chat entries as rows, each with an amount, an image and a progress
 * bar that drains over the entry's show time, and removes an entry once that time runs out. A
 * java.util.Timer fires every second on its own thread and posts a runnable to a Handler, which
 * refreshes every bound holder under the lstHolders lock. The timer runs while the RecyclerView is
 * in a window. A holder whose entry has expired calls removeAt, which hands the item to the host
 * activity through passdataForDelete and posts the list removal, with the flag field letting one
 * removal run at a time. Tapping a row opens a popup under it with the entry's details, and the
 * add methods change the list and post change notices to the host activity's UI thread.
 */
package com.belredex.allysian.live_stream.adapter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.live_stream.ViewLiveStreamActivity;
import com.belredex.allysian.live_stream.YoutubeLiveStreamActivity;
import com.belredex.allysian.live_stream.model.BlockUserBean;
import com.belredex.allysian.live_stream.model.CustomProgressBar;
import com.belredex.allysian.live_stream.model.ModifiedPaidChatLiveStream;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.DataMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PaidUserListAdapter extends RecyclerView.Adapter<PaidUserListAdapter.ViewHolder> {

    /**
     * Holds the same list object the caller passed in, so every add or removal here also changes
     * the caller's list, and the caller's own changes show up here without a notice.
     */
    public List<ModifiedPaidChatLiveStream> lst;
    private UserEntity mUser;
    private BaseActivity mContext;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter; the timer task hands its work here so holders are updated on that thread and
     * not on the timer's thread.
     */
    private Handler mHandler = new Handler();
    private Timer mTimer;
    /**
     * Ties the timer to the RecyclerView's window: ticks stop when the view leaves the window and
     * start again when it returns, so nothing is posted while the list is off screen.
     */
    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            startUpdateTimer();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            stopUpdateTimer();
        }
    };
    /**
     * Gate for removeAt: true while no removal is in progress.
     */
    private boolean flag = true;
    /**
     * Chooses the popup width in the click handler: the portrait value gives a full-width popup,
     * and any other value gives a fixed width from a dimension resource.
     */
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Runs once per timer tick; one timestamp is taken for all holders, so each row is measured
     * against the same instant.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Shares the lock with onBindViewHolder so the list is not changed while it is walked;
            // changing an ArrayList during a for-each loop makes it throw
            // ConcurrentModificationException.
            synchronized (lstHolders)
            {

                long currentTimestamp = System.currentTimeMillis();
                for (ViewHolder holder: lstHolders)
                {
                    holder.updateTimeRemaining(currentTimestamp, holder.getAdapterPosition());
                }
            }
        }
    };

    /**
     * Holders that have been bound; each bind appends its holder, and this is the list the tick
     * runnable walks.
     */
    private final List<ViewHolder> lstHolders;
    public PaidUserListAdapter(List<ModifiedPaidChatLiveStream> paidChats, BaseActivity mContext, int screenOrientation) {
        super();
        lst = paidChats;
        mUser = DataMapper.getUser();
        this.mContext = mContext;
        this.screenOrientation = screenOrientation;
        lstHolders = new ArrayList<>();
        // Started here as well as on attach; the null check in startUpdateTimer keeps it to one
        // timer.
        startUpdateTimer();
    }

    private void startUpdateTimer() {
        // At most one timer at a time: a second call while one is running does nothing.
        if (mTimer != null) return;
        mTimer = new Timer();
        // First tick after one second, then one every second; the TimerTask runs on the timer's
        // own thread, which is why it only posts.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 1000, 1000);

    }

    private void stopUpdateTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // Cleared because a cancelled Timer cannot be scheduled again; the next
            // startUpdateTimer builds a fresh one.
            mTimer = null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(mAttachListener);
        // The listener only sees later changes, so a RecyclerView that is already in a window
        // starts the timer here.
        if (ViewCompat.isAttachedToWindow(recyclerView)) startUpdateTimer();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(mAttachListener);
        // The listener is removed first, so a later window change cannot restart the ticks after
        // the adapter has left the RecyclerView.
        stopUpdateTimer();
    }

    @NonNull
    @Override
    public PaidUserListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paid_user_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // setData must run first, because it sets mModel, which updateTimeRemaining reads.
        holder.setData(lst.get(position), position);
        synchronized (lstHolders)
        {
            lstHolders.add(holder);

            // Refreshes the row at once so it does not wait up to a second for the first tick; an
            // entry that has already expired starts its removal here.
            holder.updateTimeRemaining(System.currentTimeMillis(), holder.getAdapterPosition());

        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read again at click time, since rows may have moved or been removed since
                // binding; NO_POSITION means the holder no longer belongs to the list.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;


                LayoutInflater mInflater = (LayoutInflater)
                        mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = mInflater.inflate(R.layout.paid_chat_detail_dialog, null);

                LinearLayout layout = (LinearLayout)customView.findViewById(R.id.linearLayout);
                LinearLayout displayProfileLayout = (LinearLayout)customView.findViewById(R.id.displayProfileLayout);
                LinearLayout displayStatusLayout = (LinearLayout)customView.findViewById(R.id.displayStatusLayout);

                // The main background layer takes the entry's first colour and the status
                // background its second; Color.parseColor throws IllegalArgumentException on a
                // string it cannot read.
                LayerDrawable mBackgroundDrawable = (LayerDrawable) ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_paidchat);
                GradientDrawable rectgleShape = (GradientDrawable) mBackgroundDrawable.findDrawableByLayerId(R.id.paid_chat_shape);
                rectgleShape.setColor(Color.parseColor(holder.mModel.getColor_f().trim()));
                rectgleShape.setColor(Color.parseColor(lst.get(position).getColor_f().trim()));
                layout.setBackground(mBackgroundDrawable);


                LayerDrawable mBackgroundDrawable1 = (LayerDrawable) ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_paidchat1);
                GradientDrawable rectgleShape1 = (GradientDrawable) mBackgroundDrawable1.findDrawableByLayerId(R.id.paid_chat_shape1);
                rectgleShape1.setColor(Color.parseColor(holder.mModel.getColor_s().trim()));
                rectgleShape1.setColor(Color.parseColor(lst.get(position).getColor_s().trim()));
                displayStatusLayout.setBackground(mBackgroundDrawable1);

                // set values

                AppCompatTextView textView = (AppCompatTextView) customView.findViewById(R.id.tvPrice);
                AppCompatTextView textView1 = (AppCompatTextView) customView.findViewById(R.id.tvTitle);
                AppCompatTextView textView2 = (AppCompatTextView) customView.findViewById(R.id.tvMessage);
                AppCompatImageView image = (AppCompatImageView)customView.findViewById(R.id.ivProfile);

                textView.setText("$"+lst.get(position).getAmount());
                textView1.setText(lst.get(position).getName());
                textView2.setText(""+lst.get(position).getText());

                // Loads the profile image cropped to a circle, showing the default user image
                // while loading and on failure.
                Glide.with(mContext).load(lst.get(position).getImage()).apply(new RequestOptions().placeholder(R.drawable.user_image).fitCenter().error(R.drawable.user_image).apply(RequestOptions.circleCropTransform())).into(image);

                // Initialize a new instance of popup window
               if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

                   // Full-width popup; the last argument makes it focusable.
                   PopupWindow mPopupWindow = new PopupWindow(customView,
                           LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);

                   Rect on_screen_rect = locateView(view);


                   // Places the popup's top-left corner at the row's left screen edge, 20 px below
                   // the row's bottom; a row with left 0 and bottom 500 puts it at (0, 520).
                   mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, on_screen_rect.left, on_screen_rect.bottom+20);


                } else {
                   // getDimension converts the resource to pixels, and the cast cuts off the
                   // fraction.
                   int width = (int) mContext.getResources().getDimension(R.dimen._270sdp);
                    // Initialize a new instance of popup window
                    PopupWindow mPopupWindow = new PopupWindow(customView, width,LinearLayout.LayoutParams.WRAP_CONTENT, true);

                   Rect on_screen_rect = locateView(view);


                   mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, on_screen_rect.left, on_screen_rect.bottom+20);


                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so the count changes as soon as an add method or a posted
        // removal changes lst.
        return lst.size();
    }

    /**
     * Binds one row and recomputes its progress; it reads the adapter's mContext and calls its
     * removeAt, so it is an inner class and not a static one.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageView;

        public AppCompatTextView tvPrice;
        public AppCompatTextView tvTitle;
        public CustomProgressBar progressBar;
        public LinearLayout layout;
        /**
         * Entry last passed to setData; null until the first call.
         */
        ModifiedPaidChatLiveStream mModel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvPrice = itemView.findViewById(R.id.txt_name);
            imageView = itemView.findViewById(R.id.cir_image);
            progressBar = itemView.findViewById(R.id.progressBar);
            layout = itemView.findViewById(R.id.layout);
        }

        public void setData(ModifiedPaidChatLiveStream item, int position) {
            this.mModel = item;

            tvPrice.setText("$" + item.getAmount());

            // Colours the bar with the entry's two colour strings, trimmed of surrounding spaces.
            progressBar.setColors(mModel.getColor_f().trim(),mModel.getColor_s().trim());

            Glide.with(mContext).load(mModel.getImage()).apply(new RequestOptions().placeholder(R.drawable.user_image).fitCenter().error(R.drawable.user_image).apply(RequestOptions.circleCropTransform())).into(imageView);

            updateTimeRemaining(System.currentTimeMillis(), position);
        }

        /**
         * Sets the bar to the share of show time left, or starts the entry's removal when none is
         * left.
         */
        public void updateTimeRemaining(long currentTimestamp, int position) {
            long expiredTimestamp = mModel.getExpiredTime();

            // The show ends at start_time in milliseconds plus show_time in seconds times 1000;
            // with start 1,000,000, show 60 and now 1,030,000, 30,000 ms are left.
            long timeDiff = mModel.getStart_time() + mModel.getShow_time() * 1000 - currentTimestamp;

            Log.e("timeDiff", "" +timeDiff);
            // Live only while show_time is positive and the end is still ahead, so a zero or
            // negative show_time counts as expired and the percentage below never divides by zero;
            // with the numbers above, 30,000 × 100 / 60,000 gives 50 percent.
            if (mModel.getShow_time() > 0 && mModel.getStart_time() + mModel.getShow_time() * 1000 > currentTimestamp) {
                int seconds = (int) ((mModel.getStart_time() + mModel.getShow_time() * 1000 - currentTimestamp / 1000) % 60);
                long minutes = ((mModel.getStart_time() + mModel.getShow_time() * 1000 - currentTimestamp / (60 * 1000)) % 60);
                long hours = ((mModel.getStart_time() + mModel.getShow_time() * 1000 - currentTimestamp / (60 * 60 * 1000)) % 24);
                // remaining share of the show time, in percent
                progressBar.setValue((int) ((mModel.getStart_time() + mModel.getShow_time() * 1000 - currentTimestamp) * 100 / (mModel.getShow_time() * 1000)));
            } else {
                // Empties the bar, then asks for removal at the holder's current adapter position;
                // removeAt ignores -1, which is NO_POSITION.
                progressBar.setValue(0);
                removeAt(getAdapterPosition());
            }
        }
    }

    /**
     * Only one removal runs at a time. The flag is cleared here and set again when the posted
     * removal has taken the item out of the list and notified it, outside any layout pass. Calls
     * made in between do nothing. Exceptions are printed and not rethrown.
     */
    public synchronized void removeAt(int position) {
        try {
            // lst.get can throw for a stale position; the catch below then opens the gate again.
            if (flag && lst.size() > 0 && position != -1) {
                flag = false;
                if (mContext != null && mContext instanceof ViewLiveStreamActivity) {
                    // The host is told before the list changes, and the item itself goes to
                    // postRemoval, so the later removal finds it by equality and not by a position
                    // that may have shifted.
                    final ModifiedPaidChatLiveStream item = lst.get(position);
                    ((ViewLiveStreamActivity) mContext).passdataForDelete(item);
                    postRemoval(item);

                } else if (mContext != null && mContext instanceof YoutubeLiveStreamActivity) {
                    final ModifiedPaidChatLiveStream item = lst.get(position);
                    ((YoutubeLiveStreamActivity) mContext).passdataForDelete(item);
                    postRemoval(item);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Opens the gate again so that one failure does not block every later removal.
            flag = true;
        }
    }

    /**
     * Takes item out of the list and notifies it outside any layout pass, then lets the next
     * removal run.
     */
    private void postRemoval(final ModifiedPaidChatLiveStream item) {
        // A Handler built here posts to the looper of the thread that calls removeAt; from a tick,
        // that is mHandler's thread.
        new Handler().post(new Runnable(){
            @Override
            public void run() {
                // Looks the item up again because later removals or add calls may have moved or
                // dropped it; if it is gone, nothing is removed, but the gate still opens.
                int index = lst.indexOf(item);
                if (index != -1) {
                    lst.remove(index);
                    notifyItemRemoved(index);
                }
                flag = true;
            }
        });
    }

    /**
     * After this call the list holds only item. The change notice is posted to the host activity's
     * UI thread, and hosts of other types get no notice.
     */
    public void addProduct(final ModifiedPaidChatLiveStream item, List<BlockUserBean> blockUserModel) {

        this.lst.clear();
        lst.add(item);
        // Notices go through runOnUiThread, so this method may be called from a background thread,
        // while lst itself is changed on the calling thread right away.
        if (mContext != null && mContext instanceof ViewLiveStreamActivity) {
            ((ViewLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        } else if (mContext != null && mContext instanceof YoutubeLiveStreamActivity) {
            ((YoutubeLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void addProductList(final ModifiedPaidChatLiveStream item) {

        this.lst.add(item);
        if (mContext != null && mContext instanceof ViewLiveStreamActivity) {
            ((ViewLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // lst.size() - 1 is read when the runnable runs, not at the moment the item
                    // was appended.
                    notifyItemInserted(lst.size() - 1);
                }
            });
        } else if (mContext != null && mContext instanceof YoutubeLiveStreamActivity) {
            ((YoutubeLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyItemInserted(lst.size() - 1);
                }
            });
        }

    }

    /**
     * Returns the view's bounds in screen pixels: a view at (40, 300) that is 200 by 80 gives left
     * 40, top 300, right 240 and bottom 380. Returns null for a null view or when
     * getLocationOnScreen throws NullPointerException.
     */
    public Rect locateView(View v) {
        int[] location;
        Rect rect = null;

        if (v == null) return null;

        location = new int[2];

        try {
            v.getLocationOnScreen(location);
        } catch (NullPointerException npe) {
            //Happens when the view doesn't exist on screen anymore.
            return rect;
        }

        rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + v.getWidth();
        rect.bottom = rect.top + v.getHeight();

        return rect;
    }

    public void addProduct1(final List<ModifiedPaidChatLiveStream> list) {
        // replace the current items with the given list

        this.lst.clear();
        this.lst.addAll(list);
        // Same host check as addProduct: with a host of any other type, the list is replaced but
        // the RecyclerView gets no notice.
        if (mContext != null && mContext instanceof ViewLiveStreamActivity) {
            ((ViewLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        } else if (mContext != null && mContext instanceof YoutubeLiveStreamActivity) {
            ((YoutubeLiveStreamActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }

    }
}
