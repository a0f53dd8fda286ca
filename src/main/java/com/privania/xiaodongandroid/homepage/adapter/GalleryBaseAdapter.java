/*
 * Feeds a Gallery with home-page pictures that repeat without end. It reports Integer.MAX_VALUE
 * items for any non-empty list and maps each position back onto the list by modulo. Each picture's
 * path, prefixed with the file server address, is loaded into a full-size, centre-cropped
 * ImageView through the activity's image loader.
 */
package com.privania.xiaodongandroid.homepage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.AppData;

import java.util.List;

import privania.vo.base.index.CIndexPicVO;

/**
 * 首页轮播图：图片首尾相接无限循环，第 position 项是第 position % 图片数 张
 */
@SuppressWarnings("deprecation")
public class GalleryBaseAdapter extends BaseAdapter {

	private XiaoDongBaseActivity context;
	private List<CIndexPicVO> pictureList;

	public GalleryBaseAdapter(XiaoDongBaseActivity context, List<CIndexPicVO> pictureList) {
		this.context = context;
		this.pictureList = pictureList;
	}

	@Override
	public int getCount() {
		// A null or empty list reports zero items, so the Gallery has no positions to request from
		// getItem.
		return pictureList == null || pictureList.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// For example, with 3 pictures, position 7 gives picture 7 % 3 = 1.
		return pictureList.get(position % pictureList.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is, and only its scale type, size and picture are reset.
		ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		context.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + ((CIndexPicVO) getItem(position)).getPath(), image,
				context.getCompetitionOptions());
		return image;
	}
}
