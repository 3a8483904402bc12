/*
 * Most-recent version of SelfiePhotosAdapter; it inflates layout_most_current_header and fills
 * that header as a MostCurrentHeader.
 */
package com.belredex.allysian.ui.home.contests.voting.mostcurrent;

import android.view.LayoutInflater;
import android.view.View;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.home.contests.voting.HeaderListener;
import com.belredex.allysian.ui.home.contests.voting.SelfiePhotosAdapter;

/**
 * The most recent tab: the newest photo in a MostCurrentHeader, then the others.
 */
public class MostCurrentAdapter extends SelfiePhotosAdapter {

    /**
     * Adds nothing of its own; the base adapter calls only showImage.
     */
    public interface ShowImageEvent extends SelfiePhotosAdapter.ShowImageEvent {
    }

    public MostCurrentAdapter(LayoutInflater inflater, ShowImageEvent showImageEvent, HeaderListener headerListener) {
        super(inflater, R.layout.layout_most_current_header, showImageEvent, headerListener);
    }

    /**
     * Casts the inflated header root, so that layout's root must be a MostCurrentHeader;
     * headerListener is null after release().
     */
    @Override
    protected void bindHeader(View headerView, SelfieContestPhoto photo) {
        ((MostCurrentHeader) headerView).setDatas(photo, headerListener);
    }
}
