/*
 * Request object naming a challenge answer together with its team, result text and user. Fields
 * are declared among their accessors, and every one is boxed or a String, so any of them may be
 * null.
 */
package privania.vo.base.play;

import privania.vo.base.CBaseParam;

/**
 * Names one answer to a challenge, or one picture.
 */
public class CPlayReplyParam extends CBaseParam {

	private static final long serialVersionUID = -1265437352390297248L;

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Independent of id; a request may set either one or both.
	 */
	private Integer teamId;

	public Integer getTeamId() {
		return teamId;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	/**
	 * Free text stored as given; no set of allowed values is enforced here.
	 */
	private String playResult;

	public String getPlayResult() {
		return playResult;
	}

	public void setPlayResult(String playResult) {
		this.playResult = playResult;
	}

	private Integer uid;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}
}
