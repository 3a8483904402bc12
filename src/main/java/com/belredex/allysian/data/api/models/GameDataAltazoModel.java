/*
 * Exposes one private field, action, read-only through getAction.
 */
package com.belredex.allysian.data.api.models;

public class GameDataAltazoModel {

    private String action;

    public String getAction() {
        return action;
    }
}
