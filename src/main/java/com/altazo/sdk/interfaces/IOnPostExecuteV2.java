/*
 * Hook taking a result of unbounded type T and caller tags, returning a boolean.
 */
package com.altazo.sdk.interfaces;

public interface IOnPostExecuteV2<T> {
    boolean onPostExecute(T result, Object... userTag);
}
