/*
 * Holds three independent text fields for one match: schedule, rule and notice, each null until
 * set.
 */
package privania.vo.base.match;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CXMatchBlobsVO
 * @packageName privania.vo.base.match
 * @description 赛事赛程、规则、须知
 *
 * ************************************************************************************
 */

public class CXMatchBlobsVO extends CAbstractModel {
	private static final long serialVersionUID = -243557206144485062L;

	/**
	 * Strings have no length limit here, so long texts are stored whole; nothing in this class
	 * trims, escapes or formats them.
	 */
	private String schedule;

	private String rule;

	private String notice;

	public String getSchedule() {
		return schedule;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}
}
