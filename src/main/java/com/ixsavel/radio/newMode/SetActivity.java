/*
 * Builds the settings screen and wires each row to its action: clearing the image cache after a
 * confirm dialog, checking for an app update, fetching the companion app's details, opening
 * feedback, and showing an about dialog. A daemon timer ticks once a second from onCreate until
 * onDestroy cancels it. The check reads a stored download time to pick the download icon.
 * Confirming the companion dialog stores that time, so the icon can change on a later check.
 */
package com.ixsavel.radio.newMode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsavel.radio.R;
import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.core.AppPreferences;
import com.ixsavel.radio.data.AppVersion;
import com.ixsavel.radio.data.CacheFiles;
import com.ixsavel.radio.request.BaseRequest;
import com.ixsavel.radio.update.UpdateAppManager;
import com.ixsavel.radio.update.UpdateHandler;

import java.util.Timer;

/**
 * Settings: the image cache's size and clearing it, the app's version check, the companion app's
 * download (whose state a timer keeps up to date), feedback and about.
 */
public class SetActivity extends AbstractActivity {
	TextView cacheSizeText;
	Handler timerHandler;
	private ImageView downloadIcon;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_mode_set);
		// Created before any listener is set up, so it already exists when a clear-cache confirm
		// hands it to ReloadImagesClickListener.
		timerHandler = new SetActivityHandler(this);
		cacheSizeText = (TextView) findViewById(R.id.new_mode_set_clearNum);
		// The size is read only here at creation; nothing in this class refreshes it after a
		// clear, so any later change must be written to cacheSizeText from elsewhere.
		cacheSizeText.setText(CacheFiles.getCacheSize(this, "uil-images", 2));
		((TextView) findViewById(R.id.radio_version)).setText(getString(R.string.version_name, AppVersion.getVersionName()));
		downloadIcon = (ImageView) findViewById(R.id.new_mode_set_download_ImageView);
		findViewById(R.id.new_mode_set_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.newModeClear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new TTDialogBuilder(SetActivity.this)
						.setMessage(R.string.clear_cache_message)
						.setPositiveButton(R.string.confirm, new ReloadImagesClickListener(timerHandler))
						.setNegativeButton(R.string.cancel, new NoOpDialogListener())
						.show();
			}
		});
		findViewById(R.id.newMode_update).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UpdateAppManager.requestUpdateCheck(SetActivity.this, true);
			}
		});
		findViewById(R.id.new_mode_set_download_LinearLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new UpdateVersionCallback(SetActivity.this, SetActivity.this, true, true).execute(new BaseRequest());
			}
		});
		findViewById(R.id.newModeFeedBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SetActivity.this, FeedBackActivity.class));
			}
		});
		findViewById(R.id.newModeAbout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAbout();
			}
		});
		// The second argument makes the timer thread a daemon, so it never keeps the process alive
		// on its own; onDestroy must still cancel it, or ticks keep running for a finished
		// activity.
		timer = new Timer("scheduled-check", true);
		// First run after 0 ms and then every 1000 ms, so the scheduled task runs once right away
		// and then once a second.
		timer.schedule(new ScheduledCheckTask(this), 0L, 1000L);
	}

	@Override
	protected void onDestroy() {
		// Cancelled before super so no further ticks are scheduled; a tick already running is not
		// interrupted and may still finish.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * The companion app's download entry shows whether that download runs.
	 */
	void runScheduledCheck() {
		// A stored time of 0 means no download. Any other value, such as the one showUpdateDialog
		// stores, counts as downloading.
		boolean downloading = AppPreferences.getDownloadTtfmTime() != 0L;
		// Icon and content description are switched together so the spoken label matches the
		// picture.
		downloadIcon.setImageResource(downloading ? R.drawable.set_download_02 : R.drawable.set_download_01);
		downloadIcon.setContentDescription(getString(downloading ? R.string.downloading : R.string.companion_app));
	}

	/**
	 * The companion app has a version (its URL now in ApiUrls.overrideBaseUrl): offer to download it.
	 */
	void showUpdateDialog() {
		new TTDialogBuilder(this)
				.setTitle(R.string.companion_app)
				.setMessage(R.string.download_app_message)
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Stored before the download message is sent, so the next check sees a
						// non-zero time and switches to set_download_02 with the downloading
						// label.
						AppPreferences.setDownloadTtfmTime(System.currentTimeMillis());
						// Passes the URL from ApiUrls.overrideBaseUrl as the message object; the
						// message is queued and handled later by the handler, not inside this
						// click.
						new UpdateHandler(SetActivity.this).obtainMessage(262, ApiUrls.overrideBaseUrl).sendToTarget();
					}
				})
				.setNegativeButton(R.string.cancel, new NoOpDialogListener())
				.show();
	}

	private void showAbout() {
		// The about dialog is assembled from params rather than through TTDialogBuilder: title,
		// custom view and confirm text go into params, which apply hands to the dialog's
		// controller before show.
		TTDialogParams params = new TTDialogParams(this);
		params.title = getText(R.string.about);
		// Inflated with a null parent, so the layout's root layout params are not applied until
		// the view is added to the dialog.
		params.customView = LayoutInflater.from(this).inflate(R.layout.set_about, null);
		((TextView) params.customView.findViewById(R.id.set_about_image_name))
				.setText(getString(R.string.version_name, AppVersion.getVersionName()));
		params.positiveText = getText(R.string.confirm);
		TTDialog dialog = new TTDialog(this);
		params.apply(dialog.controller);
		dialog.show();
	}
}
