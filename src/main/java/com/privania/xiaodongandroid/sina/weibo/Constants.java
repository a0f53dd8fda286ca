package com.privania.xiaodongandroid.sina.weibo;

public interface Constants {

    /**
     * 微博开放平台应用的 APP_KEY
     */
    public static final String APP_KEY      = "YOUR_WEIBO_APP_KEY";

    /**
     * 授权回调页
     */
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    /**
     * OAuth2.0 授权时请求的 Scope，多个 Scope 用逗号分隔
     */
    public static final String SCOPE        = "";
}
