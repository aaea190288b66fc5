// Stand-in for the QQ Connect SDK (a sign-in service is not rebuilt): the signed-in account, if any.
package com.tencent.connect.auth;

public class QQToken {
	String openId;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
}
