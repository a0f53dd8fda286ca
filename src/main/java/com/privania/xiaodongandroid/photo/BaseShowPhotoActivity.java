/*
 * A full-screen photo viewer. It receives a list of photo records in the "Show" intent extra and
 * an "isSelfFlight" flag. Each photo becomes one ViewPager page, and a row of small dot views
 * marks the current page. A page change updates the dots, the index used for deletion (num) and
 * the index used for saving (photoIndex). The right title button either deletes the current photo,
 * passing its id to the overridable deletePhoto hook before rebuilding the pages, or saves the
 * current photo as a JPEG and registers it with the system gallery.
 */
package com.privania.xiaodongandroid.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongApplication;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.fight.adapter.FlightShowPhotoAdapter;
import com.privania.xiaodongandroid.image.TouchImageView;
import com.privania.xiaodongandroid.util.ImageLoader;
import com.privania.xiaodongandroid.util.SimpleZoomListener;
import com.privania.xiaodongandroid.util.ZoomState;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import privania.vo.base.common.CYzFileVO;
import privania.vo.base.play.CPlayReplyParam;
import privania.vo.base.venues.CVenuesPicVO;

/**
 * 图片浏览
 */
@SuppressLint("ResourceAsColor")
public class BaseShowPhotoActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {

	/* 成员控件 */
	private ViewPager vpImg;

	protected Bitmap bitmap;
	private TextView textView;
	private LayoutInflater lif;

	private TextView tv_activity_title_right;

	private LinearLayout group;
	private View bottomLine;
	private FlightShowPhotoAdapter adapter;

	private TextView tv_activity_title;
	private ImageView iv_activity_title_left_img;

	private boolean isSelf;
	public static int setActivityType;

	/* 成员变量 */

	private List<CYzFileVO> show;
	/**
	 * Read only in the delete path, and only when show is null, to supply the id of the photo at
	 * num.
	 */
	private List<CVenuesPicVO> ShowVenue;
	private ImageLoader imageLoaderone;
	private List<View> data = new ArrayList<View>();
	private SimpleZoomListener mZoomListener;
	private ZoomState mZoomState;

	private TextView[] textViews;
	/**
	 * Page index used when deleting; it is reset to 0 whenever the pages are rebuilt after a
	 * deletion.
	 */
	private int num = 0;
	private View v;

	/**
	 * Page index used when saving; set only from onPageSelected.
	 */
	private int photoIndex;

	public BaseShowPhotoActivity() {
		imageLoaderone = ImageLoader.getInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_show_photo_dialog);
		lif = LayoutInflater.from(this);
		isSelf = getIntent().getBooleanExtra("isSelfFlight", false);
		// Stays null when the extra is missing, in which case no pages or dots are built.
		show = (List<CYzFileVO>) getIntent().getSerializableExtra("Show");

		// 初始化图片文件资源
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration
				.createDefault(this);
		// Must run before initData, which displays every page through this loader.
		imageLoader.init(configuration);
		// 初始化调用资源文件
		if (show != null) {
			// Preloads the first photo synchronously so that bitmap holds an image before the user
			// moves to any other page.
			bitmap = com.nostra13.universalimageloader.core.ImageLoader
					.getInstance().loadImageSync(
							AppData.URL_FILE_ADDRESS + show.get(0).getPath(),
							getCompetitionOptions());
		}

