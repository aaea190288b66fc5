/*
 * Shows a web page inside the app: the address arrives as the "url" intent extra, a WebView loads
 * it, and a framed loading animation covers the page between each page's start and finish
 * callbacks. The page's own title replaces the header text when it arrives, link taps stay inside
 * this WebView, and the back key steps back through the WebView's history before it closes the
 * activity.
 */
package com.ry.movie;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ry.movie.R;

public class WebViewActivity extends Activity {
	// 加载动画
	private AnimationDrawable ad;
	private View v;
	private WebView wv;
	private String url;
	// 显示网页标题
	private TextView tv_head;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView in init, because window features cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		init();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void init() {
		setContentView(R.layout.activity_webview);
		v = findViewById(R.id.framelayout);
		// The frame layout's background must be an AnimationDrawable, or this cast fails; the page
		// callbacks below start and stop it.
		ad = (AnimationDrawable) v.getBackground();
		wv = (WebView) findViewById(R.id.wv);
		tv_head = (TextView) findViewById(R.id.head);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");

		// Only an empty string matches here; the header then gets a fixed text, which
		// onReceivedTitle can still overwrite once a page reports its title.
		if ("".equals(url)) {
			tv_head.setText("\ufffd\ufffd\ufffd\ufffd\u057e\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}

		WebSettings settings = wv.getSettings();
		wv.loadUrl(url);
		//设置webview能访问javascript
		settings.setJavaScriptEnabled(true);
		//设置是否能访问原文件或内容域
		settings.setAllowFileAccess(false);
		//启用内置缩放控制
		settings.setBuiltInZoomControls(true);
		/**
		 * 调用此方法设置WebViewClient对象   
		 * Title: onPageFinished 
		 * Description:加载完毕   
		 * @param view
		 * @param url
		 * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView,
		 * java.lang.String)
		 */
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ad.stop();
				v.setVisibility(View.GONE);
			}

			/**
			 * Title: onPageStarted
			 * Description:开始加载   
			 * @param view
			 * @param url
			 * @param favicon
			 * @see android.webkit.WebViewClient#onPageStarted(android.webkit.
			 * WebView, java.lang.String, android.graphics.Bitmap)
			 */
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				v.setVisibility(View.VISIBLE);
				ad.start();
			}

			/**
			 * Title: shouldOverrideUrlLoading Description:重新加载url   
			 * @param view
			 * @param url
			 * @return
			 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android
			 * .webkit.WebView, java.lang.String)
			 */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every followed link loads in this same WebView, and returning true keeps any
				// outside browser from handling it; each load fires onPageStarted again and shows
				// the animation.
				view.loadUrl(url);
				return true;
			}
		});
		wv.setWebChromeClient(new WebChromeClient() {

			/*
			 * Title: onReceivedTitle Description:加载title   
			 * @param view
			 * @param title
			 * @see android.webkit.WebChromeClient#onReceivedTitle(android.webkit
			 * .WebView, java.lang.String)
			 */
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				tv_head.setText(title);
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the WebView has history; on the first page it falls through,
		// and the activity handles back as usual.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {
			//webview返回
			wv.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
