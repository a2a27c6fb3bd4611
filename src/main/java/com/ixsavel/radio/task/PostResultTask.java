package com.ixsavel.radio.task;

class PostResultTask extends HandlerTask {

	final TaskDispatcher callback;
	private final Object result;

	PostResultTask(TaskDispatcher callback, Object result) {
		// Set before postAndWait(), which runs onResult() right away
		this.callback = callback;
		this.result = result;
		postAndWait();
	}

	/**
	 * Runs on the handler thread. The constructor returns once this call completes.
	 */
	public void onResult() {
		this.callback.onPostExecute(this.result);
	}

}
