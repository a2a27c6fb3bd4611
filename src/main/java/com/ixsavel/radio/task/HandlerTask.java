package com.ixsavel.radio.task;

public abstract class HandlerTask implements Runnable {
	private boolean done = false;

	// Posts itself to the handler thread and blocks until onResult() has run there
	final void postAndWait() {
		TaskDispatcher.mHandler.post(this);
		try {
			synchronized (this) {
				// done covers run() finishing before this thread reaches wait(), which would
				// otherwise block forever.
				if (!this.done)
					wait();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public abstract void onResult();

	public final void run() {
		onResult();
		synchronized (this) {
			notifyAll();
			this.done = true;
			return;
		}

	}
}
