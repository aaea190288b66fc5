package com.ry.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.ry.movie.fragment.MeFragment;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class MeTest extends AppTest {
	private final File folder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "QQMovie");

	@After
	public void forgetTheAccount() {
		System.clearProperty("qq.nickname");
		System.clearProperty("qq.figureurl");
	}

	/** The Me tab that was opened last. */
	private MeFragment me() {
		return (MeFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.class.getName());
	}

	private String name() {
		return me().getTv_name().getText().toString();
	}

	private ImageView avatar() {
		return me().getImageView();
	}

	@Test
	public void showsNothingWithoutSavedFilesAndTheSavedOnesWithThem() throws Exception {
		open(LAT, LNG);
		tap(R.id.ll_me);
		assertEquals("", name());
		assertNull(avatar().getDrawable());

		folder.mkdirs();
		Files.copy(new File("src/main/res/drawable/icon_i.png").toPath(), new File(folder, "aa.png").toPath());
		try (FileWriter writer = new FileWriter(new File(folder, "qqmingcheng.txt"))) {
			writer.write("小红\n第二行");
		}
		tap(R.id.ll_me);
		assertEquals("小红", name());
		assertNotNull(avatar().getDrawable());
	}

	@Test
	public void signingInSavesAndShowsTheQqAccount() throws Exception {
		System.setProperty("qq.nickname", "小明");
		System.setProperty("qq.figureurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/poster/1.png");
		open(LAT, LNG);
		tap(R.id.ll_me);
		avatar().performClick();
		shadowOf(Looper.getMainLooper()).idle();
		tap(R.id.qqlogin);
		waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
		assertEquals("小明", name());
		assertNotNull(avatar().getDrawable());
		assertEquals("小明", Files.readString(new File(folder, "qqmingcheng.txt").toPath()));
		assertFalse(Files.size(new File(folder, "aa.png").toPath()) == 0);
		tap(R.id.ll_me);
		assertEquals("小明", name());
	}

	@Test
	public void aCancelledSignInWritesNothingAndStays() {
		open(LAT, LNG);
		tap(R.id.ll_me);
		avatar().performClick();
		shadowOf(Looper.getMainLooper()).idle();
		tap(R.id.qqlogin);
		assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
		assertFalse(folder.exists());
	}
}
