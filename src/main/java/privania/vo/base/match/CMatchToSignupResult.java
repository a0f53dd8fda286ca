/*
 * Result bundling what a signup screen needs: one CMatchVO plus three lists of CDdinfoVO entries,
 * for gender, card type and match group choices. Each field is null until set, and getters return
 * the stored references.
 */
package privania.vo.base.match;

import java.util.List;

import privania.vo.base.CBaseResult;
import privania.vo.base.common.CDdinfoVO;

/**
 *************************************************************************************.
 * @fileName CMatchToSignupResult
 * @packageName privania.vo.base.match
 * @description 赛事报名页数据
 *
 * ************************************************************************************
 */

public class CMatchToSignupResult extends CBaseResult {
	private static final long serialVersionUID = -4952678899341482883L;

	/**
	 * Typed CMatchVO, which is a different class from CXMatchVO.
	 */
	private CMatchVO match;

	/**
	 * All three lists use the same CDdinfoVO element type, so entries are told apart only by which
	 * list holds them.
	 */
	private List<CDdinfoVO> genderList;

	private List<CDdinfoVO> cardTypeList;

	private List<CDdinfoVO> matchGroupList;

	public CMatchVO getMatch() {
		return match;
	}

	public void setMatch(CMatchVO match) {
		this.match = match;
	}

	public List<CDdinfoVO> getGenderList() {
		return genderList;
	}

	public void setGenderList(List<CDdinfoVO> genderList) {
		this.genderList = genderList;
	}

	public List<CDdinfoVO> getCardTypeList() {
		return cardTypeList;
	}

	public void setCardTypeList(List<CDdinfoVO> cardTypeList) {
		this.cardTypeList = cardTypeList;
	}

	public List<CDdinfoVO> getMatchGroupList() {
		return matchGroupList;
	}

	public void setMatchGroupList(List<CDdinfoVO> matchGroupList) {
		this.matchGroupList = matchGroupList;
	}
}
