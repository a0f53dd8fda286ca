/*
 * A screen that only inflates activity_check_city on top of XiaoDongBaseActivity and wires no
 * views or listeners itself.
 */
package com.privania.xiaodongandroid.order;

import android.os.Bundle;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

public class CheckCityActivity extends XiaoDongBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_city);

	}

}
