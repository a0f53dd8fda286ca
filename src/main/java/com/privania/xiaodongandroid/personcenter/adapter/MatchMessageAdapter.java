/*
 * Shows one row per match with its image, name, start date, location, format label and fee, and
 * opens the match detail screen when a row is tapped. Each bind reads its values from the list at
 * that position and writes them into views cached in the holder. Images load through the
 * activity's imageLoader with the activity's competition display options. A tap reads the match id
 * from the list at click time and sends it as the "matchId" extra.
 */
package com.privania.xiaodongandroid.personcenter.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.constant.AppData;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.personcenter.MatchMessageActivity;

import java.util.List;

import privania.vo.base.match.CMatchVO;

/**
 * Lists matches. Tapping a row opens the match's detail screen with that match's id.
 */
public class MatchMessageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<CMatchVO> machresult;
	private MatchMessageActivity activity;

	public MatchMessageAdapter(MatchMessageActivity activity,
			List<CMatchVO> machresult) {
		super();
		this.activity = activity;
		this.machresult = machresult;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return machresult == null ? 0 : machresult.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up only when a row is first inflated and are then reused through the
		// tag; each field below is overwritten on every bind.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.activity_mach_fight_list_item, null);
			holder.my_match_message_item = (LinearLayout) convertView
					.findViewById(R.id.my_match_fire_message_item);
			holder.mathch_fir_image = (ImageView)convertView
					.findViewById(R.id.mathch_fir_image);
			holder.match_fir_name = (TextView) convertView
					.findViewById(R.id.match_fir_name);
			holder.match_fir_state = (TextView) convertView.findViewById(R.id.match_fir_state);
			holder.match_fir_time = (TextView) convertView.findViewById(R.id.match_fir_time);
			holder.match_fir_location = (TextView) convertView.findViewById(R.id.match_fir_location);
			holder.match_fir_saizhi = (TextView) convertView.findViewById(R.id.match_fir_saizhi);
			holder.match_fir_pay = (TextView) convertView.findViewById(R.id.match_fir_pay);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The image URL is the file-server prefix joined with the match path; for example, a path
		// "m/1.jpg" is appended directly after AppData.URL_FILE_ADDRESS.
		activity.imageLoader.displayImage(
				AppData.URL_FILE_ADDRESS
						+ machresult.get(position).getMatchPath(),
				holder.mathch_fir_image,
				activity.getCompetitionOptions());
		holder.match_fir_name.setText(machresult.get(position).getMatchName());
		holder.match_fir_time.setText(machresult.get(position).getStartDate());
		// equals is called on getProvinceMeaning, so each match must have a non-null province
		// meaning.
		if (machresult.get(position)
				.getProvinceMeaning()
				.equals(machresult.get(position).getCityMeaning())) {
			// When province and city are the same text, it is shown only once. For example,
			// province "A", city "A", area "B" gives "AB" instead of "AAB".
			holder.match_fir_location.setText(machresult.get(position)
					.getCityMeaning()
					+ machresult.get(position).getAreaMeaning());
		} else {
			holder.match_fir_location.setText(machresult.get(position)
					.getProvinceMeaning()
					+ machresult.get(position).getCityMeaning()
					+ machresult.get(position).getAreaMeaning());
		}
		// A null or empty format value falls back to the label "其他", so the view never stays blank
		// or shows text left from a recycled row.
		if (machresult.get(position).getMatchPeopleMeaning() != null) {
			if (machresult.get(position).getMatchPeopleMeaning().equals("")) {
				holder.match_fir_saizhi.setText("其他");
			} else {
				holder.match_fir_saizhi.setText(machresult.get(position)
						.getMatchPeopleMeaning());
			}
		}else {
			holder.match_fir_saizhi.setText("其他");
		}
		// A null fee is tested first so that the <= 0 comparison never unboxes null; a zero or
		// negative fee shows "0.0".
		if (machresult.get(position).getRegistrationFee() == null
				|| machresult.get(position).getRegistrationFee() <= 0
				|| machresult.get(position).getRegistrationFee().equals("")) {
			holder.match_fir_pay.setText("0.0");
		} else {
			holder.match_fir_pay.setText(String.valueOf(machresult.get(
					position).getRegistrationFee()));
		}
		holder.my_match_message_item.setTag(position);
		holder.my_match_message_item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(activity, NewCompetitionDetailsActivity.class);
				// The id is read when the tap happens, not when the row was bound, so it reflects
				// whatever the list holds at that position by then.
				intent.putExtra("matchId", machresult.get(position).getId());
				// The activity is started through the tapped view's context.
				arg0.getContext().startActivity(intent);
			}
		});
		return convertView;
	}

	private class ViewHolder {
		private LinearLayout my_match_message_item;
		private ImageView mathch_fir_image;
		private TextView match_fir_name;
		private TextView match_fir_state;
		private TextView match_fir_time;
		private TextView match_fir_location;
		private TextView match_fir_saizhi;
		private TextView match_fir_pay;
	}
}
