package com.altazo.sdk.responses;

import android.os.Parcel;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * A pack of game levels.
 */
public class PackResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<PackResponse> CREATOR = new Creator<PackResponse>() {
        @Override
        public PackResponse createFromParcel(Parcel in) {
            return new PackResponse(in);
        }

        @Override
        public PackResponse[] newArray(int size) {
            return new PackResponse[size];
        }
    };

    protected GameLevelListResponse levels;

    public PackResponse() {
    }

    protected PackResponse(Parcel in) {
        super(in);
    }

    public GameLevelListResponse getLevels() {
        return levels;
    }

    /** The element at path in the game data of the level at index; null when there is none. */
    public JsonElement getJsonElementFromGameData(String path, int index) {
        List<GameLevelResponse> items = levels != null ? levels.getItems() : null;
        return items != null && index < items.size() ? items.get(index).getJsonElementFromGameData(path) : null;
    }
}
