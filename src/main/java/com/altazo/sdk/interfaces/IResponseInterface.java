package com.altazo.sdk.interfaces;

/**
 * Marks the objects a server answer is read into.
 */
public interface IResponseInterface {
}
