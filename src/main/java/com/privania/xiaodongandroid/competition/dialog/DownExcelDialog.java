/*
 * Dialog for EnrollActivity with one clickable row that turns the text of a TextView into an http
 * address and opens it with whatever app handles ACTION_VIEW.
 */
package com.privania.xiaodongandroid.competition.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.EnrollActivity;

public class DownExcelDialog extends Dialog implements android.view.View.OnClickListener{
	private EnrollActivity context;
	private TextView yuezhan123;
	private LinearLayout open_yuezhan13;
	
	public DownExcelDialog(EnrollActivity activity) {
		super(activity, R.style.KeFuDialog);
		context = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_down_excel);
		
		// These lookups depend on the layout set just above; both views must exist in
		// dialog_down_excel, or the listener call fails.
		open_yuezhan13 = (LinearLayout) findViewById(R.id.open_yuezhan13);
		yuezhan123 = (TextView) findViewById(R.id.yuezhan123);
		open_yuezhan13.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_yuezhan13:
			Uri uri = Uri.parse("http://"+yuezhan123.getText().toString());  
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Started through the owning activity rather than the dialog, which stays open
			// afterwards.
			context.startActivity(intent);
			break;
		}	
	}

}
