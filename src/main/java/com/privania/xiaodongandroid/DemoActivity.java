/*
 * Activity whose onCreate sets the main layout, registers this instance with the shared
 * application object, then calls getDate, which builds a CBaseParam.
 */
package com.privania.xiaodongandroid;

import android.os.Bundle;

import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

import privania.vo.base.CBaseParam;

public class DemoActivity extends XiaoDongBaseActivity {

	// 控制层
	private DemoController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Registration runs after setContentView, so the tracked activity already has its layout.
		XiaoDongApplication.getInstance().addActivity(this);
		getDate();
	}

	private void getDate() {
		CBaseParam baseParam = new CBaseParam();
	}
}
