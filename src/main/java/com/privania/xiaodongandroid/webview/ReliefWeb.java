/*
 * Shows the disclaimer screen from its layout, sets the title text and makes the left title icon
 * close the screen. No content is loaded in code here.
 */
package com.privania.xiaodongandroid.webview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 免责声明
 */
public class ReliefWeb extends XiaoDongBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any disclaimer text must come from this layout, because nothing else fills it.
		setContentView(R.layout.activity_relief_web);
		((TextView) findViewById(R.id.tv_activity_title)).setText("免责声明");
		findViewById(R.id.iv_activity_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
