package privania.vo.base;

/**
 *************************************************************************************.
 * @fileName CBaseResult
 * @packageName privania.vo.base
 * @description 接口返回值基础bean
 *
 * status:true、false；true表示登录成功，false表示登录失败；
 * info:返回的错误信息；
 * isApply:同场竞技项目报名对阵信息；正常报名时返回true,非正常报名时false
 * token：用户的secretKey，客户端对接口交互时进行安全性验证；正常登录返回；
 * systemTime：系统当前时间；正常登录返回；
 * errorCodeInfo：错误码（对errorCodeInfo报文进行解密，注意解密后会有无用字符“﻿”，需要去掉）
 * ************************************************************************************
 */

public class CBaseResult extends CAbstractModel{
    private static final long serialVersionUID = -3781009593888149165L;

    /**状态*/
    private boolean status;

    /**返回的错误信息*/
    private String info;

    /**同场竞技项目报名对阵信息；正常报名时返回true,非正常报名时false*/
    private String isApply;

    /**用户的secretKey，客户端对接口交互时进行安全性验证；正常登录返回*/
    private String token;

    /**系统当前时间；正常登录返回*/
    private int systemTime;

    /**错误码*/
    private String errorCodeInfo;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(int systemTime) {
        this.systemTime = systemTime;
    }

    public String getErrorCodeInfo() {
        return errorCodeInfo;
    }

    public void setErrorCodeInfo(String errorCodeInfo) {
        this.errorCodeInfo = errorCodeInfo;
    }
}
