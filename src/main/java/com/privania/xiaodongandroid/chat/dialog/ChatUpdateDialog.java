/*
 * Dialog that renames a group through the chat SDK. Confirm trims the input, rejects an empty name
 * with a toast and keeps the dialog open, then calls changeGroupName. After a successful rename it
 * passes the new name to the settings screen and zeroes ChatGroupActivity.num so the group list
 * reloads on its next resume. Cancel, or any other click, just dismisses.
 */
package com.privania.xiaodongandroid.chat.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.chat.ChatGroupActivity;
import com.privania.xiaodongandroid.chat.ChatSettingActivity;

/**
 * 群主修改群名称
 */
public class ChatUpdateDialog extends Dialog implements View.OnClickListener {

	private ChatSettingActivity activity;
	private String groupId;
	private EditText chat_set_update_name_edit;

	public ChatUpdateDialog(ChatSettingActivity activity, String groupId) {
		super(activity, R.style.DefaultDialog);
		this.activity = activity;
		this.groupId = groupId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_chat_set_update_name);
		chat_set_update_name_edit = (EditText) findViewById(R.id.chat_set_update_name_edit);
		findViewById(R.id.chat_set_update_name_sure).setOnClickListener(this);
		findViewById(R.id.chat_set_update_name_cencle).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.chat_set_update_name_sure) {
			String name = chat_set_update_name_edit.getText().toString().trim();
			if (name.length() == 0) {
				activity.showToast("请输入群名称");
				// Returning here keeps the dialog open so the user can type again.
				return;
			}
			try {
				EMGroupManager.getInstance().changeGroupName(groupId, name);
			} catch (EaseMobException e) {
				activity.showToast("修改失败");
				// A failed rename also keeps the dialog open and leaves the shown name unchanged.
				return;
			}
			activity.updateName(name);
			// Zeroing the count makes ChatGroupActivity reload its groups on its next resume.
			ChatGroupActivity.num = 0;
		}
		dismiss();
	}
}
