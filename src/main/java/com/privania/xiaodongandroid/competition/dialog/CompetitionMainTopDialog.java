/*
 * Shows a dialog of three rows (all, lanqiu, zuqiu) for choosing the sport on the owning
 * CompetitionMainActivity. The current choice lives in the activity's public sportNum field, which
 * the dialog both reads and writes. On creation the views are looked up, changeState highlights
 * the row matching sportNum, and the click listeners are attached. A click writes 1, 2 or 3 into
 * sportNum, re-highlights, calls activity.changeSport() and dismisses the dialog.
 */
package com.privania.xiaodongandroid.competition.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.competition.CompetitionMainActivity;

/**
 * 赛事主页顶部运动类型选择对话框
 */
public class CompetitionMainTopDialog extends Dialog implements View.OnClickListener {
	/**
	 * Owner whose sportNum field is read by changeState and written by onClick, and whose
	 * changeSport() is called after every selection.
	 */
	CompetitionMainActivity activity;
	private LinearLayout saishi_main_top_dialog_sport_all;
	private LinearLayout saishi_main_top_dialog_sport_lanqiu;
	private LinearLayout saishi_main_top_dialog_sport_zuqiu;
	private ImageView saishi_main_top_dialog_sport_all_img;
	private ImageView saishi_main_top_dialog_sport_lanqiu_img;
	private ImageView saishi_main_top_dialog_sport_zuqiu_img;
	private TextView saishi_main_top_dialog_sport_all_tv;
	private TextView saishi_main_top_dialog_sport_lanqiu_tv;
	private TextView saishi_main_top_dialog_sport_zuqiu_tv;
	private int sport;

