/*
 * A mutable bean that holds one match record together with its sign-up, payment, verification,
 * image, location and paging values. Each field is read and written only through its own getter
 * and setter, and nothing checks, converts or derives any value. Dates, times and flag-like values
 * are kept as plain strings exactly as they were set, so any format rule lives in the code that
 * fills or reads the bean. The boxed fields start as null, while the int fields registrationNumber
 * and maxUser start at 0, which matters to any code that tests whether a value was set.
 */
package privania.vo.base.match;

import privania.vo.base.CAbstractModel;

/**
 * Extending CAbstractModel means everything that base class declares travels along with the fields
 * below.
 */
public class CMatchVO extends CAbstractModel  {

	/**
	 * Java serialization compares this value when the class is serializable, so changing it makes
	 * instances serialized before the change unreadable by the new class.
	 */
	private static final long serialVersionUID = 1228059249103316527L;
	
	private Integer signUpId;
	
	/**
	 * Kept as a raw string: neither this time nor payTime is parsed here or checked against the
	 * other.
	 */
	private String verifyTime;
	private String payTime;
	
	/**
	 * The logo and path fields come in pairs (index, detail, custom, match, process and sign-up),
	 * and each half is set on its own, so nothing here keeps a pair consistent.
	 */
	private String matchIndexLogo;
	private String matchIndexPath;
	
	private String matchDetailLogo;
	private String matchDetailPath;
	
	private String customUrl;
	private String customPath;
	
	/**
	 * isValidate and isVerify are separate strings, and any yes/no reading of them depends
	 * entirely on the values callers store.
	 */
	private String isValidate;
	
	/**
	 * isHot and isHotName are independent, so changing the flag does not change the name unless
	 * the name is set as well.
	 */
	private String isHot;
	private String isHotName;
	
	private String matchYear;
	
	private String signUpName;
	private String signUpExt;
	private String signUpPath;
	
	/**
	 * page and rows are only carried: nothing here checks that they are positive or computes an
	 * offset from them.
	 */
	private Integer page;
	private Integer rows;
	private Integer signupNum;
	
