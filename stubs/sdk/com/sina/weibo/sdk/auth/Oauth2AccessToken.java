// Stand-in for the Sina Weibo sign-in SDK's access token; the app only declares a field of this
// type, and no sign-in is done here.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
}
