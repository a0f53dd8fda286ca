/*
 * Bottom popup that lets the user take a photo or pick one from the gallery for the hosting
 * activity. The constructor inflates the layout, sizes the window and wires three buttons through
 * intView. showPopupWindow toggles the popup at the bottom of the parent. onClick starts the
 * camera with request code 2 or the gallery with request code 1, then dismisses, so the host must
 * tell these codes apart in its result handling.
 */
package com.privania.xiaodongandroid.fight.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.personcenter.CameraActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CamperPop extends PopupWindow implements OnClickListener{
	
	private View conentView;
	private LinearLayout flight_paizhao;
	private LinearLayout flight_xiangce;
	private TextView flight_cancle;
	private XiaoDongBaseActivity context;
	private LinearLayout llPop;
	/**
	 * Full screen width in pixels, read in the constructor before intView uses it to widen the
	 * inner layout.
	 */
	private int w;
	
	@SuppressLint("InflateParams") public CamperPop(XiaoDongBaseActivity activity) {
		conentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.camper_pop, null);
		this.context = activity;
		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		w = context.getWindowManager().getDefaultDisplay().getWidth();
		setContentView(conentView);
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();

		// The window is half the screen wide and 180 dp tall, while intView stretches the inner
		// layout to the full width w.
		setWidth(width / 2);
		setHeight(dip2px(180));
		setContentView(conentView);

		// An empty BitmapDrawable background lets setOutsideTouchable dismiss the popup on outside
		// taps; on older Android versions a popup without a background ignores those touches.
		setBackgroundDrawable(new BitmapDrawable());

		setOutsideTouchable(true);
		intView();
	}

	private void intView() {
		flight_paizhao = (LinearLayout) conentView.findViewById(R.id.flight_paizhao);
		flight_xiangce = (LinearLayout) conentView.findViewById(R.id.flight_xiangce);
		flight_cancle = (TextView) conentView.findViewById(R.id.flight_cancle);
		llPop = (LinearLayout) conentView.findViewById(R.id.pop_ll);
		// Alpha 242 out of 255 leaves the panel about 95 percent opaque.
		llPop.getBackground().setAlpha(242);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) llPop.getLayoutParams();
		p.width     = w;
		llPop.setLayoutParams(p);
		flight_paizhao.setOnClickListener(this);
		flight_xiangce.setOnClickListener(this);
		flight_cancle.setOnClickListener(this);
	}

	public void showPopupWindow(View parent) {

		// Acts as a toggle: a second call while the popup is showing dismisses it instead of
		// showing it again.
		if (!this.isShowing()) {
			int[] location = new int[2];
			parent.getLocationOnScreen(location);
			this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		} else {
			this.dismiss();
		}
	}

	/**
	 * Rounds dp to pixels: at density 2.0, 180 dp gives 180 × 2.0 + 0.5 = 360.5, which is
	 * truncated to 360.
	 */
	public int dip2px(float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.flight_paizhao:
			Date date = new Date(System.currentTimeMillis());
	        // The name uses a two-digit year, month and day, a 24-hour hour, then zero-padded
	        // minute and second.
	        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
	        String temp=dateFormat.format(date);
			
			// CameraActivity.filename is static, so the target path is set before that activity
			// starts. It joins AppData.path with the timestamp, which means two shots in the same
			// second get the same name.
			CameraActivity.filename = AppData.path+temp+".jpg";
			Intent intent1 = new Intent();
			intent1.setClass(context, CameraActivity.class);
			intent1.putExtra("path", Environment.getExternalStorageDirectory()
					.getAbsolutePath());
			context.startActivityForResult(intent1, 2);
			dismiss();
			break;
		case R.id.flight_xiangce:
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			context.startActivityForResult(intent, 1);
			dismiss();
			break;
		case R.id.flight_cancle:
			dismiss();
			break;
		}

	}
}
