/*
 * Shows a fixed list of eight member rows for sign-up. Each row's add icon toggles that row's
 * selection. Tapping the confirm image opens the sign-up success screen. The inner adapter keeps
 * each row's selection by position, so a row inflated again by the ListView shows its earlier
 * choice.
 */
package com.privania.xiaodongandroid.competition;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.SparseBooleanArray;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;

/**
 * 类说明:赛事报名
 */
public class CompetitionBaoMingActivity extends XiaoDongBaseActivity {
	
	private ListView lv;
	
	private DuiYuanAdapter adapter;
	
	private ImageView competition_baoming_true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_competition_baoming);
		
		lv = (ListView) findViewById(R.id.baoming_duiyuan_lv);
		adapter = new DuiYuanAdapter();
		lv.setAdapter(adapter);
		competition_baoming_true = (ImageView) findViewById(R.id.competition_baoming_true);
		// Starts the success screen with an empty intent; the rows' selections are not passed on.
		competition_baoming_true.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in  =new Intent();
				in.setClass(CompetitionBaoMingActivity.this, CompetitionBaoMingOKActivity.class);
				startActivity(in);
			}
		});
	}
	
	
	class  DuiYuanAdapter extends BaseAdapter{

		/**
		 * Keyed by row position; a position never put reads back as false.
		 */
		private final SparseBooleanArray selected = new SparseBooleanArray();

		@Override
		public int getCount() {
			// Always eight rows, not tied to any data; getItem and getItemId return placeholders.
			return 8;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored. Each row's selected
			// state is kept in the adapter by position and copied into the row's view tag.
			View view = LayoutInflater.from(CompetitionBaoMingActivity.this).inflate(R.layout.competition_baoming_list_item, null);
			final ImageView im = (ImageView) view.findViewById(R.id.competition_baoming_add_duiyuan);
			// Only the selected state is applied here. An unselected row keeps the layout's
			// default icon and a null tag.
			if (selected.get(position)) {
				im.setTag(true);
				im.setImageResource(R.drawable.competition_baoming_selected);
			}
			
			ImageView me = (ImageView) view.findViewById(R.id.duiyuan_li);
			
			// Row 0 shows the competition_duiyuan_me picture and every other row the generic
			// member picture.
			if (position==0) {
				me.setImageResource(R.drawable.competition_duiyuan_me);
			}else {
				me.setImageResource(R.drawable.competition_baoming_duiyuan);
			}
			
			im.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// A null tag counts as unselected, so the first tap on a fresh row selects it.
					// The tag and the array are changed together, so the choice survives the row
					// being inflated again.
					if (im.getTag()!=null && (Boolean)im.getTag()) {
						im.setTag(false);
						selected.put(position, false);
						im.setImageResource(R.drawable.competition_baoming_unselected);
					}else {
						im.setTag(true);
						selected.put(position, true);
						im.setImageResource(R.drawable.competition_baoming_selected);
					}
					
				}
			});
			
			return view;
		}
		
	}
	

}
