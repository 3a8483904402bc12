package com.altazo.sdk.responses;

import android.os.Parcel;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * A mission: the games it shows, each with packs of levels.
 */
public class MissionResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    public static final Creator<MissionResponse> CREATOR = new Creator<MissionResponse>() {
        @Override
        public MissionResponse createFromParcel(Parcel in) {
            return new MissionResponse(in);
        }

        @Override
        public MissionResponse[] newArray(int size) {
            return new MissionResponse[size];
        }
    };

    protected GameListResponse games;

    public MissionResponse() {
    }

    protected MissionResponse(Parcel in) {
        super(in);
    }

    public GameListResponse getGames() {
        return games;
    }

    /**
     * The element at path in the game data of level dim3 of pack dim2 of game dim1; null when
     * there is none.
     */
    public JsonElement getJsonElementFromGameData(String path, int dim1, int dim2, int dim3) {
        List<GameResponse> items = games != null ? games.getItems() : null;
        if (items == null || dim1 >= items.size() || items.get(dim1).getPacks() == null) {
            return null;
        }
        return items.get(dim1).getPacks().getJsonElementFromGameData(path, dim2, dim3);
    }
}
