/*
 * Drives the custom share screen end to end. A product page's share button opens it, and photos
 * enter through the grid's add slot by camera or album pick, then a crop request, then an upload.
 * The share button then hands a HomeData to PromotionActivity. Every outside screen is answered by
 * feeding a result back with receiveResult, so steps must run in the order the app starts them:
 * request 1 or 2, then 3, and 5 for the check screen. customShare and addPhoto are static so
 * J10PromotionTest can reuse them.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.belremex.me.mobile.activity.CheckImageActivity;
import com.belremex.me.mobile.activity.CustomShareActivity;
import com.belremex.me.mobile.activity.ImageViewActivity;
import com.belremex.me.mobile.activity.ProductDetailActivity;
import com.belremex.me.mobile.activity.PromotionActivity;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.model.UploadImageInfo;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class J09CustomShareTest extends AppTestBase {

	/** Opens the custom share screen from a product page, as its Share button does. */
	static CustomShareActivity customShare(String phone) throws Exception {
		// Reuses J08ProductTest's helper to log in with the given phone and open a product page;
		// that product supplies the title later found in HomeData.
		ProductDetailActivity p = J08ProductTest.productPage(phone);
		p.findViewById(R.id.product_share).performClick();
		// The click only records an intent; follow builds the activity from it, and the cast fails
		// if the button started anything else.
		return (CustomShareActivity) follow(nextStarted());
	}

	static void tap(GridView grid, int position) {
		// Lets the grid lay out first, since getChildAt gives null for a cell that is not laid out
		// yet.
		idleFor(10);
		// Passes position as both position and id; cell 0 is the add slot and later cells are
		// photos.
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	/** Adds a photo through the add slot: album pick (or camera), the crop, and the upload. */
	static UploadImageInfo addPhoto(CustomShareActivity cs, boolean camera, int rgb) throws Exception {
		// Remembers the size so the wait below ends only once the upload has appended an entry.
		int count = cs.imageList.size();
		tap(cs.findViewById(R.id.image_grid), 0);
		// Prepared only on the camera path, before its button is clicked.
		if (camera) mediaProvider();
		ShadowDialog.getLatestDialog().findViewById(camera ? R.id.addImageCamera : R.id.addImageChoose).performClick();
		IntentForResult source = shadowOf(cs).getNextStartedActivityForResult();
		Uri photo;
		if (camera) {
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, source.intent.getAction());
			assertEquals(1, source.requestCode);
			// The camera path writes the photo to the Uri the app put in EXTRA_OUTPUT and returns
			// RESULT_OK with no data, as a camera app does.
			photo = source.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			jpeg(photo, rgb);
			shadowOf(cs).receiveResult(source.intent, Activity.RESULT_OK, null);
		} else {
			assertEquals(Intent.ACTION_PICK, source.intent.getAction());
			assertEquals(2, source.requestCode);
			// The album path returns its Uri in the result data; the name uses rgb in decimal so
			// several picks get distinct files, e.g. 0x336699 gives album3368601.jpg.
			photo = Uri.fromFile(new File(cs.getCacheDir(), "album" + rgb + ".jpg"));
			jpeg(photo, rgb);
			shadowOf(cs).receiveResult(source.intent, Activity.RESULT_OK, new Intent().setData(photo));
		}
		IntentForResult crop = shadowOf(cs).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(3, crop.requestCode);
		assertEquals(photo, crop.intent.getData());
		Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The crop output is written with rgb / 2, e.g. 0x336699 becomes 0x19B34C, so its bytes
		// differ from the source photo.
		byte[] cropped = jpeg(out, rgb / 2);
		shadowOf(cs).receiveResult(crop.intent, Activity.RESULT_OK, null);
		waitFor(() -> cs.imageList.size() > count);
		// Index 1 sits right after the add slot, so a new photo goes to the front of the photos.
		UploadImageInfo added = cs.imageList.get(1);
		assertEquals(out.toString(), added.getPhotoFileUrl());
		// Matching the downloaded pid against the crop output proves the cropped file, not the
		// source, was uploaded.
		assertArrayEquals(cropped, fetch(added.getPid()));
		return added;
	}

	@Test
	public void albumPhotoIsCroppedUploadedAndBecomesTheCoverOfThePromotion() throws Exception {
		CustomShareActivity cs = customShare(StubServer.SEED_PHONE);
		UploadImageInfo photo = addPhoto(cs, false, 0x336699);
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, cs.imageList.size());
		// Index 0 stays the add slot, whose photo URL is empty.
		assertEquals("", cs.imageList.get(0).getPhotoFileUrl());
		// The only photo becomes the cover.
		assertTrue(photo.isTop());
		assertTrue(photo.getPid().startsWith("/upload/"));

		((EditText) cs.findViewById(R.id.et_custom_share_content)).setText("我穿过，真的舒服");
		cs.findViewById(R.id.right_button).performClick();
		Intent promotion = nextStarted();
		assertEquals(PromotionActivity.class.getName(), promotion.getComponent().getClassName());
		assertEquals("com.belremex.me.custom", promotion.getStringExtra("flag"));
		HomeData data = promotion.getParcelableExtra("data");
		assertEquals("我穿过，真的舒服", data.getContent());
		// With one photo, pids is just its server pid, while iconUrl is the local cropped file's
		// URL.
		assertEquals(photo.getPid(), data.getPids());
		assertEquals(photo.getPhotoFileUrl(), data.getIconUrl());
		assertEquals("夏季纯棉 T 恤", data.getTitle());
	}

	/** Taps a photo, lets the check screen act on it, and hands its answer back as Android does. */
	private static void check(CustomShareActivity cs, int position, boolean cover, boolean delete) throws Exception {
		tap(cs.findViewById(R.id.image_grid), position);
		IntentForResult request = shadowOf(cs).getNextStartedActivityForResult();
		// Request code 5 carries the tapped photo's file URL as imageUrl.
		assertEquals(5, request.requestCode);
		assertEquals(cs.imageList.get(position).getPhotoFileUrl(), request.intent.getStringExtra("imageUrl"));
		CheckImageActivity check = (CheckImageActivity) follow(request.intent);
		CheckBox top = check.findViewById(R.id.custom_share_edit_item_check_top);
		assertEquals(cover, top.isChecked());
		// The cover box is unclickable while checked, so a cover can only be moved, never unset
		// here.
		assertEquals(!cover, top.isClickable());
		if (delete) check.findViewById(R.id.right_button).performClick();
		else top.performClick();
		assertTrue(check.isFinishing());
		// Both delete and set cover finish with result code 6; the answer is fed back under the
		// original request intent.
		assertEquals(6, shadowOf(check).getResultCode());
		shadowOf(cs).receiveResult(request.intent, 6, shadowOf(check).getResultIntent());
	}

	@Test
	public void sharingNeedsTextAndACoverWhichFollowsChoiceAndDeletion() throws Exception {
		CustomShareActivity cs = customShare(StubServer.SEED_PHONE);
		EditText text = cs.findViewById(R.id.et_custom_share_content);
		// Validation comes in order: empty text first, then text without photos; neither starts an
		// activity.
		cs.findViewById(R.id.right_button).performClick();
		assertEquals("请输入分享文案", ShadowToast.getTextOfLatestToast());
		// The surrounding spaces are trimmed when shared, as the content check further down shows.
		text.setText("  好看  ");
		cs.findViewById(R.id.right_button).performClick();
		assertEquals("最少上传1张图片才可以分享喔", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());

		UploadImageInfo first = addPhoto(cs, true, 0x993333);
		UploadImageInfo second = addPhoto(cs, false, 0x339933);
		assertEquals("", cs.imageList.get(0).getPhotoFileUrl());
		// The second photo is inserted at index 1, pushing the first to index 2, and the cover
		// stays with the first.
		assertEquals(second, cs.imageList.get(1));
		assertTrue(first.isTop());
		assertFalse(second.isTop());

		// Setting photo 1 as cover moves the flag, so only one photo is ever top.
		check(cs, 1, false, false);
		assertTrue(second.isTop());
		assertFalse(first.isTop());
		cs.findViewById(R.id.right_button).performClick();
		HomeData data = nextStarted().getParcelableExtra("data");
		// pids lists the cover first, then the rest, comma separated; localPids holds the file URL
		// of the non-cover photo only.
		assertEquals(second.getPid() + "," + first.getPid(), data.getPids());
		assertEquals(first.getPhotoFileUrl(), data.getLocalPids());
		assertEquals("好看", data.getContent());

		// Deleting the cover leaves the add slot plus the first photo, and the cover passes to it.
		check(cs, 1, true, true);
		assertEquals(2, cs.imageList.size());
		assertEquals(first, cs.imageList.get(1));
		assertTrue(first.isTop());

		cs.findViewById(R.id.custom_share_preview).performClick();
		Intent preview = nextStarted();
		assertEquals(ImageViewActivity.class.getName(), preview.getComponent().getClassName());
		GestureImageView big = (GestureImageView) follow(preview).findViewById(R.id.iv_image_preview);
		// The preview opens ImageViewActivity showing the illustration mipmap.
		assertEquals(R.mipmap.illustration, shadowOf(big.getDrawable()).getCreatedFromResId());
	}
}
