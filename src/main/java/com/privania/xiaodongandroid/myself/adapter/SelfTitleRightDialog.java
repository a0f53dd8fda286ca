/*
 * A popup on a person's profile that offers removing that person as a chat contact and reporting
 * them. The constructor stores the profile data, the friend flag and the user id. onCreate sets
 * the layout and wires both rows to onClick, hiding the delete row for non-friends.
 */
package com.privania.xiaodongandroid.myself.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.myself.PersonSelfInfoActivity;
import com.privania.xiaodongandroid.myself.ReportActivity;

import privania.vo.base.myself.CXSelfInfoVO;

public class SelfTitleRightDialog extends Dialog implements android.view.View.OnClickListener {

	private CXSelfInfoVO cxSelfInfoVO;
	private LinearLayout delete_friend;
	private LinearLayout report_people;
	private int userId;
	private boolean isFriend = false;
	private PersonSelfInfoActivity activity;

	public SelfTitleRightDialog(Context context,
			CXSelfInfoVO cxSelfInfoVO, boolean isFriend, int userId,
			PersonSelfInfoActivity activity) {
		super(context, R.style.MyDialogStyle);
		this.cxSelfInfoVO = cxSelfInfoVO;
		this.isFriend = isFriend;
		this.userId = userId;
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_self_right_top);
		initView();
	}

	private void initView() {
		delete_friend = (LinearLayout) this.findViewById(R.id.delete_friend);
		report_people = (LinearLayout) this.findViewById(R.id.report_people);
		delete_friend.setOnClickListener(this);
		report_people.setOnClickListener(this);
		if(!isFriend){	//判断是否是好友，非好友不显示"删除好友"按钮
			delete_friend.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		// The intent is created on every click, but only the report branch uses it.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.delete_friend:
			try {
				// The contact is deleted by userId as a decimal string. If this throws, an error
				// message is shown and the stack trace is printed.
				EMContactManager.getInstance().deleteContact(userId+"");	//从服务器和本地删除选定的联系人
				// The activity is told of the removal only when deleteContact returns without
				// throwing.
				activity.showDeleteResult();
				dismiss();
			} catch (EaseMobException e) {
				e.printStackTrace();
				Toast.makeText(getContext(), "删除好友失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.report_people:
			intent.setClass(this.getContext(), ReportActivity.class);
			// The reported id comes from the profile data's user info, not from the userId field
			// used for removal.
			intent.putExtra("reportId", cxSelfInfoVO.getUserInfo().getUserId());
			this.getContext().startActivity(intent);
			break;
		}
		// Runs after either branch, so the dialog closes after a report, after a removal and after
		// a failed removal.
		dismiss();
	}
}
