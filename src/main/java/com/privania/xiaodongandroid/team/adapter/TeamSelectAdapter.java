/*
 * Shows a list of teams where each row can be ticked or unticked to build a set of chosen team
 * ids. The activity hands the list in through setResult, and getView fills each recycled row from
 * the team at that position. Tapping a row's check image updates the two selection lists, reports
 * the team ids back to the activity and redraws the list. Rows sit inside a swipe layout, but
 * swiping is switched off when each row is first built.
 */
package com.privania.xiaodongandroid.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.base.view.FullRoundEdgeImageView;
import com.privania.xiaodongandroid.find.swipdelete.SwipeLayout;
import com.privania.xiaodongandroid.find.swipdelete.adapters.BaseSwipeAdapter;
import com.privania.xiaodongandroid.team.TeamSelectActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import privania.vo.base.newteam.CXTeamDetailVO;

/**
 * 选择队伍
 * 
 */
public class TeamSelectAdapter extends BaseSwipeAdapter {

	private List<CXTeamDetailVO> myTeamList;
	protected boolean layoutOpen = false;
	protected boolean isGuanzhu = false;
	private TeamSelectActivity activity;
	/**
	 * Positions of ticked rows, stored as strings, which decide each row's check image; setResult
	 * does not clear them.
	 */
	private List<String> checkID = new ArrayList<String>();
	/**
	 * Team ids of ticked rows, kept in step with checkID; this same list object is what the
	 * activity receives.
	 */
	private List<Integer> checkTeam = new ArrayList<Integer>();

	/**
	 * The activity also supplies the image loader, image options and resources used in getView,
	 * and is told about each selection change.
	 */
	public TeamSelectAdapter(TeamSelectActivity activityCreation) {
		this.activity = activityCreation;
	}

