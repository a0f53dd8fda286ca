/*
 * Model object for one match's listing and detail data: identity and name, type and status,
 * organiser and contact details, timing, entry fee and schedule text, all plain properties without
 * validation. The deadline is a primitive long and the status a primitive int, both defaulting to
 * 0, while the fee is a nullable Double and the start time is free-form text.
 */
package privania.vo.base.match;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CXMatchVO
 * @packageName privania.vo.base.match
 * @description 赛事信息
 *
 * ************************************************************************************
 */

public class CXMatchVO extends CAbstractModel {
	private static final long serialVersionUID = 1087369545933603385L;

	private Integer id;

	private String name;

	private String type;

	/**
	 * Primitive int; an unset status reads as 0, indistinguishable from a status of 0.
	 */
	private int matchStatus;

	private String matchShow;

	private String sponsor;

	private String starttime;

	/**
	 * Holds a number, unlike starttime which is a String, so the two need conversion before they
	 * can be compared.
	 */
	private long registrationdeadline;

	/**
	 * A String, so any limit is stored as text and needs parsing before numeric use.
	 */
	private String userlimit;

	private String phone;

	private String linkman;

	private String site;

	/**
	 * Nullable Double; a null fee and a fee of 0.0 are distinct values.
	 */
	private Double entryfee;

	private String schedule;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getMatchStatus() {
		return matchStatus;
	}

	public void setMatchStatus(int matchStatus) {
		this.matchStatus = matchStatus;
	}

	public String getMatchShow() {
		return matchShow;
	}

	public void setMatchShow(String matchShow) {
		this.matchShow = matchShow;
	}

	public String getSponsor() {
		return sponsor;
	}

	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public long getRegistrationdeadline() {
		return registrationdeadline;
	}

	public void setRegistrationdeadline(long registrationdeadline) {
		this.registrationdeadline = registrationdeadline;
	}

	public String getUserlimit() {
		return userlimit;
	}

	public void setUserlimit(String userlimit) {
		this.userlimit = userlimit;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public Double getEntryfee() {
		return entryfee;
	}

	public void setEntryfee(Double entryfee) {
		this.entryfee = entryfee;
	}

	public String getSchedule() {
		return schedule;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}
}
