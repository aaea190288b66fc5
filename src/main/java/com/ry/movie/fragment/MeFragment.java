/*
 * Shows the profile screen: tapping the avatar adds a login fragment on top, and when a QQMovie
 * folder exists on external storage, the avatar is loaded from aa.png and the name from the first
 * line of qqmingcheng.txt in that folder.
 */
package com.ry.movie.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ry.movie.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class MeFragment extends Fragment{
	private ImageView imageView;
	public ImageView getImageView() {
		return imageView;
	}
	private TextView tv_name;


	public TextView getTv_name() {
		return tv_name;
	}
	private View view;
	private File file;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// An IOException from reading the name file is printed, and the view is still returned
			// with whatever was set before the failure.
			init(inflater);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return view;
	}

	private void init(LayoutInflater inflater) throws IOException {
		view = inflater.inflate(R.layout.fragment_me, null);
		tv_name = (TextView) view.findViewById(R.id.username);
		imageView = (ImageView) view.findViewById(R.id.iv_touxiang);
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LoginFragment loginFragment = new LoginFragment();
				getFragmentManager().beginTransaction().add(R.id.main_content, loginFragment).addToBackStack(null).commit();
				
			}
		});
		//获取文件
		file = new File(Environment.getExternalStorageDirectory().getAbsoluteFile()+File.separator+"QQMovie");
		// Without the folder, the avatar and name keep their layout defaults.
		if(file.exists()){
			File file1 = new File(file.getAbsolutePath(), "aa.png");
			File file2 = new File(file.getAbsolutePath(), "qqmingcheng.txt");
			// decodeFile returns null when aa.png is missing or cannot be decoded, and passing
			// null to setImageBitmap leaves the avatar empty.
			Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
			imageView.setImageBitmap(bitmap);
			// A missing qqmingcheng.txt throws FileNotFoundException here, so the name is not set.
			FileReader fileInputStream = new FileReader(file2);
			BufferedReader br = new BufferedReader(fileInputStream);
			// Only the first line is used, and readLine returns null for an empty file.
			String string = br.readLine();
			br.close();
			tv_name.setText(string);
		}
		
	}
	
	
}
