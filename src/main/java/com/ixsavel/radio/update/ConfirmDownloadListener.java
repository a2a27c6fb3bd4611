/*
 * Positive button of the forced-update dialog: a URL that is present starts the APK download
 * through UpdateHandler.startDownload under the default temp name, and an empty or null one shows
 * a long download-failed toast instead.
 */
package com.ixsavel.radio.update;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixsavel.radio.R;
import com.ixsavel.radio.response.UpdateVersionResponse.UpdateInfo;

class ConfirmDownloadListener implements DialogInterface.OnClickListener{
	
		final UpdateHandler owner;
		private final UpdateInfo updateInfo;

		ConfirmDownloadListener(UpdateHandler owner, UpdateInfo updateInfo) {
			this.owner = owner;
			this.updateInfo = updateInfo;
		}

		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			if(!TextUtils.isEmpty(updateInfo.url))
				owner.startDownload(updateInfo.url, null);
			else
				Toast.makeText(owner.context, R.string.download_failed, Toast.LENGTH_LONG).show();
		}
	}
