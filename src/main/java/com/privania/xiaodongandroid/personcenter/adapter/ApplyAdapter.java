/*
 * Backs the list of challenges the user started, for ApplySponsorPlayActivity. The activity pushes
 * new data through setReplyResult. Each row's delete button sends the delete request and tells the
 * activity the id so it can drop the row.
 */
package com.privania.xiaodongandroid.personcenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.fight.controllrt.MyPlayApplyController;
import com.privania.xiaodongandroid.personcenter.ApplySponsorPlayActivity;

import java.util.List;

import privania.vo.base.play.CPlayApplyParam;
import privania.vo.base.play.CPlayApplyVO;

/**
 * 我发起的约战：时间、地点、项目，可删除
 */
public class ApplyAdapter extends BaseAdapter {

	private ApplySponsorPlayActivity activity;
	private List<CPlayApplyVO> result;

	public ApplyAdapter(ApplySponsorPlayActivity activity, List<CPlayApplyVO> result) {
		this.activity = activity;
		this.result = result;
	}

	public void setReplyResult(List<CPlayApplyVO> result) {
		this.result = result;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; getItem and getView assume a non-null list with that
		// many entries.
		return result == null ? 0 : result.size();
	}

	@Override
	public Object getItem(int position) {
		return result.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are reused, so everything below is set on every bind, the listeners included.
			convertView = LayoutInflater.from(activity).inflate(R.layout.apply_sponsor_list_item, parent, false);
		}
		// Final so the delete listener keeps the item this row shows now; rebinding a reused row
		// installs a new listener for its new item. The place joins city and area, with null parts
		// as empty: city "A" with no area shows "A".
		final CPlayApplyVO vo = result.get(position);
		((TextView) convertView.findViewById(R.id.apply_item_name)).setText(vo.getRemarksType());
		((TextView) convertView.findViewById(R.id.apply_item_time)).setText(vo.getPlayTime());
		((TextView) convertView.findViewById(R.id.apply_item_place)).setText(
				(vo.getCityMeaning() == null ? "" : vo.getCityMeaning()) + (vo.getAreaMeaning() == null ? "" : vo.getAreaMeaning()));
		// The row layout is shared with reply rows, which show a cancel button. Here it is hidden
		// on every bind, leaving only delete.
		convertView.findViewById(R.id.apply_item_cancel).setVisibility(View.GONE);
		convertView.findViewById(R.id.apply_item_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CPlayApplyParam param = new CPlayApplyParam();
				param.setId(vo.getId());
				// The activity is told right after the request is sent, without waiting for the
				// server's answer.
				new MyPlayApplyController(activity).getDelApplyData(param);
				activity.setApplyDelID(vo.getId());
			}
		});
		return convertView;
	}
}
