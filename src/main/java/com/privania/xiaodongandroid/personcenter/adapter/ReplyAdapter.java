/*
 * Backs the list of challenges the user answered, for ApplySponsorPlayActivity. Each row can
 * cancel the answer or delete it. Both actions send a request through MyPlayApplyController and at
 * once tell the activity the id, so it can update its list. New data arrives through
 * setReplyResult.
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
import privania.vo.base.play.CPlayReplyParam;
import privania.vo.base.play.CPlayReplyVO;

/**
 * 我的应战：发起人、时间，可取消应战或删除
 */
public class ReplyAdapter extends BaseAdapter {

	private ApplySponsorPlayActivity activity;
	private List<CPlayReplyVO> result;

	public ReplyAdapter(ApplySponsorPlayActivity activity, List<CPlayReplyVO> result) {
		this.activity = activity;
		this.result = result;
	}

	public void setReplyResult(List<CPlayReplyVO> result) {
		this.result = result;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; getItem and getView assume a list is present.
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
			// Uses the same row layout as ApplyAdapter, so every view that differs between the two
			// is set on each bind, including clearing the place text to empty.
			convertView = LayoutInflater.from(activity).inflate(R.layout.apply_sponsor_list_item, parent, false);
		}
		// Final so both listeners act on the item this row shows now; each bind replaces them for
		// a reused row.
		final CPlayReplyVO vo = result.get(position);
		((TextView) convertView.findViewById(R.id.apply_item_name)).setText(vo.getUsername());
		((TextView) convertView.findViewById(R.id.apply_item_time)).setText(vo.getPlayTime());
		((TextView) convertView.findViewById(R.id.apply_item_place)).setText("");
		View cancel = convertView.findViewById(R.id.apply_item_cancel);
		// Shown explicitly on every bind rather than relying on the shared layout's default.
		cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CPlayReplyParam param = new CPlayReplyParam();
				param.setId(vo.getId());
				new MyPlayApplyController(activity).cancelReplayData(param);
				// The activity is told immediately after the request is sent, not after the server
				// answers.
				activity.setReplyCancelId(vo.getId());
			}
		});
		convertView.findViewById(R.id.apply_item_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delete uses the apply param type, filled with the reply's id, and goes through
				// getDelReplyData.
				CPlayApplyParam param = new CPlayApplyParam();
				param.setId(vo.getId());
				new MyPlayApplyController(activity).getDelReplyData(param);
				activity.setReplayDelID(vo.getId());
			}
		});
		return convertView;
	}
}
