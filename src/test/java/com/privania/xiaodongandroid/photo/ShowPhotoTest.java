/*
 * Checks the photo viewers and the camera popup under Robolectric. photos() seeds playShow rows
 * and builds matching CYzFileVO entries that travel in the "Show" extra. BaseShowPhotoActivity
 * pages them in a ViewPager with one dot per photo, while ShowPhotoActivity with isSelfFlight
 * deletes the current page's photo and the store row is awaited. The zoom test feeds synthetic
 * MotionEvents to TouchImageView and reads the scale from its image matrix. CamperPop is built on
 * a bare XiaoDongBaseActivity and judged by the activities it starts for a result.
 */
package com.privania.xiaodongandroid.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privania.xiaodongandroid.R;
import com.privania.xiaodongandroid.ServerTestCase;
import com.privania.xiaodongandroid.base.XiaoDongBaseActivity;
import com.privania.xiaodongandroid.fight.ShowPhotoActivity;
import com.privania.xiaodongandroid.fight.dialog.CamperPop;
import com.privania.xiaodongandroid.image.TouchImageView;
import com.privania.xiaodongandroid.personcenter.CameraActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import privania.vo.base.common.CYzFileVO;

/**
 * Browsing photos page by page, deleting one's own challenge photos, and the camera or gallery
 * choice.
 */
public class ShowPhotoTest extends ServerTestCase {

	/**
	 * Each id becomes a store row and a VO with the same id and path upload/<id>.jpg, so a delete
	 * of a VO shows up as its row leaving the store.
	 */
	private ArrayList<CYzFileVO> photos(int... ids) {
		ArrayList<CYzFileVO> photos = new ArrayList<>();
		for (int id : ids) {
			JsonObject row = new JsonObject();
			row.addProperty("id", id);
			row.addProperty("path", "upload/" + id + ".jpg");
			store().insert("playShow", row);
			CYzFileVO photo = new CYzFileVO();
			photo.setId(id);
			photo.setPath("upload/" + id + ".jpg");
			photos.add(photo);
		}
		return photos;
	}

	@Test
	public void othersPhotosArePagedWithDotsAndCanBeSaved() {
		BaseShowPhotoActivity show = Robolectric.buildActivity(BaseShowPhotoActivity.class,
				new Intent().putExtra("Show", photos(1, 2, 3))).setup().get();
		// Three photos give three pages and three dots.
		assertEquals(3, ((ViewPager) show.findViewById(R.id.flight_show_photo_vp)).getAdapter().getCount());
		assertEquals(3, ((LinearLayout) show.findViewById(R.id.viewGroup)).getChildCount());
		// Photos that are not one's own challenge photos offer 保存 instead of 删除.
		assertEquals("保存", ((TextView) show.findViewById(R.id.tv_activity_title_right)).getText().toString());
	}

	/**
	 * Takes the horizontal scale entry of the 3×3 image matrix as the zoom level.
	 */
	private static float scale(TouchImageView image) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/** A two-finger event at time t, the fingers at x1 and x2 on one line. */
	private static MotionEvent fingers(int action, long t, float x1, float x2) {
		// New PointerProperties have id 0, so only the second pointer needs its id set, to 1.
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		ids[1].id = 1;
		at[0].x = x1;
		at[1].x = x2;
		// Both fingers lie on y=200, so their distance is just x2 minus x1.
		at[0].y = at[1].y = 200;
		// Two pointers with pressure and size 1; meta state, button state, precision, device, edge
		// flags, source and flags are all 0.
		return MotionEvent.obtain(0, t, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void pinchZoomsThePhotoAndDoubleTapRestoresIt() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 400×300 PNG is stored as the photo, so the view loads a real bitmap.
		Bitmap.createBitmap(400, 300, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, png);
		ArrayList<CYzFileVO> photo = photos(1);
		// The VO's path is replaced with the stored file's path, so the viewer loads those bytes
		// instead of the seeded upload path.
		photo.get(0).setPath(store().putFile(png.toByteArray()));
		BaseShowPhotoActivity show = Robolectric.buildActivity(BaseShowPhotoActivity.class,
				new Intent().putExtra("Show", photo)).setup().get();
		TouchImageView image = show.findViewById(R.id.flight_show_photo_item_img);
		// the photo itself, not the placeholder shown while it loads
		await(() -> image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.team_logo_default);
		// fit is the scale the view settles on once the photo fills it, and the later asserts
		// compare against it.
		float fit = scale(image);
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		// The second finger's index, 1, is packed into the action's pointer-index bits.
		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 100, 300));
		// Four moves spread the fingers from 200 apart to 520 apart: at t=4 they sit at
		// 100-160=-60 and 300+160=460.
		for (int t = 1; t <= 4; t++) {
			image.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 10 + 20 * t, 100 - 40 * t, 300 + 40 * t));
		}
		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 0, 400));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 210, MotionEvent.ACTION_UP, 0, 200, 0));
		// Spreading from 200 to 520 must enlarge the photo by more than 20% over fit.
		assertTrue(scale(image) > fit * 1.2f);

		// Two taps 100 ms apart at the same point make a double tap.
		for (long t : new long[] { 1000, 1100 }) {
			image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 200, 0));
			image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 150, 200, 0));
		}
		// restored on the next layout
		await(() -> Math.abs(scale(image) - fit) < 0.001f);
	}

	@Test
	public void ownChallengePhotosAreDeletedOneByOne() {
		ShowPhotoActivity show = Robolectric.buildActivity(ShowPhotoActivity.class,
				new Intent().putExtra("Show", photos(1, 2)).putExtra("isSelfFlight", true)).setup().get();
		ViewPager pager = show.findViewById(R.id.flight_show_photo_vp);
		TextView delete = show.findViewById(R.id.tv_activity_title_right);
		assertEquals("删除", delete.getText().toString());
		// Page 1 holds photo id 2, whose store row is awaited to disappear.
		pager.setCurrentItem(1);
		delete.performClick();
		await(() -> store().find("playShow", "id", 2) == null);
		// One page and one dot remain after the delete.
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals(1, ((LinearLayout) show.findViewById(R.id.viewGroup)).getChildCount());
		// Deleting the last remaining photo closes the viewer, and the store is awaited empty.
		delete.performClick();
		assertTrue(show.isFinishing());
		await(() -> store().table("playShow").isEmpty());
	}

	@Test
	public void cameraPopTakesAPhotoOrPicksOneFromTheGallery() {
		XiaoDongBaseActivity host = Robolectric.buildActivity(XiaoDongBaseActivity.class).setup().get();
		CamperPop pop = new CamperPop(host);
		View content = pop.getContentView();
		// flight_paizhao starts CameraActivity with request code 2 and sets a .jpg name in the
		// static filename.
		content.findViewById(R.id.flight_paizhao).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
		assertEquals(2, camera.requestCode);
		assertTrue(CameraActivity.filename.endsWith(".jpg"));

		// flight_xiangce picks from external images with request code 1.
		content.findViewById(R.id.flight_xiangce).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
		assertEquals(1, gallery.requestCode);
		// Cancel only closes the popup and starts no activity.
		content.findViewById(R.id.flight_cancle).performClick();
		assertNull(shadowOf(host).getNextStartedActivityForResult());
	}
}
