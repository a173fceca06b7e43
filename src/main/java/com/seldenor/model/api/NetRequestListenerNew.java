package com.seldenor.model.api;

import retrofit2.Response;

/** Receives the reply of a request sent through RetroConnectNew, under the request's type. */
public interface NetRequestListenerNew {

	/**
	 * RetroConnectNew calls this on the main thread, and only for successful HTTP replies.
	 */
	void onReceiveResult(int requestType, Response<?> response, String apiurl);

	void onReceiveError(int requestType, String error, String apiurl);
}
