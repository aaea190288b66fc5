// Stand-in for the QQ Connect SDK (a sign-in service is not rebuilt): the answer to a sign-in or
// user-info call.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
