package com.belredex.allysian.ui.contacts;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;

/**
 * A contacts list with a loading row at its end while more pages may come.
 */
public class EndlessRecyclerAdapterContacts extends EndlessRecyclerViewAdapter {

    public EndlessRecyclerAdapterContacts(Context context, RecyclerView.Adapter wrapped,
                                          RequestToLoadMoreListener listener) {
        super(context, wrapped, listener);
    }

    public interface RequestToLoadMoreListener extends EndlessRecyclerViewAdapter.RequestToLoadMoreListener {
    }
}
