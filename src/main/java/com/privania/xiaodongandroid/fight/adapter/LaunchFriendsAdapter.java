/*
 * Lists CFriendVO friends with a round avatar and a name, loading each avatar through the shared
 * ImageLoader from AppData.URL_FILE_ADDRESS followed by the friend's icon path. Tapping an avatar
 * opens FriendMessageActivity with the friend's uid as the "friendID" extra.
 */
package com.privania.xiaodongandroid.fight.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.friends.FriendMessageActivity;

import java.util.List;

import privania.vo.base.friend.CFriendVO;

/**
 * 
 * 发起挑战 好友列表适配器
 *
 */
public class LaunchFriendsAdapter extends BaseAdapter {
	private List<CFriendVO> friends;
	private Context context;
	private LayoutInflater lif;
	/**
	 * ImageLoader.getInstance returns the library's single shared loader instance, not one made
	 * for this adapter.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	public LaunchFriendsAdapter(Context context,List<CFriendVO> friends) {
		this.friends = friends;
		this.context = context;
		lif = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row inflates launch_friend_item once and caches the avatar and name views in its
		// tag; a recycled row reuses them, and both are set again below for the current friend.
		final ViewHolder holder;
		
		if(convertView == null) {
			holder = new ViewHolder();
			
			convertView = lif.inflate(R.layout.launch_friend_item, null);
			
			holder.img = (CircleImageView) convertView.findViewById(R.id.launch_friend_item_img);
			
			holder.name = (TextView) convertView.findViewById(R.id.launch_friend_item_name);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The listener is replaced on each bind so a recycled avatar opens the friend at the
		// current position, not the one it was first created for.
		holder.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,FriendMessageActivity.class);
				intent.putExtra("friendID", friends.get(position).getUid());
				v.getContext().startActivity(intent);
			}
		});
		Log.i("aaa", "============="+friends.get(position).getIconPath());
		imageLoader.displayImage(AppData.URL_FILE_ADDRESS+friends.get(position).getIconPath(), holder.img);
		
		holder.name.setText(friends.get(position).getUserName());
		
		return convertView;
	}
	
	class ViewHolder {
		private CircleImageView img;
		private TextView name;
	}
}
