// Stand-in for the Sina Weibo sign-in SDK's single sign-on handler; the app only declares a field
// of this type, and no sign-in is done here.
package com.sina.weibo.sdk.auth.sso;

public class SsoHandler {
}
