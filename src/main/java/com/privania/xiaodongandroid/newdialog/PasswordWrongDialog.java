/*
 * Shows a one-button notice built from dialog_password_wrong in the KeFuDialog style over the
 * activity passed in. onCreate inflates the layout, turns off closing on outside touch and hooks
 * up the button, and a click on that button in onClick dismisses the dialog.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 *原密码错误
 */
public class PasswordWrongDialog extends Dialog implements View.OnClickListener {

    private XiaoDongBaseActivity activity;
    private TextView konw_click;

    public PasswordWrongDialog(XiaoDongBaseActivity settingActivity) {
        super(settingActivity, R.style.KeFuDialog);
        activity = settingActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password_wrong);
        setCanceledOnTouchOutside(false);
        iniview();
    }

    private void iniview() {
        konw_click = (TextView) findViewById(R.id.konw_click);
        konw_click.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only konw_click is registered with this listener, so any other id falls through and
        // nothing happens.
        switch (v.getId()) {
            case R.id.konw_click:
                dismiss();
                break;

        }
    }
}
