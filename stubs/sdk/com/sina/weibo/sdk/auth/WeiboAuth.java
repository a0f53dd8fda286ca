// Stand-in for the Sina Weibo sign-in SDK's sign-in set-up; the app only declares a field of this
// type, and no sign-in is done here.
package com.sina.weibo.sdk.auth;

public class WeiboAuth {
}
