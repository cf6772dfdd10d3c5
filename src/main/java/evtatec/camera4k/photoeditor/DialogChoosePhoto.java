/*
 * Shows a title-less dialog with camera, file and cancel buttons; the first two call the owning
 * StartScene's pickCamera or pickFile, then every choice closes the dialog.
 */
package evtatec.camera4k.photoeditor;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

public class DialogChoosePhoto extends Dialog implements
		android.view.View.OnClickListener {
	StartScene mMainGame;
	public DialogChoosePhoto(StartScene m) {
		super(m);
		mMainGame = m;
        // Must precede setContentView, since window features can't be requested once content is
        // set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chooseimage);
        
        RelativeLayout btnCamera = findViewById(R.id.btnCamera);
        btnCamera.setOnClickListener(this);
        
        RelativeLayout btnFile= findViewById(R.id.btnFile);
        btnFile.setOnClickListener(this);
        
        RelativeLayout btnCancel= findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks from views other than the three buttons fall through and change nothing.
		switch (v.getId()) {
		case R.id.btnFile:
			mMainGame.pickFile();
			dismiss();
			break;
		case R.id.btnCamera:
			mMainGame.pickCamera();
			dismiss();
			break;
		case R.id.btnCancel:
			dismiss();
			break;
		}
	}

}
