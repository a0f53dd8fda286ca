/*
 * Holds a map from String keys to lists of CXSchoolVO, and the setter stores the given map itself,
 * so later changes to that map show through the getter.
 */
package privania.vo.base.match;

import java.util.List;
import java.util.Map;

public class CXSchoolResult {

	private Map<String,List<CXSchoolVO>> citySchool;

	public Map<String,List<CXSchoolVO>> getCitySchool() {
		return citySchool;
	}

	public void setCitySchool(Map<String,List<CXSchoolVO>> citySchool) {
		this.citySchool = citySchool;
	}
}
