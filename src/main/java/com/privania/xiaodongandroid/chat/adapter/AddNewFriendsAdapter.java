/*
 * List adapter for the add-new-friends screen: each row shows one CUserVO's avatar, gender badge,
 * age, signature, nickname and up to five sport icons. Rows reuse their views through a ViewHolder
 * kept in the view tag, so every field is reset or set again on each bind. Tapping a row or its
 * avatar opens that user's profile, using the position stored in the clicked view's tag. setResult
 * swaps the data and redraws.
 */
package com.privania.xiaodongandroid.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.chat.AddNewFriendsActivity;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;

import java.util.List;

import privania.vo.base.account.CUserVO;

public class AddNewFriendsAdapter extends BaseAdapter implements View.OnClickListener{
	private AddNewFriendsActivity activity;
	private List<CUserVO> result;
	private LayoutInflater inflater;
	
	/**
	 * Takes the caller's list as it is; passing null shows no rows, because getCount treats null
	 * as empty.
	 */
	public void setResult(List<CUserVO> result){
		this.result = result;
		notifyDataSetChanged();
	}

	public AddNewFriendsAdapter(AddNewFriendsActivity inviteFriendsActivity,List<CUserVO> friendList) {
		this.activity = inviteFriendsActivity;
		this.result = friendList;
		inflater = LayoutInflater.from(activity);
	}

	public int getCount() {
		return result == null ? 0 : result.size();
	}

