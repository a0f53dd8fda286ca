/*
 * One school entry: nullable id and city id, a name, and a match count held as a primitive int.
 */
package privania.vo.base.match;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CXSchoolVO
 * @packageName privania.vo.base.match
 * @description 学校信息
 *
 * ************************************************************************************
 */

public class CXSchoolVO extends CAbstractModel {
	private static final long serialVersionUID = -3420274191835348412L;

	private Integer id;

	private String name;

	/**
	 * Named cityid in lower case, unlike cityId in CXMatchParam; mapping by JavaBeans property
	 * name treats these as different names.
	 */
	private Integer cityid;

	/**
	 * Defaults to 0 when unset; no negative check.
	 */
	private int matchNum;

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

	public Integer getCityid() {
		return cityid;
	}

	public void setCityid(Integer cityid) {
		this.cityid = cityid;
	}

	public int getMatchNum() {
		return matchNum;
	}

	public void setMatchNum(int matchNum) {
		this.matchNum = matchNum;
	}
}
