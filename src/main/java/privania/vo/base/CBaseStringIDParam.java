package privania.vo.base;

/**
 * Request parameter naming one record by its string id, with the user who asks.
 */
public class CBaseStringIDParam extends CBaseParam {
	private static final long serialVersionUID = 3357742870231586620L;

	private String id;
	private int userId;
	private String userName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
