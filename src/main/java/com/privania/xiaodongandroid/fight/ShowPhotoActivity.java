/*
 * Reuses BaseShowPhotoActivity and supplies only the delete step, sending the given
 * CPlayReplyParam through a new ShowPhotoController for each deletion.
 */
package com.privania.xiaodongandroid.fight;

import com.privania.xiaodongandroid.fight.controllrt.ShowPhotoController;
import com.privania.xiaodongandroid.photo.BaseShowPhotoActivity;

import privania.vo.base.play.CPlayReplyParam;

/**
 * 约战晒图浏览：同BaseShowPhotoActivity（extra "Show"、"isSelfFlight"），自己的晒图点“删除”时在服务器上删掉。
 */
public class ShowPhotoActivity extends BaseShowPhotoActivity {

	@Override
	protected void deletePhoto(CPlayReplyParam param) {
		new ShowPhotoController(this).getDate(param);
	}
}
