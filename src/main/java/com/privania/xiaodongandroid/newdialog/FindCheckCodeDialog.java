/*
 * Shows a notice over the given activity that stays open until its single button is pressed. The
 * constructor applies the KeFuDialog style, onCreate inflates dialog_find_checkword and wires the
 * button, and onClick dismisses the dialog when that button is tapped.
 */
package com.privania.xiaodongandroid.newdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 验证码错误提示框
 */
public class FindCheckCodeDialog extends Dialog  implements  View.OnClickListener{

    private XiaoDongBaseActivity activity;
    private TextView konw_click;

    public FindCheckCodeDialog(XiaoDongBaseActivity findPasswordActivity) {
        super(findPasswordActivity, R.style.KeFuDialog);
        activity = findPasswordActivity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_find_checkword);
        // Taps outside the window do not close it, so the konw_click button is the way to close
        // it.
        setCanceledOnTouchOutside(false);
        iniview();
    }

    private void iniview() {
        konw_click =(TextView)findViewById(R.id.konw_click);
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
