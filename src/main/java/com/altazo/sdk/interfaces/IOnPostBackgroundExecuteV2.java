/*
 * Hook taking a result of unbounded type T plus caller tags, returning a boolean.
 */
package com.altazo.sdk.interfaces;

public interface IOnPostBackgroundExecuteV2<T> {
    boolean onPostBackgroundExecute(T result, Object... userTag);
}
