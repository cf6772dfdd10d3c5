package com.aviary.android.feather;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the photo editor's FeatherActivity, a separate program: it shows the picture of its
 * data Uri with Save and Cancel. Save returns RESULT_OK with that Uri and "bitmap-changed" set to
 * true; Cancel returns RESULT_CANCELED.
 */
public class FeatherActivity extends Activity implements View.OnClickListener {
	private Button mSave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView image = new ImageView(this);
		try {
			InputStream in = getContentResolver().openInputStream(getIntent().getData());
			image.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			// Nothing to show: the picture can still be saved or cancelled
		}
		layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		mSave = new Button(this);
		mSave.setText("Save");
		mSave.setOnClickListener(this);
		layout.addView(mSave);
		Button cancel = new Button(this);
		cancel.setText("Cancel");
		cancel.setOnClickListener(this);
		layout.addView(cancel);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		if (v == mSave) {
			setResult(RESULT_OK, new Intent().setData(getIntent().getData()).putExtra("bitmap-changed", true));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
