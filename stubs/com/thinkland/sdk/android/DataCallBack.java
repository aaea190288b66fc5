// Stand-in for the Juhe client SDK (its servers can't be had here): the answer to one request,
// delivered on the main thread.
package com.thinkland.sdk.android;

public interface DataCallBack {
	void onSuccess(int statusCode, String responseString);

	void onFailure(int statusCode, String responseString, Throwable throwable);

	void onFinish();
}