	/**
	 * Neither method returns row data; clicks find their user through the position tag instead.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({"InflateParams", "ViewHolder"})
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Row views are built and looked up once, then reused through the tag when the list
		// recycles them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.invite_friedns_list_adapter, null);
			viewHolder = new ViewHolder();
			viewHolder.one_relativelayout = (RelativeLayout) convertView.findViewById(R.id.one_relativelayout);
			viewHolder.my_friends_image = (CircleImageView) convertView.findViewById(R.id.my_friends_image);
			viewHolder.my_friends_sex = (ImageView) convertView.findViewById(R.id.my_friends_sex);
			viewHolder.my_friends_sex_ll = (LinearLayout) convertView.findViewById(R.id.my_friends_sex_backgroud);
			viewHolder.my_friends_name = (TextView) convertView.findViewById(R.id.my_friends_name);
			viewHolder.my_friends_age = (TextView) convertView.findViewById(R.id.my_friends_age);
			viewHolder.my_friends_hobby = (LinearLayout) convertView.findViewById(R.id.my_friends_like);
			viewHolder.myfriend_check_state = (ImageView) convertView.findViewById(R.id.myfriend_check_state);
			viewHolder.my_friends_signature = (TextView) convertView.findViewById(R.id.my_friends_signature);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The selection tick in this shared layout is always hidden here.
		viewHolder.myfriend_check_state.setVisibility(View.GONE);
		// The avatar URL is AppData.URL_FILE_ADDRESS followed by the user's path, loaded through
		// the activity's imageLoader.
		activity.imageLoader
		.displayImage(AppData.URL_FILE_ADDRESS + result.get(position).getPath(), viewHolder.my_friends_image,
				activity.getUserImageOptions());
		// Both the badge background and its icon are cleared first, so a recycled row whose gender
		// is null or not "1" or "0" shows no badge left over from another user.
		viewHolder.my_friends_sex_ll.setBackgroundResource(0);
		viewHolder.my_friends_sex.setImageDrawable(null);
		if(result.get(position).getGender() != null){
			if(result.get(position).getGender().equals("1")){//男
				viewHolder.my_friends_sex_ll.setBackgroundResource(R.drawable.sex_backgroud);
				viewHolder.my_friends_sex.setImageResource(R.drawable.sex_man);
			}else if(result.get(position).getGender().equals("0")){//女
				viewHolder.my_friends_sex_ll.setBackgroundResource(R.drawable.sex_backgroud_weman);
				viewHolder.my_friends_sex.setImageResource(R.drawable.sex_weman);
			}
		}
		if(result.get(position).getBirthday() != null){
			// longChangeAge turns the birthday into the number shown; a null birthday shows the
			// placeholder text below.
			viewHolder.my_friends_age.setText(activity.longChangeAge(result.get(position).getBirthday())+"");
		}else{
			viewHolder.my_friends_age.setText("未知。");
		}
		if(result.get(position).getSignature() != null){
			viewHolder.my_friends_signature.setText(result.get(position).getSignature());
		}else{
			viewHolder.my_friends_signature.setText("");
		}
		// The hobby row is emptied for every bind, so a recycled row never keeps icons from a
		// previous user.
		viewHolder.my_friends_hobby.removeAllViews();
		viewHolder.my_friends_name.setText(result.get(position).getNickName());
		if(result.get(position).getLoveSports() != null && !result.get(position).getLoveSports().equals("")){
			// Sport codes arrive as one comma-separated string; for example "YDLX_0001,YDLX_0003"
			// gives two icons.
			String[] likes = result.get(position).getLoveSports().split(",");
			viewHolder.my_friends_hobby.removeAllViews();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 3;
			// Caps the icons at five; a code with no match still adds an ImageView with no
			// picture, which takes its slot.
			int likeCount = (likes.length > 5) ? 5 : likes.length;
			for (int i = 0; i < likeCount; i++) {
				ImageView view = new ImageView(convertView.getContext());
				if (likes[i].equals("YDLX_0001")) {
					view.setImageResource(R.drawable.like_lanqiu);
				} else if (likes[i].equals("YDLX_0002")) {
					view.setImageResource(R.drawable.like_zuqiu);
				} else if (likes[i].equals("YDLX_0003")) {
					view.setImageResource(R.drawable.like_pingpangqiu);
				} else if (likes[i].equals("YDLX_0004")) {
					view.setImageResource(R.drawable.like_yumaoqiu);
				} else if (likes[i].equals("YDLX_0005")) {
					view.setImageResource(R.drawable.like_taiqiu);
				} else if (likes[i].equals("YDLX_0006")) {
					view.setImageResource(R.drawable.like_wangqiu);
				} else if (likes[i].equals("YDLX_0007")) {
					view.setImageResource(R.drawable.like_youyong);
				} else if (likes[i].equals("YDLX_0008")) {
					view.setImageResource(R.drawable.like_gaoerfu);
				} else if (likes[i].equals("YDLX_0009")) {
					view.setImageResource(R.drawable.like_run);
				} else if (likes[i].equals("YDLX_0010")) {
					view.setImageResource(R.drawable.like_gongfu);
				} else if (likes[i].equals("YDLX_0011")) {
					view.setImageResource(R.drawable.like_shejian);
				} else if (likes[i].equals("YDLX_0012")) {
					view.setImageResource(R.drawable.like_saiche);
				} else if (likes[i].equals("YDLX_0013")) {
					view.setImageResource(R.drawable.like_paiqiu);
				} else if (likes[i].equals("YDLX_0014")) {
					view.setImageResource(R.drawable.like_huaxue);
				} else if (likes[i].equals("YDLX_0015")) {
					view.setImageResource(R.drawable.like_qipai);
				} 
				viewHolder.my_friends_hobby.addView(view, params);
			}
			// With seven codes, five icons are added and then a "..." label marks the rest.
			if (likes.length > 5) {
				TextView v = new TextView(convertView.getContext());
				v.setText("...");
				viewHolder.my_friends_hobby.addView(v);
			}
		}
		// The row position is stored on both clickable views so onClick can find the matching
		// user.
		viewHolder.one_relativelayout.setTag(position);
		viewHolder.my_friends_image.setTag(position);
		viewHolder.one_relativelayout.setOnClickListener(this);
		viewHolder.my_friends_image.setOnClickListener(this);
		return convertView;
	}

	private class ViewHolder {
		private TextView  my_friends_age,my_friends_name,my_friends_signature;
		private ImageView my_friends_sex,myfriend_check_state;
		private RelativeLayout one_relativelayout;
		private CircleImageView my_friends_image;
		private LinearLayout my_friends_sex_ll,my_friends_hobby;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.one_relativelayout:
		case R.id.my_friends_image:
			intent.setClass(activity, PersonSelfInfoActivity.class);
			// The tag holds the position set during getView, so this reads the user bound to that
			// row when it was last drawn.
			intent.putExtra("userId", result.get((Integer)view.getTag()).getUserId());
			view.getContext().startActivity(intent);
			
			break;
		default:
			break;
		}
	}

}
