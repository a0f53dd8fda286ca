/*
 * A popup window holding two side-by-side lists, one for cities and one for districts, inside a
 * LocationDialogActivity. The constructor inflates the layout, sizes the window from the screen
 * dimensions and binds both list views. The activity then fills each list by passing region lists
 * to showCityList and showxianList. Each call replaces that list's adapter, and the adapter is
 * given both this popup and the activity. showPopupWindow toggles the window: it shows it when
 * hidden and closes it when visible.
 */
package com.privania.xiaodongandroid.personcenter.pou;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.personcenter.LocationDialogActivity;
import com.privania.xiaodongandroid.personcenter.adapter.LocationCityAdapter;
import com.privania.xiaodongandroid.personcenter.adapter.LocationXianAdapter;

import java.util.List;

import privania.vo.base.common.CRegionVO;

/**
 *  城市/区县选择弹窗
 */
public class LocationPop extends PopupWindow {
	private ListView location_city,location_xian;
	private View conentView;
	private LocationDialogActivity context;
	
	private LocationCityAdapter cittyadapter;
	private LocationXianAdapter xianadapter;

	public LocationPop(LocationDialogActivity locationDialogActivity) {

		LayoutInflater inflater = (LayoutInflater) locationDialogActivity
				.getSystemService(locationDialogActivity.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.popu_window, null);
		// An alpha of 242 out of 255 leaves the popup background about 95% opaque, so a little of
		// the screen behind shows through.
		conentView.getBackground().setAlpha(242);
		this.context = locationDialogActivity;
		
		// 屏幕的宽高
		int h = locationDialogActivity.getWindowManager().getDefaultDisplay()
				.getHeight();
		int w = locationDialogActivity.getWindowManager().getDefaultDisplay()
				.getWidth();

		// 设置界面
		this.setContentView(conentView);
		// 窗口宽高
		this.setBackgroundDrawable(new BitmapDrawable());
		// Size example: a 1080x1920 screen gives a 590x1110 window, wider and taller than half the
		// screen.
		this.setWidth(w / 2 + 50);
		this.setHeight(h / 2 + 150);
		initView();
	}
	
	//初始化组价View 
	private void initView() {
		location_city = (ListView) conentView.findViewById(R.id.location_city);
		location_xian = (ListView) conentView.findViewById(R.id.location_xian);
	}

	/**
	 * 显示弹窗，已显示时关闭
	 */
	public void showPopupWindow(View parent) {
		if (!this.isShowing()) {

			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			@SuppressWarnings("deprecation")
			int xPos = wm.getDefaultDisplay().getWidth() / 2 - this.getWidth()
					/ 2;

			// Anchored to the bottom of the parent's window and lifted 100 pixels up from that
			// edge.
			this.showAtLocation(parent, Gravity.BOTTOM, 0, 100);
		} else {
			this.dismiss();
		}
	}
	
	/**
	 * Each call builds a new adapter from the given list, so calling again replaces the city rows
	 * rather than appending to them.
	 */
	public void showCityList(List<CRegionVO> cityresult){
		cittyadapter = new LocationCityAdapter(LocationPop.this,context, cityresult);
		location_city.setAdapter(cittyadapter);
	}
	
	public void showxianList(List<CRegionVO> xianresult){
		xianadapter = new LocationXianAdapter(LocationPop.this,context,xianresult);
		location_xian.setAdapter(xianadapter);
	}

}
