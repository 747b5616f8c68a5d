/*
 * Shows a GestureImageView capped at 1.5 times zoom. Going back plays R.anim.activity_exit on the
 * closing screen and no animation on the screen that returns.
 */
package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.belremex.me.mobile.R;

public class ImageViewActivity extends Activity{

	private GestureImageView imageView;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.activity_exit);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);
		imageView=(GestureImageView)findViewById(R.id.iv_image_preview);
	  
		imageView.getController().getSettings().setMaxZoom(1.5f);
		
		
	}
}