	private String result;
	private String score;
	private String isVerify;
	private String signUpDate;
	/**
	 * Because this is a primitive int, it reads 0 when never set and cannot be told apart from an
	 * explicit zero, unlike the Integer fields around it.
	 */
	private int registrationNumber;
	private String signUpType;
	private Integer id; 
	private String sportsTypeMeaning;
	private String matchName;
	public String getSportsTypeMeaning() {
		return sportsTypeMeaning;
	}
	public void setSportsTypeMeaning(String sportsTypeMeaning) {
		this.sportsTypeMeaning = sportsTypeMeaning;
	}
	private int maxUser;//最大报名数量
	private String matchLogo;
	private String matchPath;
	private String startDate;
	private String endDate;
	private String province;
	/**
	 * Each code field (province, city, area, sportsType, matchPeople, matchType) has a companion
	 * text field that is set on its own, and this class never derives one from the other.
	 */
	private String provinceMeaning;
	private String city;
	private String cityMeaning;
	private String area;
	private String areaMeaning;
	private String chief;
	private String hosted;
	private String contact;
	private String phone;
	private String processUrl;
	private String processPath;
	/**
	 * registrationFee and cashPledge are Double, so they are null when not set, and unboxing them
	 * in arithmetic then throws NullPointerException.
	 */
	private Double registrationFee;
	private Double cashPledge;
	private String rules;
	private String introduction;
	private String notice;
	private String place;
	private String matchType;
	private String matchTypeName;
	/**
	 * matchStatus and matchStatusCode are separate strings that can disagree, so the result of a
	 * comparison depends on which one the caller reads.
	 */
	private String matchStatus;
	private String matchStatusCode;
	private String sportsType;
	private String matchPeople;
	private String matchPeopleMeaning;
	/**
	 * Kept as a string, so whether a form is required depends on the values callers agree to
	 * store.
	 */
	private String needSignUpForm;
	public String getIsValidate() {
		return isValidate;
	}
	public void setIsValidate(String isValidate) {
		this.isValidate = isValidate;
	}
	public String getIsHot() {
		return isHot;
	}
	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}
	public String getIsHotName() {
		return isHotName;
	}
	public void setIsHotName(String isHotName) {
		this.isHotName = isHotName;
	}
	public String getMatchYear() {
		return matchYear;
	}
	public void setMatchYear(String matchYear) {
		this.matchYear = matchYear;
	}
	public String getSignUpName() {
		return signUpName;
	}
	public void setSignUpName(String signUpName) {
		this.signUpName = signUpName;
	}
	public String getSignUpExt() {
		return signUpExt;
	}
	public void setSignUpExt(String signUpExt) {
		this.signUpExt = signUpExt;
	}
	public String getSignUpPath() {
		return signUpPath;
	}
	public void setSignUpPath(String signUpPath) {
		this.signUpPath = signUpPath;
	}
	/**
	 * Returns null when no page was set, so unboxing it to an int fails in that case.
	 */
	public Integer getPage() {
		return page;
	}
	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getRows() {
		return rows;
	}
	public void setRows(Integer rows) {
		this.rows = rows;
	}
	public Integer getSignupNum() {
		return signupNum;
	}
	public void setSignupNum(Integer signupNum) {
		this.signupNum = signupNum;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getIsVerify() {
		return isVerify;
	}
	public void setIsVerify(String isVerify) {
		this.isVerify = isVerify;
	}
	public String getSignUpDate() {
		return signUpDate;
	}
	public void setSignUpDate(String signUpDate) {
		this.signUpDate = signUpDate;
	}
	/**
	 * Returns the primitive directly, so a missing value shows up as 0.
	 */
	public int getRegistrationNumber() {
		return registrationNumber;
	}
	public void setRegistrationNumber(int registrationNumber) {
		this.registrationNumber = registrationNumber;
	}
	public String getSignUpType() {
		return signUpType;
	}
	public void setSignUpType(String signUpType) {
		this.signUpType = signUpType;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getMatchName() {
		return matchName;
	}
	/**
	 * maxUser is also a primitive that reads 0 when never set, so a capacity check cannot tell an
	 * unset value from a limit of zero.
	 */
	public int getMaxUser() {
		return maxUser;
	}
	public void setMaxUser(int maxUser) {
		this.maxUser = maxUser;
	}
	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}
	public String getMatchLogo() {
		return matchLogo;
	}
	public void setMatchLogo(String matchLogo) {
		this.matchLogo = matchLogo;
	}
	public String getMatchPath() {
		return matchPath;
	}
	public void setMatchPath(String matchPath) {
		this.matchPath = matchPath;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getProvinceMeaning() {
		return provinceMeaning;
	}
	public void setProvinceMeaning(String provinceMeaning) {
		this.provinceMeaning = provinceMeaning;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCityMeaning() {
		return cityMeaning;
	}
	public void setCityMeaning(String cityMeaning) {
		this.cityMeaning = cityMeaning;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getAreaMeaning() {
		return areaMeaning;
	}
	public void setAreaMeaning(String areaMeaning) {
		this.areaMeaning = areaMeaning;
	}
	public String getChief() {
		return chief;
	}
	public void setChief(String chief) {
		this.chief = chief;
	}
	public String getHosted() {
		return hosted;
	}
	public void setHosted(String hosted) {
		this.hosted = hosted;
	}
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getProcessUrl() {
		return processUrl;
	}
	public void setProcessUrl(String processUrl) {
		this.processUrl = processUrl;
	}
	public String getProcessPath() {
		return processPath;
	}
	public void setProcessPath(String processPath) {
		this.processPath = processPath;
	}
	/**
	 * Returns the stored boxed value, which may be null, so callers comparing fees must handle
	 * null before unboxing.
	 */
	public Double getRegistrationFee() {
		return registrationFee;
	}
	public void setRegistrationFee(Double registrationFee) {
		this.registrationFee = registrationFee;
	}
	public Double getCashPledge() {
		return cashPledge;
	}
	public void setCashPledge(Double cashPledge) {
		this.cashPledge = cashPledge;
	}
	public String getRules() {
		return rules;
	}
	public void setRules(String rules) {
		this.rules = rules;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public String getMatchType() {
		return matchType;
	}
	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}
	public String getMatchTypeName() {
		return matchTypeName;
	}
	public void setMatchTypeName(String matchTypeName) {
		this.matchTypeName = matchTypeName;
	}
	public String getMatchStatus() {
		return matchStatus;
	}
	public void setMatchStatus(String matchStatus) {
		this.matchStatus = matchStatus;
	}
	public String getMatchStatusCode() {
		return matchStatusCode;
	}
	public void setMatchStatusCode(String matchStatusCode) {
		this.matchStatusCode = matchStatusCode;
	}
	public String getSportsType() {
		return sportsType;
	}
	public void setSportsType(String sportsType) {
		this.sportsType = sportsType;
	}
	public String getMatchPeople() {
		return matchPeople;
	}
	public void setMatchPeople(String matchPeople) {
		this.matchPeople = matchPeople;
	}
	public String getMatchPeopleMeaning() {
		return matchPeopleMeaning;
	}
	public void setMatchPeopleMeaning(String matchPeopleMeaning) {
		this.matchPeopleMeaning = matchPeopleMeaning;
	}
	public String getNeedSignUpForm() {
		return needSignUpForm;
	}
	public void setNeedSignUpForm(String needSignUpForm) {
		this.needSignUpForm = needSignUpForm;
	}
	/**
	 * signUpId and id are separate Integer fields, so one bean can carry both values at the same
	 * time.
	 */
	public Integer getSignUpId() {
		return signUpId;
	}
	public void setSignUpId(Integer signUpId) {
		this.signUpId = signUpId;
	}
	public String getVerifyTime() {
		return verifyTime;
	}
	public void setVerifyTime(String verifyTime) {
		this.verifyTime = verifyTime;
	}
	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public String getMatchIndexLogo() {
		return matchIndexLogo;
	}
	public void setMatchIndexLogo(String matchIndexLogo) {
		this.matchIndexLogo = matchIndexLogo;
	}
	public String getMatchIndexPath() {
		return matchIndexPath;
	}
	public void setMatchIndexPath(String matchIndexPath) {
		this.matchIndexPath = matchIndexPath;
	}
	public String getMatchDetailLogo() {
		return matchDetailLogo;
	}
	public void setMatchDetailLogo(String matchDetailLogo) {
		this.matchDetailLogo = matchDetailLogo;
	}
	public String getMatchDetailPath() {
		return matchDetailPath;
	}
	public void setMatchDetailPath(String matchDetailPath) {
		this.matchDetailPath = matchDetailPath;
	}
	public String getCustomUrl() {
		return customUrl;
	}
	public void setCustomUrl(String customUrl) {
		this.customUrl = customUrl;
	}
	public String getCustomPath() {
		return customPath;
	}
	public void setCustomPath(String customPath) {
		this.customPath = customPath;
	}
}
