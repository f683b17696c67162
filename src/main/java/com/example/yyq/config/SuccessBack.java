/*
 * A single-method callback that delivers a typed result on success and has no failure path.
 */
package com.example.yyq.config;

public interface SuccessBack<T> {

    void success(T o);
}
