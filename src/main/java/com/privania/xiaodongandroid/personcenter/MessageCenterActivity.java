/*
 * Shows the current user's messages and keeps them in msgList, which the adapter displays.
 * onCreate creates the adapter over an empty list and asks MsgCenterController for the messages;
 * the reply arrives through showResult. Deleted messages and accepted team invitations are removed
 * here by id, without reloading from the server.
 */
package com.privania.xiaodongandroid.personcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.base.constant.StaticConstant;
import com.privania.xiaodongandroid.personcenter.adapter.MessageCenterAdapter;
import com.privania.xiaodongandroid.personcenter.controller.MsgCenterController;

import java.util.ArrayList;
import java.util.List;

import privania.vo.base.personal.CMsgCenterResult;
import privania.vo.base.personal.CMsgCenterVO;
import privania.vo.base.personal.CPersonalParam;

/**
 * 消息中心：我的消息，左滑删除，入队邀请可同意
 */
public class MessageCenterActivity extends XiaoDongBaseActivity implements View.OnClickListener {

	/**
	 * Starts empty so the adapter has a list before the response arrives. showResult replaces this
	 * reference, and later removals edit the replaced list and push it to the adapter again.
	 */
	private List<CMsgCenterVO> msgList = new ArrayList<CMsgCenterVO>();
	private MessageCenterAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		findViewById(R.id.iv_activity_title_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_activity_title)).setText("消息中心");
		adapter = new MessageCenterAdapter(this, msgList);
		((ListView) findViewById(R.id.message_listview)).setAdapter(adapter);
		CPersonalParam param = new CPersonalParam();
		param.setUid(StaticConstant.userInfoResult.getPassport().getUid());
		new MsgCenterController(this).getDate(param);
	}

	public void showResult(CMsgCenterResult result) {
		// A null list from the server becomes an empty one, so size() and the removal loop never
		// see null.
		msgList = result.getMsgList() == null ? new ArrayList<CMsgCenterVO>() : result.getMsgList();
		if (msgList.size() == 0) {
			showToast("暂无消息");
		}
		adapter.setResult(msgList);
	}

	/** 已同意的入队邀请从列表中去掉 */
	public void removeVO(Integer id) {
		// Handled exactly like a deletion: every row with this id is dropped.
		showDeleMsgID(id);
	}

	/** 删除的消息从列表中去掉 */
	public void showDeleMsgID(Integer id) {
		// Walks backwards so removing index i does not shift entries that are not yet checked.
		// Every entry with a matching id is removed, not only the first one.
		for (int i = msgList.size() - 1; i >= 0; i--) {
			if (msgList.get(i).getId().equals(id)) {
				msgList.remove(i);
			}
		}
		adapter.setResult(msgList);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_activity_title_left) {
			finish();
		}
	}
}
