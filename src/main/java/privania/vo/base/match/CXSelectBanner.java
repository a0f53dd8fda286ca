/*
 * Holds a list of CXMatchVO banners, the same match type that CXMatchsResult returns.
 */
package privania.vo.base.match;

import java.util.List;

public class CXSelectBanner {

	private List<CXMatchVO> banners;

	public List<CXMatchVO> getBanners() {
		return banners;
	}

	public void setBanners(List<CXMatchVO> banners) {
		this.banners = banners;
	}
}
