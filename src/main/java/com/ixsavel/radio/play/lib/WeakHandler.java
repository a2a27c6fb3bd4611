package com.ixsavel.radio.play.lib;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 *
 * <li>Custom handler class to avoid handlers leaks.</li>
 *
 * @param <T> type of the weakly referenced owner
 */
public abstract class WeakHandler<T> extends Handler {
	/**
	 * Weak so queued messages do not keep the owner alive.
	 */
	private WeakReference<T> mOwner;

	public WeakHandler(T owner) {
		mOwner = new WeakReference<T>(owner);
	}

	/**
	 * Null once the owner has been collected.
	 */
	public T getOwner() {
		return mOwner.get();
	}

}
