/*
 * Runs a write-comment screen with a title, five star images and a grid of photo tiles. The grid
 * is backed by the static dataList; onCreate calls initView to build the views and adapter, then
 * turns on StrictMode. The adapter always shows one extra trailing tile: tapping it appends an
 * entry to dataList and refreshes the grid, and each other tile's delete button removes its own
 * entry. onActivityResult with request code 1 binds the adapter to dataList again.
 */
package com.privania.xiaodongandroid.competition;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 写评论
 * 
 */
public class CompetitionWritePingLunActivity extends XiaoDongBaseActivity implements
		View.OnClickListener {

	private TextView tv_activity_title_right;
	/** 标题文字 */
	private TextView tv_activity_title;
	/** 返回按钮 */
	private ImageView iv_activity_title_left_img;
	/** 标题左控件文字 */
	private TextView tv_activity_title_left;

	/* 航班Id */
	private int flightId;

	// 意图
	private Intent intent;

	/** 星星 */
	ImageView venue_appraise_one;
	ImageView venue_appraise_two;
	ImageView venue_appraise_three;
	ImageView venue_appraise_four;
	ImageView venue_appraise_five;
	private ArrayList<ImageView> imgView;

	/* 拍照 图片地址 */
	private Uri imageuri;
	/* 拍照 图片 */
	private Bitmap cameraBitmap;

	public static int setType = 0;

	private FlightWritePingLunAdapter adapter;
	private GridView gvPhoto;
	/**
	 * Static and shared: the adapter's getCount, getView and the delete buttons use the list
	 * reference the adapter holds.
	 */
	public static List<String> dataList = new ArrayList<String>();

	/**
	 * The NewApi lint suppression covers the StrictMode calls, which run only behind the SDK_INT
	 * >= 11 check.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.flight_dis_write_pinglun);

		// 获得意图
		intent = getIntent();

		// 页面初始化
		initView();

		// These policies apply from here on, after initView. Disk reads, disk writes and network
		// use on this thread are only logged.
		if (Build.VERSION.SDK_INT >= 11) {
			/** 设置 线程和vm的策略 **/
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.detectDiskReads().detectDiskWrites().detectNetwork()
					.penaltyLog().build());
			// Unlike the thread policy, penaltyDeath means a leaked SQLite object ends the process
			// after it is logged.
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
					.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
					.build());

		}

	}

	/**
	 * 页面初始化
	 */
	private void initView() {
		// Replacing the static list drops entries left by an earlier instance of this screen. This
		// must run before the adapter is built so that the adapter holds this same list.
		dataList = new ArrayList<String>();
		// 返回按钮
		iv_activity_title_left_img = (ImageView) findViewById(R.id.iv_activity_title_left_img);
		// 标题
		tv_activity_title = (TextView) findViewById(R.id.base_title_center_text);
		tv_activity_title.setText("写评论");

		venue_appraise_one = (ImageView) findViewById(R.id.venue_appraise_one);// 星级评价
		venue_appraise_two = (ImageView) findViewById(R.id.venue_appraise_two);
		venue_appraise_three = (ImageView) findViewById(R.id.venue_appraise_three);
		venue_appraise_four = (ImageView) findViewById(R.id.venue_appraise_four);
		venue_appraise_five = (ImageView) findViewById(R.id.venue_appraise_five);

		imgView = new ArrayList<ImageView>();

		venue_appraise_one.setOnClickListener(this);
		venue_appraise_two.setOnClickListener(this);
		venue_appraise_three.setOnClickListener(this);
		venue_appraise_four.setOnClickListener(this);
		venue_appraise_five.setOnClickListener(this);

		gvPhoto = (GridView) findViewById(R.id.write_pinglun_photo);
		// The adapter keeps the list reference, so adds through dataList and deletes through
		// photoLis change the same list.
		adapter = new FlightWritePingLunAdapter(dataList);
		gvPhoto.setAdapter(adapter);

		// 监听事件
		iv_activity_title_left_img.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Only the back image is handled; the star images also call this listener but reach the
		// default branch.
		case R.id.iv_activity_title_left_img:
			finish();

			break;

		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// setPhotoLis both rebinds the list (recreated first if null) and calls
		// notifyDataSetChanged, so the grid redraws.
		case 1:
			if (dataList == null) {
				dataList = new ArrayList<String>();
			}
			adapter.setPhotoLis(dataList);

			break;
		}
	}

	/**
	 * Returns null when the URI cannot be opened; BitmapFactory also yields null when the stream
	 * cannot be decoded.
	 */
	private Bitmap decodeUriAsBitmap(Uri imUri) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(getContentResolver()
					.openInputStream(imUri));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}

		return bitmap;
	}

	class FlightWritePingLunAdapter extends BaseAdapter {

		private List<String> photoLis;

		public void setPhotoLis(List<String> photoLis) {
			this.photoLis = photoLis;
			notifyDataSetChanged();
		}

		public FlightWritePingLunAdapter(List<String> dataList) {
			this.photoLis = dataList;
		}

		@Override
		public int getCount() {
			// One slot more than the list size, for the trailing add tile. For example, 2 entries
			// give a count of 3: positions 0 and 1 are photos and position 2 is the add tile; a
			// null list gives 1.
			return photoLis == null ? 1
					: photoLis.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new view is inflated on every call and convertView is ignored, so each view's
			// listeners capture only the current position.
			View view = LayoutInflater.from(CompetitionWritePingLunActivity.this)
					.inflate(R.layout.write_pinglun_photo_item, null);
			ImageView img = (ImageView) view
					.findViewById(R.id.write_pinglun_item_img);

			ImageView delete_item_img = (ImageView) view
					.findViewById(R.id.delete_item_img);

			// A position equal to the list size is the trailing add tile.
			if (photoLis.size() == position) {
				img.setImageResource(R.drawable.ic_launcher);
				img.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						CompetitionWritePingLunActivity.this.showToast("添加了一张图片");
						// The new entry goes into the same list the adapter holds, so after the
						// refresh the count grows by one and the add tile moves one slot right.
						CompetitionWritePingLunActivity.dataList.add("1");
						adapter.setPhotoLis(CompetitionWritePingLunActivity.dataList);
					}
				});
			} else {
				// 设置删除按钮的图片
				delete_item_img
						.setImageResource(R.drawable.competition_details_saicheng);

			}

			// The delete button is shown on photo tiles and hidden on the add tile; with an empty
			// list its visibility is left as the layout sets it.
			if (photoLis.size() != 0) {
				delete_item_img.setVisibility(View.VISIBLE);
				if (position == photoLis.size()) {

					delete_item_img.setVisibility(View.GONE);

				}

			}

			delete_item_img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Removes by the position captured when the view was built; the refresh
					// rebuilds every view, so later entries shift down. For example, deleting
					// position 1 of 3 entries leaves 2 entries and a count of 3.
					photoLis.remove(position);
					FlightWritePingLunAdapter.this.notifyDataSetChanged();
				}
			});

			return view;
		}

	}

}
