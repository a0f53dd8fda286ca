package privania.vo.base.personal;

import privania.vo.base.CAbstractModel;

/**
 * A user's personal data.
 */
public class CPersonalVO extends CAbstractModel {

	private static final long serialVersionUID = 3780129710193949068L;

	private Integer uid;
	private String genderName;
	private Integer age;

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public String getGenderName() {
		return genderName;
	}

	public void setGenderName(String genderName) {
		this.genderName = genderName;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}
}
