package com.privania.xiaodongandroid.login;

/**
 * 登录（旧版注册的入口所用）：与loginregist.LoginActivity是同一个登录界面
 */
public class LoginActivity extends com.privania.xiaodongandroid.loginregist.LoginActivity {
}
