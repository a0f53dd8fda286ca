/*
 * Activity that shows activity_main, registers itself with the XiaoDongApplication singleton when
 * created, and calls getDate each time it resumes.
 */
package com.privania.xiaodongandroid.datedialog;

import android.os.Bundle;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

import privania.vo.base.CBaseParam;

public class DemoActivity extends XiaoDongBaseActivity {
	private DemoController controller;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Registration happens once per instance, in onCreate, not on every resume.
		XiaoDongApplication.getInstance().addActivity(this);
		}
		@Override
		protected void onResume() {
		
		// Called before super.onResume, so it runs on every return to the foreground, not only the
		// first.
		getDate();
		super.onResume();
		}
	
	
	
		private void getDate() {
	
		CBaseParam obj = new CBaseParam();
		}
}
