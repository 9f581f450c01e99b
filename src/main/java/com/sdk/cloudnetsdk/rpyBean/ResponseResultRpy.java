/*
 * Generic reply holder pairing a BasicRpy header with a typed payload.
 */
package com.sdk.cloudnetsdk.rpyBean;

/**
 * 云应答基类
 */
public class ResponseResultRpy<T> {

    public BasicRpy basic;
    public T data;
}
