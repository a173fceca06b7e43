package d;

import retrofit2.Response;

/** Receives the reply of a request sent through RequestManager, under the request's code. */
public interface ResponseListener {

	/**
	 * When the request goes through RequestManager, both calls arrive on the main thread with the
	 * code given to send.
	 */
	void onReceiveResult(int requestCode, Response<?> response, String url);

	void onReceiveError(int requestCode, String error);
}
