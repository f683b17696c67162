/*
 * A typed callback with a result on success and an error notification that takes no arguments.
 */
package com.example.yyq.config;

public interface SuccessError<T> {

    void success(T o);

    void error();
}
