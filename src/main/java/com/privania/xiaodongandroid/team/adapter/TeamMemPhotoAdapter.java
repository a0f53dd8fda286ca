/*
 * Supplies round member avatars for the team detail screen, one cell per user path entry.
 * setResult replaces the list and refreshes the view. Each cell loads URL_FILE_ADDRESS plus the
 * user path through the activity's imageLoader, using its user image options.
 */
package com.privania.xiaodongandroid.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.team.TeamDetailActivity;

import java.util.List;

import privania.vo.base.newteam.CXUesrPathVO;

public class TeamMemPhotoAdapter extends BaseAdapter
{
	private LayoutInflater layoutInflator;
	private TeamDetailActivity activity;
	private List<CXUesrPathVO> userPathList;

	public TeamMemPhotoAdapter(TeamDetailActivity teamDetailActivity)
	{
		this.activity = teamDetailActivity;
		// The inflater is made once from the activity and reused for every new cell.
		this.layoutInflator = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount()
	{
		// Returns 0 until setResult supplies a list.
		return userPathList == null ? 0 : userPathList.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return null;
	}

	@Override
	public long getItemId(int arg0)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			// Inflated with a null root, so the parent does not apply the layout params of the
			// item's root.
			convertView = layoutInflator.inflate(
					R.layout.item_circle_photo, null);
			viewHolder.team_detail_member_image = (CircleImageView) convertView
					.findViewById(R.id.team_detail_member_image);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The image is requested on every bind, so a recycled cell gets the URL for its new
		// position.
		activity.imageLoader
				.displayImage(
						AppData.URL_FILE_ADDRESS
								+ userPathList.get(position)
										.getUserPath(),
						viewHolder.team_detail_member_image,
						activity.getUserImageOptions());

		return convertView;
	}

	public void setResult(List<CXUesrPathVO> UesrPath)
	{
		this.userPathList = UesrPath;
		notifyDataSetChanged();
	}


	private class ViewHolder
	{
		private CircleImageView team_detail_member_image;
	}

}
