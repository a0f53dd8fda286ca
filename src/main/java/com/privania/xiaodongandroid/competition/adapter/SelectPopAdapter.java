/*
 * Fills a popup list. When typeStyle is 4, it shows fixed counts from "2" to "20". For any other
 * type it shows getSysName of each entry in result. Tapping an item dismisses the popup and writes
 * its text into select_text. For types other than 4, it also passes the chosen entry and typeStyle
 * to activity.setPopSelect.
 */
package com.privania.xiaodongandroid.competition.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.EnrollActivity;
import com.privania.xiaodongandroid.competition.pop.SelectionPop;

import java.util.List;

import privania.vo.base.common.CDdinfoVO;

public class SelectPopAdapter extends BaseAdapter {

	/**
	 * The text view in the caller's form that receives the chosen value.
	 */
	private TextView select_text;
	private SelectionPop pop;
	private EnrollActivity activity;
	private LayoutInflater nInflater;
	private List<CDdinfoVO> result;
	private int typeStyle;
	private TextView select_choose_item;
	/**
	 * Holds 19 entries, "2" through "20", so position 0 maps to "2".
	 */
	private String []personAccoun={"2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20",};
	
	public SelectPopAdapter(SelectionPop selectionPop,TextView select_text,EnrollActivity context,List<CDdinfoVO> result,int typeStyle){
		this.select_text=select_text;
		this.pop=selectionPop;
		this.activity=context;
		this.result=result;
		this.typeStyle=typeStyle;
		nInflater=LayoutInflater.from(activity);
	}
	
	@Override
	public int getCount() {
		// Type 4 always gives 19 rows. Other types use the result list, and a null list counts as
		// zero rows.
		return typeStyle==4?personAccoun.length:(result==null?0:result.size());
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
		// Inflates a fresh row on every call and ignores convertView, so no state carries over
		// between rows.
		View view=nInflater.inflate(R.layout.select_pop_list_item, null);
		select_choose_item=(TextView) view.findViewById(R.id.select_choose_item);
		if (typeStyle==4) {
			select_choose_item.setText(personAccoun[position]);//人数
		}else {
			select_choose_item.setText(result.get(position).getSysName());
		}
		select_choose_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pop.dismiss();
				// A count selection only sets the text and does not notify the activity.
				if(typeStyle==4){
					select_text.setText(personAccoun[position]);
				}else {
				  select_text.setText(result.get(position).getSysName());
				  activity.setPopSelect(result.get(position),typeStyle);
				}
			}
		});
		return view;
	}

}
