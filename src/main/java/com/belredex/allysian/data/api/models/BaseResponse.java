package com.belredex.allysian.data.api.models;

/**
 * Base of the task list response.
 */
public abstract class BaseResponse {
}
