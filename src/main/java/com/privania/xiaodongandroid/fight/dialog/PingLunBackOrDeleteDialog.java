/*
 * Action dialog for a comment that offers either reply or delete: delete when isme is true, reply
 * otherwise. num picks the host screen: 3 means context is a TimeDetailsActivity, and 4 means a
 * NewCompetitionDetailsActivity. Both actions cast context to that type, so a mismatched num
 * throws ClassCastException. Reply moves focus to the comment field, sets a "回复" hint with
 * userName and toggles the keyboard; delete posts the removal through that screen's controller.
 * For any other num, reply only toggles the keyboard and delete only dismisses.
 */
package com.privania.xiaodongandroid.fight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.competition.NewCompetitionDetailsActivity;
import com.privania.xiaodongandroid.competition.controller.MatchDetailsController;
import com.privania.xiaodongandroid.find.time.TimeDetailsActivity;
import com.privania.xiaodongandroid.find.time.controller.TimeDetailsController;

import privania.vo.base.find.time.CTimeDetailsParam;
import privania.vo.base.play.CPlayInteractParam;

public class PingLunBackOrDeleteDialog extends Dialog implements OnClickListener{
	private XiaoDongBaseActivity context;
	private TextView back,delete,cancel;
	private boolean isme;
	private int id;
	private CPlayInteractParam param = new CPlayInteractParam();
	/**
	 * This constructor leaves userName null, so a reply hint built from it reads "回复null".
	 */
	public PingLunBackOrDeleteDialog(XiaoDongBaseActivity context, int theme, boolean isme, int id,EditText et,RelativeLayout comm,int num) {
		super(context, theme);
		this.context = context;
		this.isme = isme;
		this.id = id;
		this.et = et;
		this.comm = comm;
		this.num = num;
	}
	
	/**
	 * id is the comment id, used as the reply target or as the id to delete.
	 */
	public PingLunBackOrDeleteDialog(XiaoDongBaseActivity context, int theme, boolean isme, int id,EditText et,RelativeLayout comm,int num,String userName,int activityType) {
		super(context, theme);
		this.context = context;
		this.isme = isme;
		this.id = id;
		this.et = et;
		this.comm = comm;
		this.userName = userName;
		this.num = num;
		this.activityType = activityType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_pinglun_back_or_delete);
		initView();
	}

	private void initView() {
		LinearLayout ll = (LinearLayout) findViewById(R.id.pinglun_dialog_ll);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) ll.getLayoutParams();
		// Stretches the dialog's layout to the activity's diaplayWidth field.
		p.width = context.diaplayWidth;
		ll.setLayoutParams(p);
		back = (TextView) findViewById(R.id.pinglun_dialog_back);
		delete = (TextView) findViewById(R.id.pinglun_dialog_delete);
		cancel = (TextView) findViewById(R.id.pinglun_dialog_cancel);
		// Reply and delete never show together; cancel is always shown.
		if(isme){
			back.setVisibility(View.GONE);
		}else{
			delete.setVisibility(View.GONE);
		}
		back.setOnClickListener(this);
		cancel.setOnClickListener(this);
		delete.setOnClickListener(this);
	}
	
	private int num;
	private EditText et;
	private RelativeLayout comm;
	private String userName;
	private int activityType;
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.pinglun_dialog_back:
			if(num ==3){
				((TimeDetailsActivity) context).time_dis_pinglun_et.setFocusable(true);
				((TimeDetailsActivity) context).time_dis_pinglun_et.setFocusableInTouchMode(true);
				((TimeDetailsActivity) context).time_dis_pinglun_et.requestFocus();
				((TimeDetailsActivity) context).time_dis_pinglun_et.findFocus();
				((TimeDetailsActivity) context).commentId= id;
				((TimeDetailsActivity) context).time_dis_pinglun_et.setHint("回复"+userName);
				((TimeDetailsActivity) context).userName = userName;
			}else if(num ==4){
				et.setFocusable(true);
				et.setFocusableInTouchMode(true);
				et.requestFocus();
				et.findFocus();
				et.setHint("回复"+userName);
				// Stores the comment id in the field's tag, whereas the num 3 branch puts it in
				// the activity's commentId.
				et.setTag(id);
				((NewCompetitionDetailsActivity) context).userName = userName;
				((NewCompetitionDetailsActivity) context).commit_et_layout.setVisibility(View.VISIBLE);
				((NewCompetitionDetailsActivity) context).competition_bottom.setVisibility(View.GONE);
			}
			// Toggles the soft keyboard, which normally opens it for the field that just took
			// focus.
			InputMethodManager inputManager =  (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			dismiss();
			break;
		case R.id.pinglun_dialog_delete:
			if(num ==3){
				CTimeDetailsParam cParam = new CTimeDetailsParam();
				TimeDetailsController controller = new TimeDetailsController((TimeDetailsActivity) context);
				cParam.setId(id);
				// Sends the deletion request and removes the comment from the screen at once
				// through showDeletePL, without waiting for the server's answer.
				controller.DelPLDate(cParam);
				((TimeDetailsActivity) context).showDeletePL(id);
			}else if(num ==4){
				CPlayInteractParam p = new CPlayInteractParam();
				MatchDetailsController controller = new MatchDetailsController((NewCompetitionDetailsActivity) context);
				p.setId(id);
				// Unlike num 3, this dialog removes nothing from the screen itself.
				controller.DelPL(p);
			}
			dismiss();
			break;
		case R.id.pinglun_dialog_cancel:
			dismiss();
			break;
		default:
			break;
		}
	}
}
