/*
 * Feeds ImageDialog JSON lists of icon entries and lays out its window by hand to check the rows:
 * image size in each orientation, rounded corners, the tap through to each entry's web_path, the
 * close button, and that empty or broken data never shows the dialog. Icons are real PNG files in
 * the cache dir; native graphics mode makes their pixels readable.
 */
package org.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tl.Billiard3D.R;

import org.junit.Test;
import org.main.dialog.ImageDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDialogTest extends AppTest {
	/**
	 * Writes a 16x8 solid blue PNG named after the entry and returns one JSON object for it; for
	 * example, "a" gives an icon at cacheDir/a.png, a web_path ending in /a, and the name a.
	 */
	private String entry(String name) throws Exception {
		File icon = new File(app.getCacheDir(), name + ".png");
		Bitmap bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(icon)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return "{\"icon\":\"" + icon + "\",\"web_path\":\"https://example.com/" + name + "\",\"name\":\"" + name + "\"}";
	}

	private RecyclerView show(ImageDialog dialog, String json) {
		dialog.setData(json);
		View decor = dialog.getWindow().getDecorView();
		// Measures the decor at exactly 1080 wide and at most 1920 high, then lays it out, so the
		// RecyclerView creates its rows before they are read.
		decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
		decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
		return dialog.findViewById(R.id.rv);
	}

	private int dp(int value) {
		return Math.round(value * app.getResources().getDisplayMetrics().density);
	}

	@Test
	public void showsARoundedImageAnEntryAndATapOpensThatEntrysWebPath() throws Exception {
		ImageDialog dialog = new ImageDialog(start());
		RecyclerView rv = show(dialog, "[" + entry("a") + "," + entry("b") + "]");
		assertEquals(2, rv.getChildCount());
		ImageView first = (ImageView) rv.getChildAt(0), second = (ImageView) rv.getChildAt(1);
		// Images arrive asynchronously, so this polls up to 200 times, 10 ms apart, idling the
		// looper each time, until both rows have a drawable.
		for (int i = 0; i < 200 && (first.getDrawable() == null || second.getDrawable() == null); i++) {
			Thread.sleep(10);
			idle();
		}
		Bitmap image = ((BitmapDrawable) second.getDrawable()).getBitmap();
		// The icon is scaled to 110 dp wide; its centre stays blue while the corner pixel is fully
		// transparent from the rounding.
		assertEquals(dp(110), image.getWidth());
		assertEquals(Color.BLUE, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
		assertEquals(0, Color.alpha(image.getPixel(0, 0)));
		assertTrue(first.getDrawable() instanceof BitmapDrawable);

		// Tapping the second row must start a VIEW intent for entry b's web_path, not for the
		// first entry's.
		second.performClick();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/b", opened.getDataString());
		dialog.findViewById(R.id.imgClose).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	@Config(qualifiers = "land")
	public void imagesAreEightyDpSquareInLandscape() throws Exception {
		ImageView image = (ImageView) show(new ImageDialog(start()), "[" + entry("a") + "]").getChildAt(0);
		assertEquals(dp(80), image.getLayoutParams().width);
		assertEquals(dp(80), image.getLayoutParams().height);
	}

	@Test
	public void emptyOrBrokenDataLeavesTheDialogDismissed() {
		AppMainView activity = start();
		// An empty array, an empty string and truncated JSON must each leave the dialog unshown.
		for (String json : new String[] {"[]", "", "[{\"icon\":"}) {
			ImageDialog dialog = new ImageDialog(activity);
			dialog.setData(json);
			assertFalse(json, dialog.isShowing());
		}
	}
}
