/*
 * An empty FragmentActivity; all of its behaviour comes from the support-library base class.
 */
package com.example.yyq.RongYun;

import android.support.v4.app.FragmentActivity;

public class ConversationListActivity extends FragmentActivity {
}