		initView();
	}

	private void initView() {
		// 隐藏标题栏下面那条线，标题栏背景设为透明
		bottomLine = findViewById(R.id.view_bottom_line);
		bottomLine.setVisibility(View.GONE);
		v = findViewById(R.id.show_photo_title);
		v.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));

		iv_activity_title_left_img = (ImageView) findViewById(R.id.iv_activity_title_left);
		tv_activity_title_right = (TextView) findViewById(R.id.tv_activity_title_right);
		if (isSelf) {
			tv_activity_title_right.setText("删除");
		} else {
			tv_activity_title_right.setText("保存");
		}
		vpImg = (ViewPager) findViewById(R.id.flight_show_photo_vp);
		group = (LinearLayout) findViewById(R.id.viewGroup);
		tv_activity_title = (TextView) findViewById(R.id.tv_activity_title);
		tv_activity_title.setText("");

		// Fills data before the adapter is created, because the adapter is built from that list of
		// page views.
		initData();

		adapter = new FlightShowPhotoAdapter(this, data);
		vpImg.setAdapter(adapter);

		vpImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Example with three dots and position 1: dot 1 gets radio_sel, dots 0 and 2 get
				// radio, and num and photoIndex both become 1.
				for (int i = 0; i < textViews.length; i++) {
					textViews[position].setBackgroundResource(R.drawable.radio_sel);
					if (position != i) {
						textViews[i].setBackgroundResource(R.drawable.radio);
						num = position;
					}
					photoIndex = position;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		tv_activity_title_right.setOnClickListener(this);
		iv_activity_title_left_img.setOnClickListener(this);
	}

	private void initData() {
		// Clearing both containers first means a rebuild after a deletion does not duplicate pages
		// or dots.
		group.removeAllViews();
		data.clear();
		if (show != null) {
			for (int i = 0; i < show.size(); i++) {
				View v = lif.inflate(R.layout.flight_show_photo_vp_item, null);
				TouchImageView img = (TouchImageView) v
						.findViewById(R.id.flight_show_photo_item_img);

				imageLoader.displayImage(
						AppData.URL_FILE_ADDRESS + show.get(i).getPath(), img,
						getCompetitionOptions());
				data.add(v);
			}
			// One 10x10 pixel dot per photo, spaced by a 10 pixel left margin; the first starts
			// selected to match the pager opening on page 0.
			textViews = new TextView[show.size()];
			for (int j = 0; j < show.size(); j++) {
				textView = new TextView(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);
				lp.leftMargin = 10;
				textView.setLayoutParams(lp);
				textViews[j] = textView;

				if (j == 0) {
					textViews[j].setBackgroundResource(R.drawable.radio_sel);
				} else {
					textViews[j].setBackgroundResource(R.drawable.radio);
				}
				group.addView(textViews[j]);
			}
		}
	}

	/**
	 * Centres the pan at (0.5, 0.5), sets zoom back to 1 and notifies observers so that views
	 * bound to this state redraw.
	 */
	private void resetZoomState() {

		mZoomState.setPanX(0.5f);
		mZoomState.setPanY(0.5f);
		mZoomState.setZoom(1f);
		mZoomState.notifyObservers();
	}

	@Override
	public void onClick(View v) {
		CPlayReplyParam param;
		switch (v.getId()) {
		case R.id.iv_activity_title_left:
			XiaoDongApplication.getInstance().finishActivity(this);
			break;
		case R.id.tv_activity_title_right:
			if (isSelf) {
				showToast("删除");
				param = new CPlayReplyParam();
				if (show != null) {
					param.setId(show.get(num).getId());
				} else {
					if (ShowVenue != null) {
						param.setId(ShowVenue.get(num).getId());
					}
				}
				// The delete request goes out before the local list changes, so the id it carries
				// still matches the photo shown at num.
				deletePhoto(param);
				if (show != null) {
					show.remove(num);
					// The remaining photos are rebuilt with a fresh adapter, which opens on the first
					// page. Removing the last one closes the screen.
					if (show.size() > 0) {
						initData();
						adapter = new FlightShowPhotoAdapter(this, data);
						vpImg.setAdapter(adapter);
						num = 0;
					} else {
						finish();
					}
				}
			} else {
				showToast("保存开始！");
				// Reloads the photo at photoIndex so the saved file matches the visible page; when
				// show is null, whatever bitmap is already held gets saved.
				if (show != null) {
					bitmap = com.nostra13.universalimageloader.core.ImageLoader
							.getInstance().loadImageSync(
									AppData.URL_FILE_ADDRESS
											+ show.get(photoIndex).getPath(),
									getCompetitionOptions());
				}
				saveImageToGallery(this, bitmap);
			}
			break;
		default:
			break;
		}
	}

	/** 删除一张图片的请求，由删除晒图的ShowPhotoActivity发出 */
	protected void deletePhoto(CPlayReplyParam param) {
	}

	public void saveImageToGallery(Context context, Bitmap bmp) {

		// The progress dialog is removed on both the failure return and the success path below.
		showProgressDialog(false);
		// 首先保存图片
		File appDir = new File(AppData.path + "约战123保存图");
		if (!appDir.exists()) {
			// mkdir creates only this last folder level and its result is ignored; if the folder
			// cannot be made, opening the stream throws and the failure toast appears.
			appDir.mkdir();
		}
		// Naming the file with the current milliseconds keeps repeated saves from overwriting each
		// other.
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			// The close in finally also releases the stream when compress or flush throws before
			// this line.
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			removeProgressDialog();
			showToast("保存失败！");
			return;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// 最后通知图库更新
		try {
			// Copies the image into the system media store as a separate gallery entry; a missing
			// file is only logged, and the success toast still follows.
			MediaStore.Images.Media.insertImage(context.getContentResolver(),
					file.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// The scan request targets the root of external storage rather than the single saved file.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + Environment.getExternalStorageDirectory())));

		removeProgressDialog();
		showToast("保存成功！");

	}
}
