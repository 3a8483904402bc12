package com.belredex.allysian.ui.chat.compose.list_participant;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.EndlessRecyclerViewAdapter;

/**
 * The participants list with a loading row at its end while more pages may come: none before the
 * first page answers, as the screen asks for that page itself and counts later pages from it.
 */
public class EndlessRecyclerAdapterParticipant extends EndlessRecyclerViewAdapter {

    public EndlessRecyclerAdapterParticipant(Context context, RecyclerView.Adapter wrapped,
                                             RequestToLoadMoreListener listener) {
        super(context, wrapped, listener, R.layout.item_loading, false);
    }
}
