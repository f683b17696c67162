/*
 * Pairs two public strings, a push type and its content, with no logic.
 */
package com.example.yyq.Bean;

public class PushMsg {

    public String pushType;
    public String content;
}
