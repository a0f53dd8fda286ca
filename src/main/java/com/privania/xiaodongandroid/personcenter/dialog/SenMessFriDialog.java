/*
 * Shows a dialog where the user types a private message to one friend. The sure button sends
 * non-empty text, together with the friend passed to the constructor, to the owning activity's
 * LeaveWord and then closes. Empty input only raises a toast through that activity, and the dialog
 * stays open.
 */
package com.privania.xiaodongandroid.personcenter.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.personcenter.MyFriendsActivity;

import privania.vo.base.friend.CFriendVO;

public class SenMessFriDialog extends Dialog implements View.OnClickListener {

	private MyFriendsActivity activity;
	private EditText edit_leave_words_text;
	private TextView leave_words_sure;
	private CFriendVO cFriendVO;
	
	public SenMessFriDialog(MyFriendsActivity p_Activity,CFriendVO cFriendVO){
		super(p_Activity, R.style.DefaultDialog);
		this.activity = p_Activity;
		this.cFriendVO = cFriendVO;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.leave_words_dialog);
		setCanceledOnTouchOutside(true);
		initView();
	}

	/**
	 * Runs from onCreate, so the views exist and the listener is registered before any click can
	 * reach onClick.
	 */
	private void initView() {
		edit_leave_words_text = (EditText) findViewById(R.id.edit_leave_words_text);
		leave_words_sure = (TextView) findViewById(R.id.leave_words_sure);
		edit_leave_words_text.setHint("请输入发送私信的内容");
		leave_words_sure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.leave_words_sure:
				String leave_words = edit_leave_words_text.getText().toString();
				// Only an exactly empty string is rejected; input of spaces alone passes through
				// to LeaveWord.
				if(leave_words.equals("")){
					activity.showToast("请输入您的留言");
				}else{
					activity.LeaveWord(leave_words,cFriendVO);
					// The dialog closes only after the text has been handed off, so a rejected
					// empty message leaves the user's dialog in place to retry.
					dismiss();
				}
				break;
		}
	}

}
