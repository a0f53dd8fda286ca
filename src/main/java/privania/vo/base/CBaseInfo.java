/*
 * Plain bean: each getter and setter reads or writes its field with no checks. Unset strings stay
 * null and unset ints stay 0, so a request sent before all fields are filled carries those
 * defaults. Nothing here ties one field to another.
 */
package privania.vo.base;

/**
 * Device and session details sent with every request: StaticConstant.getBaseInfo fills them once,
 * and BaseManager sets the token and user id as they become known.
 */
public class CBaseInfo extends CAbstractModel {
	/**
	 * A fixed serialVersionUID lets serialized copies still be read after compatible changes to
	 * the fields.
	 */
	private static final long serialVersionUID = 4019274113254874561L;

	private String imei;
	private String version;
	private String model;
	/**
	 * Width and height are ints and read 0 until set.
	 */
	private int imageWidth;
	private int imageHeight;
	private String device;
	private String channel;
	private String product;
	private String packageName;
	/**
	 * Unlike the camel-case fields around it, this one is named user_id. Renaming it changes the
	 * accessor names and any serialization based on field names.
	 */
	private int user_id;
	private String ip;
	private String token;

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
