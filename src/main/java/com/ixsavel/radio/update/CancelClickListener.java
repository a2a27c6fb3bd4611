/*
 * Negative button of the optional-update dialog; pressing it does nothing, so the dialog just
 * closes.
 */
package com.ixsavel.radio.update;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
	
		final UpdateHandler owner;

		CancelClickListener(UpdateHandler owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			// 暂不下载可不做任何处理
		}
	}
