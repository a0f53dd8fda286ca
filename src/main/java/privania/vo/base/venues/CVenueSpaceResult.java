/*
 * Holds one list of CVenueSpaceVO, null until set and kept by reference rather than copied.
 */
package privania.vo.base.venues;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 * A venue's spaces and prices.
 */
public class CVenueSpaceResult extends CBaseResult {

	private static final long serialVersionUID = 4398083580705066073L;

	private List<CVenueSpaceVO> spaceList;

	public List<CVenueSpaceVO> getSpaceList() {
		return spaceList;
	}

	public void setSpaceList(List<CVenueSpaceVO> spaceList) {
		this.spaceList = spaceList;
	}
}
