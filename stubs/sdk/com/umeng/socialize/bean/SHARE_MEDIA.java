// Stand-in for the share SDK's list of platforms a share can go to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SMS, WEIXIN, WEIXIN_CIRCLE, QQ, SINA, RENREN
}
