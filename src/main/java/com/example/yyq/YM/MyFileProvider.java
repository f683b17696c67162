/*
 * Subclasses the support FileProvider unchanged and inherits all of its file-sharing behaviour.
 */
package com.example.yyq.YM;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
