/*
 * Holds a single list of CTrainVO, null until set and kept by reference, not copied.
 */
package privania.vo.base.train;

import java.util.List;

import privania.vo.base.CBaseResult;

/**
 * One page of training courses.
 */
public class CTrainListResult extends CBaseResult {

	private static final long serialVersionUID = -1926689379275403675L;

	private List<CTrainVO> trainList;

	public List<CTrainVO> getTrainList() {
		return trainList;
	}

	public void setTrainList(List<CTrainVO> trainList) {
		this.trainList = trainList;
	}
}
