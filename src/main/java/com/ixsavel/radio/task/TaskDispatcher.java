/*
 * Base type of this package's tasks; it is package-private, so only classes here can extend it or
 * deliver results to it.
 */
package com.ixsavel.radio.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands a task's result to the main thread: PostResultTask posts to mHandler and onPostExecute
 * runs there.
 */
abstract class TaskDispatcher {
	static final Handler mHandler = new Handler(Looper.getMainLooper());

	abstract void onPostExecute(Object result);
}
