/*
 * Reports a successful password change over RepeatPasswordActivity and, when its button is
 * pressed, closes the screens behind it. The click asks the application singleton to
 * finishActivity2 FindPasswordActivity, dismisses the dialog, and then finishes the
 * RepeatPasswordActivity that owns it.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.loginregist.findpassword.FindPasswordActivity;
import com.privania.xiaodongandroid.loginregist.findpassword.RepeatPasswordActivity;

/**
 *密码修改成功
 */
public class RepeatPasswordDialog extends Dialog implements View.OnClickListener {

    /**
     * Typed as RepeatPasswordActivity so that onClick can call finish on it.
     */
    private RepeatPasswordActivity activity;
    private TextView konw_click;

    public RepeatPasswordDialog(RepeatPasswordActivity repeatPasswordActivity) {
        super(repeatPasswordActivity, R.style.KeFuDialog);
        activity = repeatPasswordActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repeat_passwordl);
        setCanceledOnTouchOutside(false);
        iniview();
    }

    private void iniview() {
        konw_click = (TextView) findViewById(R.id.konw_click);
        konw_click.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.konw_click:
                XiaoDongApplication.getInstance().finishActivity2(FindPasswordActivity.class);
                // The dialog is closed before its owning activity finishes, so its window is no
                // longer showing when that activity is torn down.
                dismiss();
                activity.finish();
                break;

        }
    }
}
