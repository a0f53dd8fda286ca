/*
 * Dialog telling the user that a login failed, in the KeFuDialog style. It closes through its one
 * button, and since cancelable is left unchanged, the back key also closes it.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 登录失败：手机号或密码错误
 */
public class LoginDialog extends Dialog implements View.OnClickListener {

    public LoginDialog(XiaoDongBaseActivity activity) {
        super(activity, R.style.KeFuDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.konw_click).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
