package com.example.yyq.config;

/**
 * 状态
 */
public class AppStatus {
    //    STATUS_NORMAL 正常	STATUS_RECYCLE 回收
    public final static int STATUS_RECYCLE = -1;
    public final static int STATUS_NORMAL = 1;
}
