/*
 * Shows one picture full screen, picked by index from a list of paths passed in the intent. The
 * intent also gives the thumbnail's width, height and screen location. The picture animates in
 * from that rectangle and, on back, animates back into it. The activity finishes only after the
 * exit animation reports completion.
 */
package com.it.car.fix;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.it.car.app.MyApplication;
import com.it.car.utils.Utils;
import com.it.car.views.SmoothImageView;

import java.util.ArrayList;

public class SpaceImageDetailActivity extends Activity {
	private int locationX;
	private int locationY;
	private int width;
	private int height;
	private ArrayList<String> images;
	private int position;
	SmoothImageView imageView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		images = (ArrayList<String>) getIntent().getSerializableExtra("images");
		position = getIntent().getIntExtra("position", 0);
		locationX = getIntent().getIntExtra("locationX", 0);
		locationY = getIntent().getIntExtra("locationY", 0);
		width = getIntent().getIntExtra("width", 0);
		height = getIntent().getIntExtra("height", 0);

		imageView = new SmoothImageView(this);
		// The source rectangle must be set before transformIn so the entry animation starts from
		// the thumbnail; missing extras fall back to 0.
		imageView.setOriginalInfo(width, height, locationX, locationY);
		imageView.transformIn();
		imageView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(imageView);
		imageView.setImageBitmap(Utils.decodeSampledBitmap(images.get(position),
				(int) MyApplication.screenWidth));
	}

	@Override
	public void onBackPressed() {
		imageView.setOnTransformListener(new SmoothImageView.TransformListener() {

			@Override
			public void onTransform(int mode) {
				// Only mode 2 closes the screen, so the activity stays open while the exit
				// transform is still running.
				if (mode == 2) {
					finish();
				}
			}
		});
		imageView.transformOut();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isFinishing()) {
			// A zero transition stops the system exit animation from playing over the custom
			// transform.
			overridePendingTransition(0, 0);
		}
	}
}
