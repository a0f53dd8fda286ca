/*
 * Detail reply made of three independent parts: a list of pictures, a list of packages and the
 * venue itself. Each part is null until set and is kept by reference, so the three can arrive in
 * any combination.
 */
package privania.vo.base.venues;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 * One venue's detail.
 */
public class CVenuesResult extends CBaseResult {

	private static final long serialVersionUID = -1463491400853471089L;

	/**
	 * picList and packageList have no link in this class; neither their lengths nor their order
	 * are tied together.
	 */
	private List<CVenuesPicVO> picList;
	private List<CVenuesPackageVO> packageList;
	private CVenuesVO venues;

	public List<CVenuesPicVO> getPicList() {
		return picList;
	}

	public void setPicList(List<CVenuesPicVO> picList) {
		this.picList = picList;
	}

	public List<CVenuesPackageVO> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<CVenuesPackageVO> packageList) {
		this.packageList = packageList;
	}

	public CVenuesVO getVenues() {
		return venues;
	}

	public void setVenues(CVenuesVO venues) {
		this.venues = venues;
	}
}