	/**
	 * The argument must be a CompetitionMainActivity rather than any Context because the dialog
	 * writes its sportNum field and calls changeSport on it.
	 */
	public CompetitionMainTopDialog(CompetitionMainActivity context , int sportNum) {
		super(context, R.style.MyDialogStyle);
		activity = context;
		sport = sportNum;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_saishi_main_top);
		// Tapping outside closes the dialog without touching sportNum or calling changeSport, so
		// the activity keeps its previous sport.
		setCanceledOnTouchOutside(true);
		initView();
	}

	/**
	 * Must run after setContentView, because findViewById searches the dialog's content; before
	 * that every field here stays null.
	 */
	private void initView() {
		saishi_main_top_dialog_sport_all = (LinearLayout) findViewById(R.id.saishi_main_top_dialog_sport_all);
		saishi_main_top_dialog_sport_lanqiu = (LinearLayout) findViewById(R.id.saishi_main_top_dialog_sport_lanqiu);
		saishi_main_top_dialog_sport_zuqiu = (LinearLayout) findViewById(R.id.saishi_main_top_dialog_sport_zuqiu);
		saishi_main_top_dialog_sport_all_img = (ImageView) findViewById(R.id.saishi_main_top_dialog_sport_all_img);
		saishi_main_top_dialog_sport_lanqiu_img = (ImageView) findViewById(R.id.saishi_main_top_dialog_sport_lanqiu_img);
		saishi_main_top_dialog_sport_zuqiu_img = (ImageView) findViewById(R.id.saishi_main_top_dialog_sport_zuqiu_img);
		
		//修改颜色
		saishi_main_top_dialog_sport_all_tv = (TextView) findViewById(R.id.saishi_main_top_dialog_sport_all_tv);
		saishi_main_top_dialog_sport_lanqiu_tv = (TextView) findViewById(R.id.saishi_main_top_dialog_sport_lanqiu_tv);
		saishi_main_top_dialog_sport_zuqiu_tv = (TextView) findViewById(R.id.saishi_main_top_dialog_sport_zuqiu_tv);
		
		// Runs after all six icon and text lookups because it dereferences each of them, and
		// before the listeners so the dialog opens with the current choice already highlighted.
		changeState();
		
		saishi_main_top_dialog_sport_all.setOnClickListener(this);
		saishi_main_top_dialog_sport_lanqiu.setOnClickListener(this);
		saishi_main_top_dialog_sport_zuqiu.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {

		// Ids outside the three rows fall through the switch and are ignored. In each case
		// sportNum is set first so that both changeState and changeSport see the new value;
		// tapping the lanqiu row, for example, sets 2, highlights lanqiu, notifies the activity,
		// then dismisses.
		switch (arg0.getId()) {
		case R.id.saishi_main_top_dialog_sport_all:
			//全部
			activity.sportNum = 1;
			changeState();
			activity.changeSport();
			this.dismiss();
			break;
		case R.id.saishi_main_top_dialog_sport_lanqiu:
			//篮球
			activity.sportNum = 2;
			changeState();
			activity.changeSport();
			this.dismiss();
			break;
		case R.id.saishi_main_top_dialog_sport_zuqiu:
			//足球
			activity.sportNum = 3;
			changeState();
			activity.changeSport();
			this.dismiss();
			break;
		}
	}
	
	/**
	 * Gives exactly one row the _red icon and cf44336 text color and the other two the _gray icon
	 * and c889090. A sportNum outside 1 to 3, such as 0, matches no branch and leaves every view
	 * as it was, which on first show means the layout's own defaults.
	 */
	@SuppressLint("ResourceAsColor") 
	private void changeState(){
		if(activity.sportNum == 1){
			saishi_main_top_dialog_sport_all_img.setImageResource(R.drawable.xiaodong_sport_all_red);
			saishi_main_top_dialog_sport_lanqiu_img.setImageResource(R.drawable.xiaodong_sport_lanqiu_gray);
			saishi_main_top_dialog_sport_zuqiu_img.setImageResource(R.drawable.xiaodong_sport_zuqiu_gray);
			saishi_main_top_dialog_sport_all_tv.setTextColor(activity.getResources().getColor(R.color.cf44336));
			saishi_main_top_dialog_sport_lanqiu_tv.setTextColor(activity.getResources().getColor(R.color.c889090));
			saishi_main_top_dialog_sport_zuqiu_tv.setTextColor(activity.getResources().getColor(R.color.c889090));
		}else if(activity.sportNum == 2){
			saishi_main_top_dialog_sport_all_img.setImageResource(R.drawable.xiaodong_sport_all_gray);
			saishi_main_top_dialog_sport_lanqiu_img.setImageResource(R.drawable.xiaodong_sport_lanqiu_red);
			saishi_main_top_dialog_sport_zuqiu_img.setImageResource(R.drawable.xiaodong_sport_zuqiu_gray);
			saishi_main_top_dialog_sport_all_tv.setTextColor(activity.getResources().getColor(R.color.c889090));
			saishi_main_top_dialog_sport_lanqiu_tv.setTextColor(activity.getResources().getColor(R.color.cf44336));
			saishi_main_top_dialog_sport_zuqiu_tv.setTextColor(activity.getResources().getColor(R.color.c889090));
		}else if(activity.sportNum == 3){
			saishi_main_top_dialog_sport_all_img.setImageResource(R.drawable.xiaodong_sport_all_gray);
			saishi_main_top_dialog_sport_lanqiu_img.setImageResource(R.drawable.xiaodong_sport_lanqiu_gray);
			saishi_main_top_dialog_sport_zuqiu_img.setImageResource(R.drawable.xiaodong_sport_zuqiu_red);
			saishi_main_top_dialog_sport_all_tv.setTextColor(activity.getResources().getColor(R.color.c889090));
			saishi_main_top_dialog_sport_lanqiu_tv.setTextColor(activity.getResources().getColor(R.color.c889090));
			saishi_main_top_dialog_sport_zuqiu_tv.setTextColor(activity.getResources().getColor(R.color.cf44336));
		}
	}

}
