// Stand-in for the QQ Connect SDK (a sign-in service is not rebuilt): signs in the account that the
// system property qq.nickname names; with none set, the sign-in is cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private final QQToken token = new QQToken();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public QQToken getQQToken() {
		return token;
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		String nickname = System.getProperty("qq.nickname");
		if (nickname == null) {
			listener.onCancel();
			return -1;
		}
		token.setOpenId(Integer.toHexString(nickname.hashCode()));
		try {
			listener.onComplete(new JSONObject().put("ret", 0).put("openid", token.getOpenId()));
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
		}
		return 0;
	}
}