	@Override
	public int getCount() {
		// Returns 0 until setResult supplies a list, so getView is not asked for rows before then.
		return myTeamList == null ? 0 : myTeamList.size();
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
	public int getSwipeLayoutResourceId(int position) {
		// Tells the swipe base class which child view in each row is its swipe layout.
		return R.id.swipe;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row looks up its views once and keeps them in a holder stored as the view's tag;
		// reused rows take the holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.team_select_item, null, false);
			holder.swipeLayout = (SwipeLayout) convertView
					.findViewById(R.id.swipe);
			holder.team_listitem = (RelativeLayout) convertView
					.findViewById(R.id.team_listitem);
			holder.team_near_item_guanzhu = (ImageView) convertView
					.findViewById(R.id.team_near_item_guanzhu);
			holder.check_state = (ImageView) convertView
					.findViewById(R.id.check_state);
			holder.is_captain = (ImageView) convertView
					.findViewById(R.id.is_captain);

			holder.team_near_item_guanzhu = (ImageView) convertView
					.findViewById(R.id.team_near_item_guanzhu);

			holder.team_image = (FullRoundEdgeImageView) convertView
					.findViewById(R.id.team_image);
			holder.team_name = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.team_introduce = (TextView) convertView
					.findViewById(R.id.team_introduce);
			holder.team_distance = (TextView) convertView
					.findViewById(R.id.team_distance);
			holder.team_match = (TextView) convertView
					.findViewById(R.id.team_match);
			holder.lv_text = (TextView) convertView.findViewById(R.id.lv_text);
			holder.lv = (ImageView) convertView.findViewById(R.id.lv);
			holder.sport_icon = (ImageView) convertView
					.findViewById(R.id.sport_icon);
			holder.check_state_v = convertView.findViewById(R.id.check_state_v);
			convertView.setTag(holder);
			// Swiping is turned off once, when the row is first built, so reused rows keep that
			// setting.
			holder.swipeLayout.setSwipeEnabled(false);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A team level of 1000 swaps the tappable check image for the check_state_v view, so such
		// rows cannot be toggled.
		if (myTeamList.get(position).getTeamLevel() == 1000) {
			holder.check_state.setVisibility(View.GONE);
			holder.check_state_v.setVisibility(View.VISIBLE);
		} else {
			holder.check_state_v.setVisibility(View.GONE);
			holder.check_state.setVisibility(View.VISIBLE);
		}
		// A ticked position shows plus_img and an unticked one shows minus_img.
		if (checkID.contains(String.valueOf(position))) {
			holder.check_state.setImageResource(R.drawable.plus_img);
		} else {
			holder.check_state.setImageResource(R.drawable.minus_img);
		}
		holder.check_state.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap toggles the position in checkID and the team id in checkTeam together,
				// so both lists stay matched.
				if (checkID.contains(String.valueOf(position))) {
					checkID.remove(String.valueOf(position));
					// The cast to Integer makes remove take an object, so the team id is removed
					// as a value rather than used as an index.
					if (checkTeam.contains((Integer) myTeamList.get(
							position).getTeamId())) {
						checkTeam.remove((Integer) myTeamList.get(position)
								.getTeamId());
					}
				} else {
					checkID.add(String.valueOf(position));
					checkTeam.add(myTeamList.get(position).getTeamId());
				}
				// Passes the activity the live list of ticked team ids, then redraws the list so
				// the check image changes.
				activity.showTeamIds(checkTeam);
				notifyDataSetChanged();
			}
		});
		final CXTeamDetailVO t = myTeamList.get(position);
		// The captain badge shows only when the team's creator id equals the logged-in user's id.
		if (t.getCreatorId().equals(
				StaticConstant.cLoginResult.getData().getUser().getUserId())) {
			holder.is_captain.setVisibility(View.VISIBLE);
		} else {
			holder.is_captain.setVisibility(View.GONE);
		}
		// The team image URL is the file server base address followed by the team's path.
		activity.imageLoader.displayImage(
				AppData.URL_FILE_ADDRESS + t.getPath(), holder.team_image,
				activity.getUserImageOptions());
		holder.team_name.setText(t.getTeamName());
		holder.team_introduce.setText(t.getSlogan());
		// The distance is rounded half-up to two decimal places, so 3.456 is shown as "3.46km"; a
		// null distance leaves whatever text the reused row had.
		if (t.getDistance() != null) {
			BigDecimal b = new BigDecimal(t.getDistance()).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			if (t.getDistance().equals(null)) {
				holder.team_distance.setVisibility(View.GONE);
			} else {
				holder.team_distance.setVisibility(View.VISIBLE);
			}
			holder.team_distance.setText("" + b + "km");
		}
		// Level 0 shows the lv_3 badge with no number and level 1000 shows lv_1. Any other level
		// shows lv_2 with its number, capped so that 42 reads "42" and 150 reads "99+".
		if (t.getTeamLevel() == 0) {
			holder.lv.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.lv_3));
			holder.lv_text.setVisibility(View.GONE);
		} else {
			if (t.getTeamLevel() == 1000) {
				holder.lv.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.lv_1));
				holder.lv_text.setVisibility(View.GONE);
			} else {
				holder.lv.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.lv_2));
				if (t.getTeamLevel() > 99) {
					holder.lv_text.setText("99+");
				} else {
					holder.lv_text.setText("" + t.getTeamLevel());
				}
				holder.lv_text.setVisibility(View.VISIBLE);
			}
		}

		if (t.isMatchStatus()) {
			holder.team_match.setVisibility(View.VISIBLE);
		} else {
			holder.team_match.setVisibility(View.GONE);
		}
		// Sports type "1" and "2" each pick an icon; any other value leaves the icon that the
		// reused row already had.
		if (t.getSportsType().equals("1")) {
			holder.sport_icon.setImageResource(R.drawable.like_lanqiu);
		} else if (t.getSportsType().equals("2")) {
			holder.sport_icon.setImageResource(R.drawable.like_zuqiu);
		}
		if (t.getDistance() != null) {
			BigDecimal b = new BigDecimal(t.getDistance()).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			if (t.getDistance().equals(null)) {
				holder.team_distance.setVisibility(View.GONE);
			} else {
				holder.team_distance.setVisibility(View.VISIBLE);
			}
			holder.team_distance.setText("" + b + "km");
		}
		return convertView;
	}

	private class ViewHolder {
		private SwipeLayout swipeLayout;
		private TextView team_match;
		private RelativeLayout team_listitem;
		private ImageView team_near_item_guanzhu;
		private FullRoundEdgeImageView team_image;
		private TextView team_name;
		private TextView team_introduce;
		private TextView team_distance;
		private ImageView lv;
		private TextView lv_text;
		private ImageView sport_icon;
		private ImageView check_state;
		private View check_state_v;
		private ImageView is_captain;
	}

	/**
	 * Replaces the shown list and redraws it. The earlier ticked positions and ids are kept.
	 */
	public void setResult(List<CXTeamDetailVO> myTeams) {
		this.myTeamList = myTeams;
		notifyDataSetChanged();
	}

}
