/*
 * Request body carrying a single refer_id string.
 */
package com.belredex.allysian.data.api.models.viralitycontest;

public class DownloadAppRequest {
    public String refer_id;
}
