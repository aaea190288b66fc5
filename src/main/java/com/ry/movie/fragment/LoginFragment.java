/*
 * Signs the user in with the QQ SDK, then asks for the profile and takes the nickname and the
 * figureurl_qq_2 avatar address from it. ImageLoader loads the avatar; once it arrives, the image
 * is written as a PNG and the nickname as text into a QQMovie folder on external storage. Both are
 * then shown on the MeFragment found under the MainActivity class tag, and the back stack is
 * popped. A failure at any step ends the flow quietly: login errors and cancels are ignored, and
 * JSON and IO errors are only printed.
 */
package com.ry.movie.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ry.movie.MainActivity;
import com.ry.movie.R;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登录: signs in with QQ, saves the nickname (qqmingcheng.txt) and the avatar (aa.png) in the
 * QQMovie folder that MeFragment reads, shows both on MeFragment and goes back.
 */
public class LoginFragment extends Fragment {
	private static final String APP_ID = "YOUR_QQ_APP_ID";
	private Tencent tencent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, null);
		// Created anew on each onCreateView; the click handler and the profile request both read
		// this field.
		tencent = Tencent.createInstance(APP_ID, getActivity().getApplicationContext());
		view.findViewById(R.id.qqlogin).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only onComplete is overridden, so an error or a cancel falls to BaseUiListener's
				// empty methods.
				tencent.login(getActivity(), "all", new BaseUiListener() {
					@Override
					public void onComplete(Object response) {
						// 登录成功,获取用户信息
						new UserInfo(getActivity(), tencent.getQQToken()).getUserInfo(new BaseUiListener() {
							@Override
							public void onComplete(Object response) {
								try {
									// getString throws JSONException if either key is absent, and
									// then nothing is saved.
									JSONObject info = (JSONObject) response;
									saveUser(info.getString("nickname"), info.getString("figureurl_qq_2"));
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
					}
				});
			}
		});
		return view;
	}

	/**
	 * 保存昵称和头像, then shows them on MeFragment. Nothing is written until the avatar has loaded.
	 */
	private void saveUser(final String nickname, String figureurl) {
		// loadImage downloads without a target view. This callback runs only on success, so a
		// failed avatar download leaves no files and no change on screen.
		ImageLoader.getInstance().loadImage(figureurl, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				File file = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + "QQMovie");
				// The result of mkdirs is ignored; if the folder cannot be made, the stream below
				// throws and the catch ends the method.
				file.mkdirs();
				try {
					// The PNG is written before the nickname. If the nickname write fails, the
					// avatar file is already on disk, and the return in the catch skips the
					// MeFragment update.
					FileOutputStream out = new FileOutputStream(new File(file, "aa.png"));
					// PNG is lossless, so the quality value of 100 has no effect.
					loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
					FileWriter writer = new FileWriter(new File(file, "qqmingcheng.txt"));
					writer.write(nickname);
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				// The fragment under the MainActivity tag must be a MeFragment at this moment, or
				// the cast throws.
				MeFragment meFragment = (MeFragment) getFragmentManager().findFragmentByTag(MainActivity.class.getName());
				meFragment.getTv_name().setText(nickname);
				meFragment.getImageView().setImageBitmap(loadedImage);
				getFragmentManager().popBackStack();
			}
		});
	}

	/** A cancelled or failed sign-in does nothing. */
	private abstract static class BaseUiListener implements IUiListener {
		@Override
		public void onError(UiError e) {
		}

		@Override
		public void onCancel() {
		}
	}
}
