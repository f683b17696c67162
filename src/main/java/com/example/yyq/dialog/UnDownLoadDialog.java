/*
 * Declares a public class with no declared fields, constructors or methods.
 */
package com.example.yyq.dialog;

public class UnDownLoadDialog {
}
