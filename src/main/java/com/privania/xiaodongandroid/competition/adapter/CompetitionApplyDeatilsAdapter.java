/*
 * Feeds a list widget with one row per invited team member, shown as a CUserVO with avatar,
 * nickname, distance, last login, gender, age and signature. Each row is inflated once and then
 * recycled, and its child views are cached in a ViewHold stored as the row's tag. Image loading
 * and the number, date and age formatting are handed to the owning
 * CompetitionApplyDetailsActivity. The list is replaced through setDate, which asks the widget to
 * redraw. The member at position 0 is drawn as captain, and every other member shows a text badge
 * for their invite state.
 */
package com.privania.xiaodongandroid.competition.adapter;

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
import com.privania.xiaodongandroid.competition.apply.CompetitionApplyDetailsActivity;

import java.util.List;

import privania.vo.base.account.CUserVO;

/**
 * 体育赛事site 邀请队员的adapter
 */
public class CompetitionApplyDeatilsAdapter extends BaseAdapter {
	private CompetitionApplyDetailsActivity activity;
	/**
	 * Backing list for every row. It may be null, and getCount then reports zero rows, while
	 * getItem and getView index it directly.
	 */
	private List<CUserVO> date;
	private LayoutInflater lif;

	/**
	 * 跟新数据
	 * 
	 * @param date
	 *            {@link CUserVO}
	 */
	public void setDate(List<CUserVO> date) {
		// Only the reference is kept, so notifyDataSetChanged is what makes the widget call
		// getCount and getView again against the new list.
		this.date = date;
		notifyDataSetChanged();
	}

	/**
	 * @param uperteamApplyDetailsActivity
	 *            {@link CompetitionApplyDetailsActivity}
	 * @param date
	 *            {@link CUserVO}
	 */
	public CompetitionApplyDeatilsAdapter(
			CompetitionApplyDetailsActivity uperteamApplyDetailsActivity,
			List<CUserVO> date) {
		this.activity = uperteamApplyDetailsActivity;
		this.date = date;
		// Built once from the activity and reused for every row inflation.
		lif = LayoutInflater.from(uperteamApplyDetailsActivity);
	}

	@Override
	public int getCount() {
		return date == null ? 0 : date.size();
	}

