/*
 * Subclasses must call through to onCreate and onDestroy. The first puts the screen on
 * ActivityStack; the second closes the progress dialog and then takes the screen off. Only one
 * progress dialog is kept in the field at a time.
 */
package com.ixsavel.radio.newMode;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * The base of the screens: each is on ActivityStack while it lives (the update flow shows its
 * dialogs on the top one), and can show a progress dialog that no key dismisses.
 */
public abstract class AbstractActivity extends Activity {
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the screen leaves ActivityStack and before
		// super.onDestroy runs.
		dismissBlockingProgress();
		ActivityStack.getInstance().finishActivity(this);
		super.onDestroy();
	}

	protected void showBlockingProgress(int messageId) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(messageId));
		progressDialog.setCancelable(false);
		progressDialog.setOnKeyListener(new BlockKeyListener(this));
		progressDialog.show();
	}

	protected void dismissBlockingProgress() {
		// With no dialog, or one already dismissed, this only clears the field, so repeated calls
		// change nothing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}
}
