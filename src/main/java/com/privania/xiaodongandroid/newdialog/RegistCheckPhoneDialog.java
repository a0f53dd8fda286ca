/*
 * Offers two choices over RegistActivity, using the dialog_regist_check_phone layout and the
 * KeFuDialog style. One button starts LoginActivity from the registration activity. The other
 * dismisses the dialog so the user stays on the current screen. Both buttons share this dialog as
 * their click listener, and onClick tells them apart by view id.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.loginregist.LoginActivity;
import com.privania.xiaodongandroid.loginregist.RegistActivity;

public class RegistCheckPhoneDialog extends Dialog implements View.OnClickListener {

    private RegistActivity activity;
    private TextView back_login,repeat_phone;

    public RegistCheckPhoneDialog(RegistActivity registActivity) {
        super(registActivity, R.style.KeFuDialog);
        activity = registActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_regist_check_phone);
        setCanceledOnTouchOutside(false);
        iniview();
    }

    private void iniview() {
        back_login = (TextView) findViewById(R.id.back_login);
        repeat_phone = (TextView) findViewById(R.id.repeat_phone);
        back_login.setOnClickListener(this);
        repeat_phone.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_login:
                // The intent uses the stored RegistActivity as its context, and that activity is
                // the one that starts LoginActivity.
                Intent intent = new Intent(activity,LoginActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.repeat_phone:
                dismiss();
                break;

        }
    }
}
