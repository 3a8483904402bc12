/*
 * Wraps the uploaded asset, whose only field is its string asset_id.
 */
package com.belredex.allysian.data.api.models;

public class UploadAssetResponse {

    public Asset asset;

    public static class Asset {
        public String asset_id;
    }
}
