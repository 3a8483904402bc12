/*
 * Holds the list of levels in a pack; PackResponse reads it to reach one level's game data by
 * index.
 */
package com.altazo.sdk.responses;

import java.util.List;

/**
 * The levels of a game pack.
 */
public class GameLevelListResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    protected List<GameLevelResponse> items;

    public List<GameLevelResponse> getItems() {
        return internalGetList(items);
    }
}
