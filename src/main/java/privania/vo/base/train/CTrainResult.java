/*
 * Pairs one CTrainVO with a list of picture strings. The two are set independently, and either may
 * be null.
 */
package privania.vo.base.train;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 * One training course with its pictures.
 */
public class CTrainResult extends CBaseResult {

	private static final long serialVersionUID = 3739424425434093538L;

	private CTrainVO train;
	/**
	 * Plain strings, one per picture; no ordering or format rule is checked here.
	 */
	private List<String> picList;

	public CTrainVO getTrain() {
		return train;
	}

	public void setTrain(CTrainVO train) {
		this.train = train;
	}

	public List<String> getPicList() {
		return picList;
	}

	public void setPicList(List<String> picList) {
		this.picList = picList;
	}
}
