package com.altazo.sdk.responses;

/**
 * A game of a mission, with its packs.
 */
public class GameResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    protected PackListResponse packs;

    public PackListResponse getPacks() {
        return packs;
    }
}
