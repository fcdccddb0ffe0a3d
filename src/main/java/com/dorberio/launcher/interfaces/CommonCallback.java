/*
 * Generic result callback: callback delivers typed data, and failed signals failure with no
 * detail.
 */
package com.dorberio.launcher.interfaces;

/**
 * 通用回调接口
 */

public interface CommonCallback<T> {
    void callback(T data);

    void failed();
}
