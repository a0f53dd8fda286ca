/*
 * Shows a team's photos in a grid. When isSelf is true and there are fewer than five photos, one
 * extra cell shows the add-photo drawable. Photos load from AppData.URL_FILE_ADDRESS plus each
 * file's path through the TeamDetailsActivity's imageLoader and options. In delete mode each photo
 * shows a delete icon. Tapping it sends a delete request through TeamDeletePicShowControler,
 * removes the photo from the list and leaves delete mode, which redraws the grid.
 */
package com.privania.xiaodongandroid.find.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.find.team.TeamDetailsActivity;
import com.privania.xiaodongandroid.find.team.controller.TeamDeletePicShowControler;
import com.privania.xiaodongandroid.util.ImageLoader;

import java.util.List;

import privania.vo.base.common.CYzFileVO;
import privania.vo.base.play.CPlayReplyParam;

/**
 * 战队详情界面图片显示 适配器
 */
public class TeamDetailPicGridAdapter extends BaseAdapter {
	

	private LayoutInflater lif;

	private List<CYzFileVO> date;

	private boolean isSelf = false;
	
	

	//是否显示删除按钮
	private boolean isShowDelete = false;
	
	private TeamDetailsActivity context;
	
	private ImageLoader imageLoaderone = ImageLoader.getInstance();

	public TeamDetailPicGridAdapter(Context context, List<CYzFileVO> date,
			boolean isSelf,TeamDetailsActivity teamDetailsActivity) {
		this.date = date;
		this.isSelf = isSelf;
		this.lif = LayoutInflater.from(context);
		this.context = teamDetailsActivity;
	}

	/**
	 * @return the isShowDelete
	 */
	public boolean isShowDelete() {
		return isShowDelete;
	}

	/**
	 * @param isShowDelete the isShowDelete to set
	 */
	public void setShowDelete(boolean isShowDelete) {
		this.isShowDelete = isShowDelete;
		this.notifyDataSetChanged();
	}

	public void setDate(List<CYzFileVO> date) {
		this.date = date;
		// A new list always starts with delete icons hidden.
		this.isShowDelete = false;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With isSelf and 3 photos there are 4 cells, the last being the add cell; with 5 photos
		// there are 5 cells and no add cell.
		return isSelf == true && date.size() < 5 ? date.size() + 1 : date.size();
	}

	@Override
	public Object getItem(int position) {

		if (isSelf == true && date.size() < 5) {
			if (position <= date.size() - 1) {
				return date.get(position);
			} else {
				// The add cell yields a drawable resource id instead of a CYzFileVO, so callers of
				// getItem must check the type.
				return R.drawable.flight_add_photo;
			}
		} else {
			return date.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder hodler;
		if(convertView == null){
			convertView = lif.inflate(R.layout.fligt_gv_photo, null);
			hodler = new ViewHolder();
			hodler.imgDelete = (ImageView) convertView.findViewById(R.id.flight_gv_item_delete);
			hodler.imgItem = (ImageView) convertView.findViewById(R.id.fligt_gv_item_img);
			hodler.vbg = convertView.findViewById(R.id.flight_gv_item_img_click_bg);
			convertView.setTag(hodler);
		}else{
			hodler = (ViewHolder) convertView.getTag();
		}
		//设置其点击事件的背景
		hodler.vbg.getBackground().setAlpha(102);
		
		// This is the same condition getCount uses for the extra cell: any position past the last
		// photo is the add cell.
		if(isSelf && date.size() < 5 && position > date.size()-1){
			hodler.imgItem.setImageResource(R.drawable.flight_add_photo);
			
			hodler.imgDelete.setVisibility(View.GONE);
		}else{
			//网络加载图片   url = 基本路径+另外的路径
			context.imageLoader.displayImage(AppData.URL_FILE_ADDRESS + date.get(position).getPath(),
					hodler.imgItem, context.getCompetitionOptions());
			
			if(isShowDelete){
				hodler.imgDelete.setVisibility(View.VISIBLE);
			}else{
				hodler.imgDelete.setVisibility(View.GONE);
			}
		}
		
		// The listener is set again on every bind so that a recycled view captures its current
		// position. The delete request reads the id before the photo is removed.
		hodler.imgDelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				/**
				 * 申请删除图片文件
				 */
				CPlayReplyParam param = new CPlayReplyParam();
				TeamDeletePicShowControler controller = new TeamDeletePicShowControler(context);
				param.setId(date.get(position).getId());
				controller.getDate(param);
				 
				// The photo is removed by index from the same list object passed in through the
				// constructor or setDate, so the caller's list shrinks too. setShowDelete then
				// notifies the grid to redraw.
				date.remove(position);
				setShowDelete(false);
				
			}
		});

		return convertView;
	}
	
	class ViewHolder{
		private ImageView imgDelete,imgItem;
		private View vbg;
	}

}