	@Override
	public Object getItem(int arg0) {
		return date.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated, not on
	 * each rebind.
	 */
	class ViewHold {

		private ImageView myfriend_check_state;// 本人是否认证
		private ImageView team_person_iscaptain;// 是否是队长
		private CircleImageView my_friends_image;// 头像
		private TextView my_friends_name;// 名称
		private TextView my_friends_distance;// 距离
		private TextView my_friends_date;// 上次登录时间
		private LinearLayout my_friends_sex_backgroud;// 性别背景
		private ImageView my_friends_sex;// 性别
		private TextView my_friends_age;// 年龄
		private TextView my_friends_signature;// 个性签名
		private TextView team_persion_static;// 该队员的状态
	}

	@Override
	public View getView(int position, View convertview, ViewGroup arg2) {
		ViewHold viewhold = null;
		// A null convertview means no recycled row is available, so a new one is inflated and its
		// children are looked up; otherwise the cached holder is read back from the tag.
		if (convertview == null) {
			viewhold = new ViewHold();
			convertview = lif.inflate(
					R.layout.competition_singup_check_friends_iten, null);
			viewhold.myfriend_check_state = (ImageView) convertview
					.findViewById(R.id.myfriend_check_state);
			viewhold.team_person_iscaptain = (ImageView) convertview
					.findViewById(R.id.team_person_iscaptain);
			viewhold.my_friends_image = (CircleImageView) convertview
					.findViewById(R.id.my_friends_image);
			viewhold.my_friends_name = (TextView) convertview
					.findViewById(R.id.my_friends_name);
			viewhold.my_friends_distance = (TextView) convertview
					.findViewById(R.id.my_friends_distance);
			viewhold.my_friends_date = (TextView) convertview
					.findViewById(R.id.my_friends_date);
			viewhold.my_friends_sex_backgroud = (LinearLayout) convertview
					.findViewById(R.id.my_friends_sex_backgroud);
			viewhold.my_friends_sex = (ImageView) convertview
					.findViewById(R.id.my_friends_sex);
			viewhold.my_friends_age = (TextView) convertview
					.findViewById(R.id.my_friends_age);
			viewhold.my_friends_signature = (TextView) convertview
					.findViewById(R.id.my_friends_signature);
			viewhold.team_persion_static = (TextView) convertview
					.findViewById(R.id.team_persion_static);
			// The tag is how the else branch finds these views again when the row is recycled.
			convertview.setTag(viewhold);
		} else {
			viewhold = (ViewHold) convertview.getTag();
		}
		// 隐藏认证图片
		viewhold.myfriend_check_state.setVisibility(View.GONE);
		// 加载图片
		activity.imageLoader.displayImage(
				AppData.URL_FILE_ADDRESS + date.get(position).getPath(),
				viewhold.my_friends_image, activity.getCompetitionOptions());
		// 姓名
		viewhold.my_friends_name.setText(date.get(position).getNickName());
		// 距离
		viewhold.my_friends_distance.setText(activity.StringChangeDouble(
				date.get(position).getDistance(), 3) + "km");
		// 上次登录时间
		viewhold.my_friends_date.setText(activity.longChangelastLogin(Long
				.valueOf(date.get(position).getLastlogin())));
		// 性别
		if (date.get(position).getGender().equals("0")) {
			// Gender "0" gets the female background and icon; any other value, including "1",
			// falls to the male ones.
			viewhold.my_friends_sex_backgroud
					.setBackgroundResource(R.drawable.sex_backgroud_weman);
			viewhold.my_friends_sex.setImageResource(R.drawable.sex_weman);
		} else {
			viewhold.my_friends_sex_backgroud
					.setBackgroundResource(R.drawable.sex_backgroud);
			viewhold.my_friends_sex.setImageResource(R.drawable.sex_man);
		}
		// 年龄
		viewhold.my_friends_age.setText(activity.longChangeAge(date.get(
				position).getBirthday())
				+ "");
		// 签名
		viewhold.my_friends_signature
				.setText(date.get(position).getSignature());
		// 是否是队长（第一个就是队长 ）
		if (position == 0) {
			// Both visibilities are set in each branch because rows are recycled: a row that last
			// showed the captain can be reused for a later member, and the reverse.
			viewhold.team_person_iscaptain.setVisibility(View.VISIBLE);
			viewhold.team_persion_static.setVisibility(View.GONE);
		} else {
			// 所有成员
			viewhold.team_person_iscaptain.setVisibility(View.GONE);
			viewhold.team_persion_static.setVisibility(View.VISIBLE);
		}
		// 如果该用户没有确认null为未确认 0用户已拒绝 1为已同意
		if (date.get(position).getInviteStatus() == null) {
			// The status text is filled in for every row, including the captain's, where it stays
			// hidden. A null status reads as not yet confirmed and uses the same cfe0100
			// background as a refusal.
			viewhold.team_persion_static.setText("未确认");
			viewhold.team_persion_static.setBackgroundColor(activity
					.getResources().getColor(R.color.cfe0100));
		} else {
			// Only "0" and "1" are handled here. Any other non-null value changes neither the text
			// nor the background, so the row keeps whatever an earlier bind left there.
			if (date.get(position).getInviteStatus().equals("0")) {
				viewhold.team_persion_static.setText("已拒绝");
				viewhold.team_persion_static.setBackgroundColor(activity
						.getResources().getColor(R.color.cfe0100));
			} else if (date.get(position).getInviteStatus().equals("1")) {
				viewhold.team_persion_static.setText("已同意");
				viewhold.team_persion_static.setBackgroundColor(activity
						.getResources().getColor(R.color.c007cff));
			}
		}
		return convertview;
	}
}
