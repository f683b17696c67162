/*
 * Holds process-wide static settings: one fixed URL with a port and several mutable strings that
 * start empty. Only HTTP is final.
 */
package com.example.yyq.config;

public class Constant {
    public static String IpUrl1 = "http://api.app.example:8080/";
    public static String IpUrl2 = "";
    public static String proportion = "";
    public static String address = "";
    public static String addressCode = "";
    public static String CONTACT = "";
    public static final String HTTP = "http";
}
