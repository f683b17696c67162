// Stand-in for UMeng Share's SHARE_MEDIA: the third-party platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
