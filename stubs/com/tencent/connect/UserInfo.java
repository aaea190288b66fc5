// Stand-in for the QQ Connect SDK (a sign-in service is not rebuilt): the signed-in account's
// nickname (system property qq.nickname) and avatar address (system property qq.figureurl).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (token.getOpenId() == null) {
			listener.onError(new UiError(100030, "not signed in", null));
			return;
		}
		try {
			listener.onComplete(new JSONObject().put("ret", 0)
					.put("nickname", System.getProperty("qq.nickname"))
					.put("figureurl_qq_2", System.getProperty("qq.figureurl", "")));
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
		}
	}
}
