package com.seldenor.model.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.seldenor.common.ExceptionTrack;

import java.io.IOException;

import d.RequestManager;
import j.a.b.a.Helpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends the view models' requests to the API server and hands the replies to the listener on the
 * main thread, under the request type the caller gives; an unsuccessful reply goes to onReceiveError.
 */
public class RetroConnectNew {

	public static final RetroConnectNew INSTANCE = new RetroConnectNew();

	/**
	 * Retrofit callbacks may run off the main thread; posting through this handler lets listeners
	 * touch views.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public Retrofit retrofit() {
		return Helpers.retrofit(Helpers.apiBaseUrl());
	}

	public <T> void addToEnqueue(Call<T> call, NetRequestListenerNew listener, final int requestType) {
		// Read before enqueueing so every callback, a failure included, can report its URL.
		final String url = call.request().url().toString();
		call.enqueue(new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, Response<T> response) {
				if (response.isSuccessful()) {
					mainHandler.post(() -> listener.onReceiveResult(requestType, response, url));
				} else {
					// A non-2xx reply passes on only the HTTP status message, not its body.
					mainHandler.post(() -> listener.onReceiveError(requestType, response.message(), url));
				}
			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {
				// String.valueOf turns a null message into "null" rather than passing null on.
				mainHandler.post(() -> listener.onReceiveError(requestType, String.valueOf(t.getMessage()), url));
			}
		});
	}

	/** Parses the reply into the given class and sets it on the LiveData; a bad reply is logged. */
	public <T> void onParseResult(Response<?> response, MutableLiveData<T> liveData, Class<T> type) {
		try {
			liveData.setValue(RequestManager.getInstance().parse(response, type));
		} catch (IOException e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}
}
