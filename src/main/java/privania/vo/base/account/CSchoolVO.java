/*
 * One school entry: an id, a name and a sortLetters string, each set and read as given.
 */
package privania.vo.base.account;

import privania.vo.base.CAbstractModel;

/**
 *************************************************************************************.
 * @fileName CSchoolVO
 * @packageName privania.vo.base.account
 * @description 学校信息
 *
 * ************************************************************************************
 */

public class CSchoolVO extends CAbstractModel {
	/**
	 * A fixed serialVersionUID matters here because these objects are serialized into the cached
	 * school list.
	 */
	private static final long serialVersionUID = -6167673681641446455L;

	/**
	 * An Integer, so an entry without an id keeps null rather than 0.
	 */
	private Integer id;

	private String name;

	/**
	 * Stored as given; this class does no sorting itself.
	 */
	private String sortLetters;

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

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
