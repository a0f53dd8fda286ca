/*
 * A reply type that adds nothing to CXCommentORAgreePublic and exists for use in comment reply
 * lists.
 */
package privania.vo.base.match;

import privania.vo.base.util.CXCommentORAgreePublic;

public class CXMacthReplyVO extends CXCommentORAgreePublic{

}
