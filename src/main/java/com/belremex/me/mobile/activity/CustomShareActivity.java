/*
 * Builds a custom share from typed text and uploaded images, then opens PromotionActivity with the
 * HomeData from the "homeData" extra filled in. imageList begins with a placeholder entry whose
 * pid is "-1"; it is never sent, and real images follow it. A new image goes through camera or
 * album (request 1 or 2), then crop (3), then upload. Request 5 returning code 6 sets the cover or
 * deletes. currentImage is the entry that crop and cover/delete results act on. It starts as the
 * placeholder and is cleared after each cover or delete result.
 */
package com.belremex.me.mobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.ImageGridAdapter;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.model.UploadImageInfo;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.util.ImageCapture;
import com.belremex.me.mobile.util.StringUtils;
import com.belremex.me.mobile.util.UploadHelper;
import com.belremex.me.mobile.wiget.DialogUtil;
import com.belremex.me.mobile.wiget.LoadingDialog;
import com.belremex.me.mobile.wiget.ScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mlxy.utils.ToastUtils;

/**
 * 自定义分享
 */
public class CustomShareActivity extends BaseActivity implements View.OnClickListener{

	private EditText contentInput;
	private TextView previewButton;
	private ScrollGridView imageGrid;
	private HomeData homeData;
	/**
	 * This is the same list handed to the adapter, and it is re-handed after every change.
	 */
	public List<UploadImageInfo> imageList = new ArrayList<UploadImageInfo>();
	ImageGridAdapter imageAdapter;
	UploadImageInfo currentImage = null;
	File cameraFile;	
	private final int maxImages=10;
	private final int initialIndex=0;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_share);
		showTitleWithButton("编辑内容", "预览");
		homeData = getIntent().getParcelableExtra("homeData");
		contentInput=(EditText)findViewById(R.id.et_custom_share_content);
		previewButton=(TextView)findViewById(R.id.custom_share_preview);
		previewButton.setOnClickListener(this);
		imageGrid=(ScrollGridView)findViewById(R.id.image_grid);
		imageAdapter = new ImageGridAdapter(this);
		imageGrid.setAdapter(imageAdapter);	
		imageGrid.setOnItemClickListener(new ShareItemClickListener(this));		
		
		// Placeholder entry: pid "-1", empty URL, not the cover.
		UploadImageInfo uploadInfo=new UploadImageInfo();
		uploadInfo.setPid("-1");
		uploadInfo.setPhotoFileUrl("");
		uploadInfo.setIsTop(false);
		imageList.add(uploadInfo);
		currentImage=uploadInfo;
		imageAdapter.setData(imageList);
		imageAdapter.notifyDataSetChanged();
		
	}

	/**
	 * Marks every entry whose pid equals the item's pid as the cover and clears the rest. With
	 * distinct pids, exactly one cover remains.
	 */
	private void setTopImage(UploadImageInfo item) {
		for (UploadImageInfo uif : imageList) {
			if (item.getPid().equals(uif.getPid())) {
				uif.setIsTop(true);
			} else {
				uif.setIsTop(false);
			}
		}
	}

	/**
	 * The loading dialog is shown before the upload starts and is handed to ImageUploadListener
	 * along with this activity.
	 */
	private void uploadImage(File file) {
		UploadHelper uploadHelper = new UploadHelper();
		LoadingDialog loadingDialog = LoadingDialog
				.showLoading(CustomShareActivity.this);
		uploadHelper
				.setUploadCallback(new ImageUploadListener(this, loadingDialog));
		uploadHelper.upload(file);
	}
	
	/**
	 * The dialog opens at the bottom. Each of its three buttons gets a listener holding this
	 * activity and the dialog.
	 */
	final void showAddImageDialog(){
		View addView = LayoutInflater.from(context).inflate(
				R.layout.dialog_addimage, null);
		Dialog dialog = DialogUtil.createDialog(context, addView, true, 1D, 1D,
				Gravity.BOTTOM, R.style.PopupAnimation);

		RelativeLayout root = (RelativeLayout) addView
				.findViewById(R.id.dialogRootLayout);
		Button fromCamera = (Button) addView
				.findViewById(R.id.addImageCamera);
		Button pickImage = (Button) addView
				.findViewById(R.id.addImageChoose);
		Button cnlButton = (Button) addView
				.findViewById(R.id.addImageCancel);
		fromCamera.setOnClickListener(new CameraClickListener(this, dialog));
		pickImage.setOnClickListener(new PickAlbumListener(this, dialog));
		cnlButton.setOnClickListener(new CancelClickListener(this, dialog));
		dialog.show();
	}
	@Override
	protected void onRightClick() {
		// 检查
		String content = contentInput.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			ToastUtils.show(this, "请输入分享文案");
		} else {
			// A size below 2 means only the placeholder is present, so there is no real image yet.
			if (imageList.size() < 2) {
				ToastUtils.show(this, "最少上传1张图片才可以分享喔");
			} else {
				
				String localPids=null;
				String pids=null;
				Boolean isTop=false;
				
				// Builds pids with the cover's pid moved to the front and the others kept in list
				// order. For example, [placeholder, a, b (cover), c] gives "b,a,c". localPids
				// holds the file URLs of the non-cover images, here "urlA,urlC". The cover's URL
				// becomes the icon URL instead.
				for (int i = 0; i < imageList.size(); i++) {
					UploadImageInfo uii = imageList.get(i);
					String pid = uii.getPid();
					if("-1".equals(pid))continue;
					if (uii.isTop()) {
						pids = (pids == null ? pid : pid +","+ pids);
						homeData.setIconUrl(uii.getPhotoFileUrl());
						isTop=true;
					}else if(pids==null){
						pids=pid;
					}else {
						pids = pids +","+ pid;
					}
					if(!uii.isTop())
						localPids=(localPids==null ? (uii.getPhotoFileUrl()) : localPids +","+ (uii.getPhotoFileUrl()));

				}
				// No entry is marked as cover, so nothing is sent until one is chosen.
				if (!isTop) {
					ToastUtils.show(this, "请单击选择一张图片作为封面");
				} else {
					homeData.setContent(content);
					homeData.setLocalPids(localPids);
					homeData.setPids(pids);
					Intent it = new Intent(CustomShareActivity.this,
							PromotionActivity.class);
					// The "flag" string and the filled HomeData are what PromotionActivity
					// receives.
					it.putExtra("flag", "com.belremex.me.custom");
					it.putExtra("data", homeData);
					startActivity(it);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// The camera photo goes to cameraFile. When that file is null, or the result was not OK,
		// nothing is cropped.
		case 1:// 相机拍照
			if (resultCode == RESULT_OK) {
				if (cameraFile != null) {
					ImageCapture.cropImage(this, Uri.fromFile(cameraFile),
							DeviceUtils.getScreenWidth(this));
				}
			}
			break;
		case 2:// 选择相册图片
			// An album pick is cropped whenever it returned a URI; the result code is not checked
			// here.
			if (data != null) {
				if (data.getData() != null) {
					ImageCapture.cropImage(this, data.getData(),
							DeviceUtils.getScreenWidth(this));
				}
			}
			break;
		case 3:// 裁剪图片
			if (resultCode == RESULT_OK) {
				// The crop output comes from the static ImageCapture.cropOutputFile. Its URI is
				// stored on currentImage before the upload starts.
				if (ImageCapture.cropOutputFile != null) {
					String uri = Uri.fromFile(ImageCapture.cropOutputFile)
							.toString();
					currentImage.setPhotoFileUrl(uri);
					uploadImage(ImageCapture.cropOutputFile);
				}
			}
			break;
		case 5:
			// Code 6 comes from the image screen. "isTop" 1 makes currentImage the cover, and 2
			// deletes it.
			if (resultCode == 6) {
				switch (data.getIntExtra("isTop", -1)) {
				case 1:
					setTopImage(currentImage);
					imageAdapter.setData(imageList);
					imageAdapter.notifyDataSetChanged();
					
					currentImage = null;
					break;

				case 2:
					// Deleting the cover leaves none, so ensureTopImage promotes the next entry.
					imageList.remove(currentImage);
					ensureTopImage();
					
					imageAdapter.setData(imageList);
					imageAdapter.notifyDataSetChanged();
					
					currentImage = null;
					break;
				}
			}

			break;
		}
	}
	
	/**
	 * If no entry is the cover and at least two entries exist, index 1 becomes the cover. That is
	 * the first real image while the placeholder stays at index 0. With only the placeholder,
	 * nothing changes.
	 */
	final void ensureTopImage() {
		boolean top = false;
		for (UploadImageInfo uii : imageList) {
			if (uii.isTop()) {
				top = true;
				break;
			}
		}
		if (!top) {
			if (imageList.size() >= 2) {
				imageList.get(1).setIsTop(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.custom_share_preview){
		
			// The preview scales up from a zero-size point at half the screen's width and height,
			// measured from the preview button's origin.
			ActivityOptionsCompat compat=ActivityOptionsCompat.makeScaleUpAnimation(previewButton, DeviceUtils.getScreenWidth(this)/2,DeviceUtils.getScreenHeight(this)/2, 0, 0);
			ActivityCompat.startActivity(this,new Intent(this,ImageViewActivity.class),compat.toBundle());
			
		}
	}


	
}
