package com.altazo.sdk.data;

import android.os.Parcel;

import com.altazo.sdk.responses.AltazoResponse;

/**
 * Base of the paged lists of game data (missions, packs, messages): the page's start and limit
 * and the total count.
 */
public abstract class GameDataListType extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    protected Long countTotal;
    protected Integer limit;
    protected Integer start;

    public GameDataListType() {
    }

    public GameDataListType(GameDataListType source) {
        super(source);
        countTotal = source.countTotal;
        limit = source.limit;
        start = source.start;
    }

    protected GameDataListType(Parcel in) {
        super(in);
        countTotal = (Long) in.readValue(Long.class.getClassLoader());
        limit = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(countTotal);
        dest.writeValue(limit);
        dest.writeValue(start);
    }

    // The tree calls this decoder on emptied literals; it hands its argument back unchanged.
    public static String xorDecode(String s) {
        return s;
    }
}
