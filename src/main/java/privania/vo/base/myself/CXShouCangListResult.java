/*
 * Holds the collections list of CXShouCangVO items; CXShouCangResult nests it as its data, so the
 * list sits at result.getData().getCollections().
 */
package privania.vo.base.myself;

import java.util.List;

import privania.vo.base.CBaseResult;

public class CXShouCangListResult extends CBaseResult {

    private static final long serialVersionUID = -142132173359479905L;

    private List<CXShouCangVO> collections;

    public List<CXShouCangVO> getCollections() {
        return collections;
    }

    public void setCollections(List<CXShouCangVO> collections) {
        this.collections = collections;
    }
}
