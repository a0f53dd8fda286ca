/*
 * Dialog with call and cancel buttons: call builds a tel: URI from the custom_service_phone string
 * resource and starts ACTION_DIAL with it, and both buttons then close the dialog.
 */
package com.privania.xiaodongandroid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.privania.xiaodongandroid.R;

/**
 * 客服电话框：拨打打开拨号界面
 */
public class CustomServiceDialog extends Dialog implements View.OnClickListener {

	private Context context;

	public CustomServiceDialog(Context context) {
		super(context, R.style.KeFuDialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_service_dialog);
		findViewById(R.id.call).setOnClickListener(this);
		findViewById(R.id.cancle).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call, so no call permission is needed.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ context.getString(R.string.custom_service_phone)));
			context.startActivity(intent);
			dismiss();
			break;
		case R.id.cancle:
			dismiss();
			break;
		}
	}
}
