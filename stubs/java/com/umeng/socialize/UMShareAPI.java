// Stand-in for UMeng Share (com.umeng.socialize), third-party sign-in and sharing: a plain stand-in. The app
// only declares a field of this type and never signs in through it.
package com.umeng.socialize;

public class UMShareAPI {
    private UMShareAPI() {
    }
}
