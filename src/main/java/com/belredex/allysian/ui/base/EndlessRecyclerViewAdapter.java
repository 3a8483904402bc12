/*
 * Wraps another adapter and adds one loading row after its items. The row is shown only while
 * keepOnAppending is true and a listener is set. Binding that row asks the listener for the next
 * page once; dataPending blocks further requests until onDataReady clears it. Call onDataReady
 * after every load, success or failure, or no further page is ever requested. remove() stops
 * requests and drops the row.
 */
package com.belredex.allysian.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;

import java.util.List;

/**
 * Wraps a list adapter and adds a loading row at its end while more pages may come. When that
 * row is shown the listener is asked for the next page; onDataReady says whether another page
 * exists after it.
 */
public class EndlessRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A value near the top of the int range, so it is unlikely to clash with the wrapped adapter's
     * view types. The wrapped adapter must never use this value itself.
     */
    private static final int TYPE_PENDING = Integer.MAX_VALUE - 7;

    public interface RequestToLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final Context context;
    private RecyclerView.Adapter wrapped;
    private RequestToLoadMoreListener listener;
    private final int pendingViewResId;
    private boolean keepOnAppending;
    private boolean dataPending;

    public EndlessRecyclerViewAdapter(Context context, RecyclerView.Adapter wrapped, RequestToLoadMoreListener listener) {
        this(context, wrapped, listener, R.layout.item_loading, true);
    }

    public EndlessRecyclerViewAdapter(Context context, RecyclerView.Adapter wrapped, RequestToLoadMoreListener listener,
                                      int pendingViewResId, boolean keepOnAppending) {
        this.context = context;
        this.wrapped = wrapped;
        this.listener = listener;
        this.pendingViewResId = pendingViewResId;
        this.keepOnAppending = keepOnAppending;
        // Forwards the wrapped adapter's changes to this adapter with the same positions. That
        // holds because the loading row always comes after every wrapped item.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            // Moves are reported as a full refresh rather than as a move.
            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrapped;
    }

    /**
     * The page asked for has arrived (or failed); hasMore tells whether to show the loading row
     * again.
     */
    public void onDataReady(boolean hasMore) {
        dataPending = false;
        // Example: with 20 wrapped items, hasMore false gives a count of 20, while true gives 21
        // with the loading row at position 20. The notify call below adds or removes that row.
        if (keepOnAppending != hasMore) {
            keepOnAppending = hasMore;
        }
        notifyDataSetChanged();
    }

    /**
     * With no listener, showPending is false and no more pages are requested. The loading row
     * leaves the count the next time the list is refreshed.
     */
    public void remove() {
        listener = null;
    }

    private boolean showPending() {
        return keepOnAppending && listener != null;
    }

    @Override
    public int getItemCount() {
        // Example: 10 wrapped items plus the loading row give 11.
        return wrapped.getItemCount() + (showPending() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position equal to the wrapped count is the loading row. It can only be asked for while
        // showPending holds, since otherwise the count stops one short.
        return position == wrapped.getItemCount() ? TYPE_PENDING : wrapped.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The loading row has no stable id.
        return position == wrapped.getItemCount() ? RecyclerView.NO_ID : wrapped.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PENDING) {
            View view = LayoutInflater.from(context).inflate(pendingViewResId, parent, false);
            // ViewHolder is abstract, so an empty subclass holds the inflated row.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PENDING) {
            // Guards against asking again when the row is rebound, for example by scrolling away
            // and back, before the page has arrived.
            if (!dataPending && listener != null) {
                dataPending = true;
                listener.onLoadMoreRequested();
            }
        } else {
            wrapped.onBindViewHolder(holder, position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (getItemViewType(position) == TYPE_PENDING) {
            // Payloads do not matter for the loading row, so it takes the plain bind path, which
            // keeps the request logic in one place.
            onBindViewHolder(holder, position);
        } else {
            wrapped.onBindViewHolder(holder, position, payloads);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The wrapped adapter never made the loading row's holder, so its lifecycle callbacks are
        // not passed on.
        if (holder.getItemViewType() != TYPE_PENDING) wrapped.onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != TYPE_PENDING) wrapped.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != TYPE_PENDING) wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Attach and detach are passed on unchanged, so the wrapped adapter sees the same
        // RecyclerView.
        wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
    }
}
