/*
 * Lists users for a team sign-up, showing avatar, name, distance, last login, gender, age and
 * signature, with a toggle that marks each user as selected. The selection is the activity's
 * checklsit, which this adapter and the activity share. The adapter adds and removes entries, then
 * calls activity.checkPerson after each change. Row 0 is the captain: it shows the captain badge
 * and its toggle ignores clicks. maxNum caps how many users the selection may hold.
 */
package com.privania.xiaodongandroid.competition.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.view.CircleImageView;
import com.privania.xiaodongandroid.competition.CompetitionSingUpActivity;
import com.privania.xiaodongandroid.competition.dialog.DialogCompetitionKnow;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.account.CUserVO;

public class CompetitionSingUpPersionAdapter extends BaseAdapter {
	/**
	 * Backing list. getCount treats null as empty, but getItem and getView index into it directly.
	 */
	private List<CUserVO> date;
	private LayoutInflater lif;
	private int minNum;
	private int maxNum;

	/**
	 * Replaces the list by reference and redraws. The shared selection is not cleared.
	 */
	public void setDate(List<CUserVO> data) {
		this.date = data;
		notifyDataSetChanged();
	}

	private CompetitionSingUpActivity activity;

	public CompetitionSingUpPersionAdapter(CompetitionSingUpActivity ac, List<CUserVO> data,int minNum,int maxNum) {
		activity = ac;
		this.date = data;
		lif = LayoutInflater.from(ac);
		this.maxNum = maxNum;
		this.minNum = minNum;
	}

	@Override
	public int getCount() {
		return date== null ? 0 : date.size();
	}

	@Override
	public Object getItem(int position) {
		return date.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is just the position.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHold hold;
		boolean ischeck = false;
		if (convertView == null) {
			convertView = lif.inflate(R.layout.competition_singup_check_friends_iten, null);
			hold = new ViewHold();
			hold.myfriend_check_state = (ImageView) convertView.findViewById(R.id.myfriend_check_state);// 选择状态
			hold.team_person_iscaptain = (ImageView) convertView.findViewById(R.id.team_person_iscaptain);// 是否是队长
			hold.my_friends_image = (CircleImageView) convertView.findViewById(R.id.my_friends_image);// 头像
			hold.my_friends_name = (TextView) convertView.findViewById(R.id.my_friends_name);// 名字
			hold.my_friends_distance = (TextView) convertView.findViewById(R.id.my_friends_distance);// 距离
			hold.my_friends_date = (TextView) convertView.findViewById(R.id.my_friends_date);// 时间
			hold.my_friends_sex_backgroud = (LinearLayout) convertView
					.findViewById(R.id.my_friends_sex_backgroud);// 性别图片背景
			hold.my_friends_sex = (ImageView) convertView
					.findViewById(R.id.my_friends_sex);// 性别
			hold.my_friends_age = (TextView) convertView
					.findViewById(R.id.my_friends_age);// 年龄
			hold.my_friends_signature = (TextView) convertView
					.findViewById(R.id.my_friends_signature);// 个性签名
			convertView.setTag(hold);
		} else {
			hold = (ViewHold) convertView.getTag();
		}

		// 头像
		activity.imageLoader.displayImage(AppData.URL_FILE_ADDRESS+date.get(position).getPath(),
				hold.my_friends_image, activity.getCompetitionOptions());
		// 名字
		hold.my_friends_name.setText(date.get(position).getNickName());//获取昵称
		// 距离
		hold.my_friends_distance.setText(activity.StringChangeDouble(date.get(position).getDistance(),3)+"km");//获取距离
		// 时间
		hold.my_friends_date.setText(activity.longChangelastLogin(Long.valueOf(date.get(position).getLastlogin())));//获取时间
		// 性别
		if (date.get(position).getGender().equals("0")) {//获取性别
			hold.my_friends_sex_backgroud.setBackgroundResource(R.drawable.sex_backgroud_weman);//设置性别背景
			hold.my_friends_sex.setImageResource(R.drawable.sex_weman);//设置性别
		} else {
			hold.my_friends_sex_backgroud.setBackgroundResource(R.drawable.sex_backgroud);//设置性别背景
			hold.my_friends_sex.setImageResource(R.drawable.sex_man);//设置性别
		}
		// 年龄
		hold.my_friends_age.setText(activity.longChangeAge(date.get(position).getBirthday())+"");//获取年龄
		// 签名
		hold.my_friends_signature.setText(date.get(position).getSignature());//个性签名
		
		// When the selection is empty, the row being bound is added. That row is position 0 only
		// when position 0 binds first.
		if (activity.checklsit.size() == 0) {
			activity.checklsit.add(date.get(position));
		}
		if (position == 0) {//设置队长
			// 是队长
			hold.team_person_iscaptain.setVisibility(View.VISIBLE);
		} else {
			// 不是队长
			hold.team_person_iscaptain.setVisibility(View.GONE);
		}
		// Matches users by userId compared as strings, so two objects with the same id count as
		// the same user. A null userId throws at toString.
		for (int i = 0; i < activity.checklsit.size(); i++) {//做循环
			if (activity.checklsit.get(i).getUserId().toString()
					.equals(date.get(position).getUserId().toString())) {
				ischeck = true;
				break;
			}
		}
		// A selected user shows plus_img and an unselected user shows minus_img.
		if (ischeck) {
			hold.myfriend_check_state.setImageResource(R.drawable.plus_img);
		} else {
			hold.myfriend_check_state.setImageResource(R.drawable.minus_img);//设置未选中的图片
		}

		hold.myfriend_check_state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Becomes true when the user was found and removed, which makes this click a
				// deselect rather than an add.
				boolean isadd = false;//是否已选中并被移除
				// 如果不是队长
						if (position != 0) {
						if (activity.checklsit != null) {
							for (int i = 0; i < activity.checklsit.size(); i++) {
								// String.valueOf turns a null id into "null" instead of throwing,
								// unlike the toString match used during binding.
								if (String.valueOf(activity.checklsit.get(i).getUserId())
										.equals(String.valueOf(date.get(position).getUserId()))) {
										activity.checklsit.remove(i);//删除
										isadd = true;//设置为真
								}
							}
						} else {
							// A null selection is replaced by an empty list so the add below has a
							// list to work on.
							activity.checklsit = new ArrayList<CUserVO>();//新建列表
						}
						
						if (isadd==false) {
							// The captain counts toward the size. For example, with maxNum 5 and 4
							// selected, a fifth user is added. At 5, the dialog shows and the
							// method returns without calling checkPerson or refreshing.
							if (activity.checklsit.size() != maxNum ) {//未达到人数上限
								activity.checklsit.add(date.get(position));//添加
							} else {
								//超过指定战友人数
								Dialog d = new DialogCompetitionKnow(activity, "超过指定战友人数");
								d.show();
								return;
							}
						}	
						// The activity is told about the new selection first, then the rows redraw
						// so their icons match it.
						activity.checkPerson();//指定人
					    notifyDataSetChanged();
					 }
				  }
			});

		return convertView;
	}

	class ViewHold {
		private ImageView myfriend_check_state;
		private ImageView team_person_iscaptain;///队长
		private CircleImageView my_friends_image;//头像
		private TextView my_friends_name;//名称
		private TextView my_friends_distance;//距离
		private TextView my_friends_date;//时间
		private LinearLayout my_friends_sex_backgroud;//性别背景
		private ImageView my_friends_sex; //性别
		private TextView my_friends_age;
		private TextView my_friends_signature;
	}

}
