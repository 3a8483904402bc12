/*
 * Wraps the ContentRequest list in one contents field, set only through the constructor.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.ContentRequest;

import java.util.List;


/**
 * The contents whose completion is reported.
 */
public class PostCompleteContentRequest {

    public List<ContentRequest> contents;

    public PostCompleteContentRequest(List<ContentRequest> contents) {
        this.contents = contents;
    }
}
