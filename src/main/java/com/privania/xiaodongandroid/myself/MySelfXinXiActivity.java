/*
 * Shows a screen by inflating activity_myself_xinxi when it is created, after the base activity's
 * own onCreate setup has run.
 */
package com.privania.xiaodongandroid.myself;

import android.os.Bundle;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

public class MySelfXinXiActivity extends XiaoDongBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myself_xinxi);
	}
	
}
