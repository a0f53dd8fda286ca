/*
 * Model that holds a user's matches as a list of CXMatchVO items; CXMyMatchResult carries it as
 * its data payload, so readers call result.getData().getMatches().
 */
package privania.vo.base.myself;

import java.util.List;

import privania.vo.base.CAbstractModel;

/**
 * 用户参加比赛列表
 */
public class CXMatchData extends CAbstractModel {

    private static final long serialVersionUID = 7389803491823841649L;

    private List<CXMatchVO> matches;

    public List<CXMatchVO> getMatches() {
        return matches;
    }

    public void setMatches(List<CXMatchVO> matches) {
        this.matches = matches;
    }
}
