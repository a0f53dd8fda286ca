/*
 * Base class for the app's activities: on creation each subclass gets the shared settings object
 * and screen width, plus an image loader from construction. It adds helpers for toasts, a single
 * reusable loading dialog, image display options, file-based object storage, the soft keyboard,
 * last known location, number and date text, and new-message notifications. Static helpers such as
 * showToast use the application context, so they also work from code that has no activity.
 */
package com.privania.xiaodongandroid.base;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.SettingInfo;
import com.privania.xiaodongandroid.util.UtilDateFormat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity基类：提示、加载框、图片加载和软键盘等公共方法
 */
public class XiaoDongBaseActivity extends Activity {

	public SettingInfo settingInfo;

	/**
	 * Fetched at construction, so the loader must already be initialised;
	 * XiaoDongApplication.onCreate does this, and the application's onCreate runs before any
	 * activity is created.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance();

	/** 屏幕宽度（像素） */
	public int diaplayWidth;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingInfo = SettingInfo.getInstance(this);
		// Read once in onCreate; the field is 0 before that.
		diaplayWidth = getResources().getDisplayMetrics().widthPixels;
	}

	public static void showToast(final String msg) {
		// From a worker thread (an upload) the toast is shown on the main thread.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// The posted Runnable calls showToast again, which then passes the looper check and
			// shows the toast.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					showToast(msg);
				}
			});
			return;
		}
		// The application context lets the toast outlive the calling activity.
		Toast.makeText(XiaoDongApplication.getInstance(), msg,
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示数字，如请求返回的状态码
	 */
	public static void showToast(int code) {
		showToast(String.valueOf(code));
	}

	/**
	 * 显示加载框
	 * 
	 * @param cancelable 可否按返回键取消，不传为可取消
	 */
	public void showProgressDialog(boolean... cancelable) {
		// One dialog per activity is created lazily and reused, so repeated calls never stack
		// dialogs.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载中...");
		}
		// An empty varargs array means cancelable; showProgressDialog(false) blocks the back key.
		progressDialog.setCancelable(cancelable.length == 0 || cancelable[0]);
		// Showing a dialog on a finishing activity's window fails, so the call is skipped then; an
		// already visible dialog is left as is.
		if (!isFinishing() && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void removeProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 赛事等普通图片的显示配置
	 */
	public DisplayImageOptions getCompetitionOptions() {
		// RGB_565 stores two bytes per pixel instead of four, halving memory for these images at
		// the cost of transparency.
		return new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnLoading(R.drawable.team_logo_default).showImageForEmptyUri(R.drawable.team_logo_default)
				.showImageOnFail(R.drawable.team_logo_default)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 用户头像的显示配置
	 */
	public DisplayImageOptions getUserImageOptions() {
		// considerExifParams rotates photos according to their EXIF orientation, which matters for
		// camera pictures used as avatars.
		return new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnLoading(R.drawable.regist_photo_default).showImageForEmptyUri(R.drawable.regist_photo_default)
				.showImageOnFail(R.drawable.regist_photo_default)
				.cacheOnDisk(true).considerExifParams(true).build();
	}

	/**
	 * 把对象序列化保存到文件
	 */
	public static void saveUserMessage(String path, Object object) {
		FileOutputStream fos = null;
		try {
			File file = new File(path);
			// Parent folders are created first so the first save into a new folder works; any
			// failure is only printed and the caller is not told.
			file.getParentFile().mkdirs();
			fos = new FileOutputStream(file);
			ObjectOutputStream out = new ObjectOutputStream(
					fos);
			out.writeObject(object);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 读回saveUserMessage保存的对象，没有文件或读不出时为null
	 */
	public static Object readUserMessage(String path) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(path);
			ObjectInputStream in = new ObjectInputStream(fis);
			// The stored class must still be present and compatible; a missing file, a changed
			// class or corrupt data all end in the null return.
			Object object = in.readObject();
			in.close();
			return object;
		} catch (Exception e) {
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public void showSoftKeyboard(Activity activity, View view) {
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public void hideSoftKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * 当前位置，键longitude和latitude，值为Double；取不到位置时为0
	 */
	public Map<String, Object> getLocation() {
		double longitude = 0;
		double latitude = 0;
		try {
			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// Only the network provider's cached fix is read; no new location request is made, so
			// the result may be old or absent.
			Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				longitude = location.getLongitude();
				latitude = location.getLatitude();
			}
		} catch (SecurityException e) {
			// 没有定位权限
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Values are boxed as Double, so callers cast map.get("longitude") to Double.
		map.put("longitude", longitude);
		map.put("latitude", latitude);
		return map;
	}

	/**
	 * 毫秒时间按格式转为文字，如 yyyy-MM-dd
	 */
	public String longChangeDateByFormt(long time, String format) {
		// Uses the device's default locale and time zone, e.g. 0 with yyyy-MM-dd gives 1970-01-01
		// in UTC but 1969-12-31 in zones west of it.
		return new SimpleDateFormat(format).format(new Date(time));
	}

	/**
	 * 距离等数字文字保留scale位小数（四舍五入）
	 */
	public double StringChangeDouble(String number, int scale) {
		// The text is parsed exactly, so "2.675" with scale 2 gives 2.68 and "3.14159" gives 3.14;
		// text that is not a number throws NumberFormatException.
		return new BigDecimal(number).setScale(scale, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}

	/**
	 * 生日（毫秒）转年龄
	 */
	public int longChangeAge(Long birthday) {
		return UtilDateFormat.getTimeIntervalYear(birthday);
	}

	/**
	 * 上次登录时间（毫秒）转为“X分钟前”等文字
	 */
	public String longChangelastLogin(Long lastLogin) {
		return UtilDateFormat.getTimeIntervalString(lastLogin);
	}

	/**
	 * 把Base64编码的序列化列表还原（FightCitySearchActivity.SceneList2String的格式）
	 */
	public static Object String2SceneList(String sceneListString)
			throws IOException, ClassNotFoundException {
		// Reverses Base64 and then Java serialization; a malformed string throws
		// IllegalArgumentException from decode or IOException from the stream.
		byte[] bytes = Base64.decode(sceneListString.getBytes(), Base64.DEFAULT);
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
		Object list = in.readObject();
		in.close();
		return list;
	}

	/**
	 * 收到新消息时发通知
	 */
	protected void notifyNewMessage(EMMessage message) {
		// Non-text bodies such as images or voice fall back to a fixed text.
		String text = message.getBody() instanceof TextMessageBody
				? ((TextMessageBody) message.getBody()).getMessage() : "收到一条新消息";
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(message.getFrom()).setContentText(text)
				.setAutoCancel(true);
		// From API 26 a notification without a channel is not shown; creating an existing channel
		// again does not reset its importance, so repeating this per message is harmless.
		if (Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel("message", "消息",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("message");
		}
		// The fixed id 1 means each new message replaces the previous notification instead of
		// adding another.
		nm.notify(1, builder.build());
	}
}
