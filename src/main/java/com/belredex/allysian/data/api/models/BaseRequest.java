package com.belredex.allysian.data.api.models;

/**
 * Base of the tag request bodies.
 */
public abstract class BaseRequest {
}
