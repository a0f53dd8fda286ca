/*
 * Drop-down list shown under the school input of RegistSelfInfoActivity. Its content is inflated
 * from title_popup, and that layout's ListView gets a CollageAdapter tied to the activity.
 * updateListView replaces the adapter's schools, and showWeixin opens the popup below an anchor
 * view.
 */
package com.privania.xiaodongandroid.newdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.loginregist.RegistSelfInfoActivity;
import com.privania.xiaodongandroid.newdialog.adapter.CollageAdapter;

import java.util.List;

import privania.vo.base.account.CSchoolVO;

/**
 * 学校选择下拉框：列出与输入相符的学校，点一项由CollageAdapter交回RegistSelfInfoActivity
 */
public class TitlePopup extends PopupWindow {

	private CollageAdapter adapter;

	public TitlePopup(RegistSelfInfoActivity activity, int width, int height) {
		super(LayoutInflater.from(activity).inflate(R.layout.title_popup, null), width, height);
		adapter = new CollageAdapter(activity);
		((ListView) getContentView().findViewById(R.id.title_list)).setAdapter(adapter);
	}

	public void updateListView(List<CSchoolVO> list) {
		adapter.updateListView(list);
	}

	/**
	 * 显示在输入框下方
	 */
	public void showWeixin(View anchor) {
		// If the popup is already open, new results only need updateListView; it is not shown a
		// second time.
		if (!isShowing()) {
			showAsDropDown(anchor);
		}
	}
}
