package com.belremex.me.mobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.storage.UserPrefs;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.util.ImageCapture;
import com.belremex.me.mobile.util.StringUtils;
import com.belremex.me.mobile.util.UploadHelper;
import com.belremex.me.mobile.wiget.CircularImageView;
import com.belremex.me.mobile.wiget.DialogUtil;
import com.belremex.me.mobile.wiget.LoadingDialog;
import mlxy.utils.ToastUtils;

import java.io.File;

/**
 * Edits the user's nickname and avatar. The avatar row opens a bottom dialog whose buttons start
 * the camera or the gallery. Their results come back to onActivityResult, which crops the image
 * and then uploads the cropped file. The nickname row opens ModifyActivity and shows the name it
 * returns. Save sends the current avatarUrl and nickname through MallApi.updateInfo.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	CircularImageView avatarView;
	View avatarRow;
	private RelativeLayout nicknameItem;
	private RelativeLayout avatarItem;
	private TextView nameView;
	UserPrefs profile;
	File photoFile;

	/**
	 * Holds the avatar path with a fixed host prefix removed in onCreate, and this value is what
	 * Save sends.
	 */
	String avatarUrl = "";

	private void uploadAvatar(File file) {
		UploadHelper helper = new UploadHelper();
		// The loading dialog is handed to the upload listener together with this activity.
		LoadingDialog dialog = LoadingDialog.showLoading(this);
		helper.setUploadCallback(new UserInfoUploadListener(this, dialog));
		helper.upload(file);
	}

	/**
	 * 选择头像弹出框
	 */
	private void showAvatarDialog() {

		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_avatar, null);

		// Uses full width and height factors, pinned to the bottom with a slide-up style.
		Dialog dialog = DialogUtil.createDialog(context, dialogView, true,
				1.0d, 1.0d, Gravity.BOTTOM, R.style.bottom_up_anim_style);

		Button cameraButton = (Button) dialogView
				.findViewById(R.id.camera_button);
		Button galleryButton = (Button) dialogView
				.findViewById(R.id.gallery_button);
		Button cancelButton = (Button) dialogView
				.findViewById(R.id.cancel_button);

		cameraButton.setOnClickListener(new UserInfoCameraClickListener(this,
				dialog));
		galleryButton.setOnClickListener(new AvatarDialogGalleryListener(this,
				dialog));
		cancelButton.setOnClickListener(new UserInfoDismissClickListener(this,
				dialog));
		dialog.show();
	}

	@Override
	protected void onRightClick() {
		super.onRightClick();
		String nickname = nameView.getText().toString().trim();

		// Save refuses only when both are empty; a nickname alone or an avatar alone is enough.
		if (StringUtils.isEmpty(nickname) && "".equals(avatarUrl)) {
			ToastUtils.show(this, "信息不完整");
			return;
		}
		MallApi.updateInfo(this, avatarUrl, nickname,
				new UserInfoSaveCallback(this, this,false, nickname));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes: 1 is a camera shot into photoFile, 2 is a gallery pick, 3 is the crop
		// result and 8 is the nickname edit. Both image sources go through cropImage at screen
		// width, and only the crop result is uploaded.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK && this.photoFile != null) {
				ImageCapture.cropImage(
						this,
						Uri.fromFile(this.photoFile),
						DeviceUtils.getScreenWidth(this));
			}
			break;
		case 2:
			// The gallery branch checks only for a returned Uri, not the result code.
			if (data != null && data.getData() != null) {
				ImageCapture.cropImage(this, data.getData(),
						DeviceUtils.getScreenWidth(this));
			}
			break;
		case 3:
			// The cropped image is read from ImageCapture's static cropOutputFile, not from the
			// returned intent.
			if (resultCode == RESULT_OK && ImageCapture.cropOutputFile != null) {
				this.uploadAvatar(ImageCapture.cropOutputFile);
			}
			break;

		case 8:

			if (data != null) {
				// The edited nickname lives only on screen until Save sends it.
				nameView.setText(data.getStringExtra("userName"));
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.titleLy:
			showAvatarDialog();
			break;
		case R.id.nicknameItem:
			Intent intent = new Intent(UserInfoActivity.this,
					ModifyActivity.class);
			intent.putExtra("title", "昵称");
			startActivityForResult(intent, 8);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		avatarRow = findViewById(R.id.avatarRow);
		nicknameItem = (RelativeLayout) findViewById(R.id.nicknameItem);
		avatarItem = (RelativeLayout) findViewById(R.id.titleLy);
		nameView = (TextView) findViewById(R.id.nameView);
		avatarView = (CircularImageView) findViewById(R.id.avatarView);
		showTitleWithButton("个人信息", "保存");
		nicknameItem.setOnClickListener(this);
		avatarItem.setOnClickListener(this);
		profile = new UserPrefs(helper);
		nameView.setText(profile.getNickname());
		avatarUrl = profile.getAvatar();
		if (!"".equals(avatarUrl)) {
			// The image shown below still uses the full stored address.
			avatarUrl = avatarUrl.replace(
					"http://cdn.shop.example", "");
		}
		ImageLoader.getInstance().displayImage(profile.getAvatar(),
				avatarView, ImageCapture.createDefaultOptions(), new UserInfoImageLoadListener(this));
	}

}
