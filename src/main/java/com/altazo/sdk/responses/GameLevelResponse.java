package com.altazo.sdk.responses;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * A level of a game pack: its image and its game data, a JSON text.
 */
public class GameLevelResponse extends AltazoResponse {

    private static final long serialVersionUID = 1L;

    protected String gameData;
    protected AssetShortResponse image;

    public String getGameData() {
        return internalGetString(gameData);
    }

    public AssetShortResponse getImage() {
        return image;
    }

    /**
     * The element of the game data at path: names of members and indexes of arrays, separated by
     * '/'; null when the data or the path is not there.
     */
    public JsonElement getJsonElementFromGameData(String path) {
        if (gameData == null) {
            return null;
        }
        JsonElement element = JsonParser.parseString(gameData);
        for (String step : path.split("/")) {
            if (step.isEmpty() || element == null) {
                continue;
            }
            if (element.isJsonArray()) {
                int index;
                try {
                    index = Integer.parseInt(step);
                } catch (NumberFormatException e) {
                    return null;
                }
                element = index >= 0 && index < element.getAsJsonArray().size() ? element.getAsJsonArray().get(index) : null;
            } else {
                element = element.isJsonObject() ? element.getAsJsonObject().get(step) : null;
            }
        }
        return element;
    }
}
