/*
 * Holds the list of games; MissionResponse indexes into it by position to reach a game's packs.
 */
package com.altazo.sdk.responses;

import java.util.List;

/**
 * The games of a mission.
 */
public class GameListResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    protected List<GameResponse> items;

    public List<GameResponse> getItems() {
        return internalGetList(items);
    }
}
