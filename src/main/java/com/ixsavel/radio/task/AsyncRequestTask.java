/*
 * Runs doLogic on a new thread and turns its outcome into one of four callbacks on the main
 * thread. execute checks the network first, shows a progress dialog if asked, then starts the
 * worker. The worker hands its result or exception to PostResultTask, and onPostExecute dismisses
 * the dialog and sorts the result by its type.
 */
package com.ixsavel.radio.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

import com.ixsavel.radio.R;
import com.ixsavel.radio.data.ApiException;
import com.ixsavel.radio.data.DebugLog;
import com.ixsavel.radio.data.NetworkUtils;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.request.ErrorCodeResp;

/**
 * A request run on a worker thread. doLogic's result, or the exception it threw, comes back on the
 * main thread as onSuccess, onDataException (errno not 0), onServerException (no answer or a
 * malformed one) or onNoNetWorkException (no network at all).
 */
public abstract class AsyncRequestTask extends TaskDispatcher {
	protected final Context context;
	private final boolean isShowProgress;
	private ProgressDialog progressDialog;

	public AsyncRequestTask(Context context, boolean isShowProgress) {
		this.context = context;
		this.isShowProgress = isShowProgress;
	}

	/**
	 * Generic so that params keeps the caller's array type, which doLogic casts to.
	 */
	@SafeVarargs
	public final <P> void execute(final P... params) {
		// With no network, onNoNetWorkException runs on the calling thread, and neither the dialog
		// nor the worker is started.
		if (!NetworkUtils.isNetworkConnected()) {
			onNoNetWorkException();
			return;
		}
		// the progress dialog belongs to the main thread, where the result arrives
		if (isShowProgress && context instanceof Activity && Looper.myLooper() == Looper.getMainLooper()) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(context.getString(R.string.loading));
			progressDialog.setOnKeyListener(new DialogKeyListener(this));
			progressDialog.setOnDismissListener(new DialogDismissListener(this));
			progressDialog.show();
		}
		new Thread() {
			@Override
			public void run() {
				Object result;
				try {
					// Casting to Object[] passes the caller's array itself as doLogic's varargs,
					// not wrapped in a one-element array.
					result = doLogic((Object[]) params);
				} catch (Exception e) {
					DebugLog.logWarning("request failed: " + e);
					// The exception becomes the result, so an Exception returned from doLogic is
					// handled the same as one thrown.
					result = e;
				}
				new PostResultTask(AsyncRequestTask.this, result);
			}
		}.start();
	}

	protected abstract Object doLogic(Object... params);

	@Override
	void onPostExecute(Object result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// ApiException is tested first so it is not taken by the general Exception branch; a null
		// result is an instance of neither and goes to onSuccess.
		if (result instanceof ApiException) {
			onDataException(((ApiException) result).errorResp);
		} else if (result instanceof Exception) {
			onServerException();
		} else {
			onSuccess(result);
		}
	}

	protected void onSuccess(Object result) {
	}

	protected void onDataException(ErrorCodeResp errorResp) {
		ToastUtil.showToast(context, errorResp.error);
	}

	protected void onServerException() {
		ToastUtil.showToast(context, R.string.server_error);
	}

	protected void onNoNetWorkException() {
		ToastUtil.showToast(context, R.string.net_error);
	}
}
