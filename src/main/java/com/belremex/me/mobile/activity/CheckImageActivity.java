/*
 * Shows one image from the URI string in the "imageUrl" extra, with a cover checkbox and a delete
 * icon in the title bar. Delete returns result code 6 with "isTop" 2, which CustomShareActivity's
 * request-5 handler reads as removing its current image. Checkbox changes are handled by
 * TopCheckListener.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.util.ImageCapture;

/**
 * 图片选项，包含“设置封面”和“删除图片”options
 */
public class CheckImageActivity extends BaseActivity{

	private ImageView imageView;
	private CheckBox topCheckBox;
	
	@Override
	protected void onRightClick() {
		Intent i = new Intent(this,CustomShareActivity.class);
		i.putExtra("isTop", 2);
		setResult(6,i);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_share_check_item_image);
		showTitleWithIcon("图片", R.drawable.delete);
		
		imageView = (ImageView) findViewById(R.id.custom_share_edit_image);
		topCheckBox = (CheckBox) findViewById(R.id.custom_share_edit_item_check_top);
		String imageUrl = getIntent().getStringExtra("imageUrl");
		Bitmap bitmap = ImageCapture.loadBitmap(context, Uri.parse(imageUrl));
		imageView.setImageBitmap(bitmap);
		// An image that is already the cover appears checked and locked. It cannot be unset here;
		// the cover only moves when another image is made the cover.
		if(getIntent().getBooleanExtra("isTop", false)){
			topCheckBox.setChecked(true);
			topCheckBox.setClickable(false);
		}else {
			topCheckBox.setChecked(false);
		}
		topCheckBox.setOnCheckedChangeListener(new TopCheckListener(this));
		
	}
}
