/*
 * Links an asset to a chat message by their two ids; annotated with Parceler's @Parcel so it can
 * travel in Android bundles.
 */
package com.belredex.allysian.data.api.models;

import org.parceler.Parcel;

@Parcel
public class ChatMessageAsset {

    public String asset_id;

    public String message_id;

    public ChatMessageAsset() {
    }

    public ChatMessageAsset(String asset_id, String message_id) {
        this.asset_id = asset_id;
        this.message_id = message_id;
    }
}
