/*
 * Data holder for one answer entry, with a boxed id, a name and a time string. Any of the three
 * can be null when unset.
 */
package privania.vo.base.play;

import privania.vo.base.CAbstractModel;

/**
 * One answer to a challenge.
 */
public class CPlayReplyVO extends CAbstractModel {

	private static final long serialVersionUID = 1257384822917797901L;

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	private String username;

	/**
	 * Kept as text, so any time format the sender used passes through unchanged.
	 */
	private String playTime;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}
}
