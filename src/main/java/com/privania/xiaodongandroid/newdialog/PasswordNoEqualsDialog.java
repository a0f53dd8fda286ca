/*
 * Shows a notice over the caller's activity, laid out from dialog_noequal_password in the
 * KeFuDialog style, that stays open until its konw_click button is pressed. onCreate has to run
 * before any click can arrive, because iniview is where the button gets this dialog as its
 * listener.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 两次输入的密码不一致提示
 */
public class PasswordNoEqualsDialog extends Dialog implements View.OnClickListener {

    private XiaoDongBaseActivity activity;
    private TextView konw_click;

    public PasswordNoEqualsDialog(XiaoDongBaseActivity repeatPasswordActivity) {
        super(repeatPasswordActivity, R.style.KeFuDialog);
        activity = repeatPasswordActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_noequal_password);
        setCanceledOnTouchOutside(false);
        iniview();
    }

    private void iniview() {
        // findViewById can only find the button after setContentView has inflated the layout in
        // onCreate.
        konw_click = (TextView) findViewById(R.id.konw_click);
        konw_click.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.konw_click:
                dismiss();
                break;

        }
    }
}
