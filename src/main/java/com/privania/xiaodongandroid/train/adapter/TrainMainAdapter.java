/*
 * Adapter for the training list. Each row shows a CTrainVO's name, fee and address, and a tap on
 * the row opens TrainDetaisActivity with that item's id as the trainId extra. The adapter reads
 * the list given to its constructor directly, so changes to that list appear after
 * notifyDataSetChanged.
 */
package com.privania.xiaodongandroid.train.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.train.TrainDetaisActivity;

import java.util.List;

import privania.vo.base.train.CTrainVO;

/**
 * 培训列表：名称、费用、地点；点一行打开该培训的详情
 */
public class TrainMainAdapter extends BaseAdapter {

	private XiaoDongBaseActivity context;
	private List<CTrainVO> trainList;

	public TrainMainAdapter(XiaoDongBaseActivity context, List<CTrainVO> trainList) {
		this.context = context;
		this.trainList = trainList;
	}

	@Override
	public int getCount() {
		return trainList.size();
	}

	@Override
	public Object getItem(int position) {
		return trainList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is supplied. Recycled rows are filled again
			// below, so every field is reset for the new position.
			convertView = LayoutInflater.from(context).inflate(R.layout.train_listview_item, parent, false);
		}
		// Final so the click listener captures this row's item. The listener is replaced on every
		// bind, so a recycled row never opens the item it showed before.
		final CTrainVO train = trainList.get(position);
		((TextView) convertView.findViewById(R.id.train_item_name)).setText(train.getName());
		((TextView) convertView.findViewById(R.id.train_item_pay)).setText("费用：" + train.getFee());
		((TextView) convertView.findViewById(R.id.train_item_location)).setText("地点：" + train.getAddress());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, TrainDetaisActivity.class);
				intent.putExtra("trainId", train.getId());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
