package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play services' Task (not the real library): a task that is already
 * complete, with a result or an exception. Listeners are called on the main thread.
 */
public class Task<T> {

	private final T result;

	private final Exception exception;

	private Task(T result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public static <T> Task<T> forResult(T result) {
		return new Task<>(result, null);
	}

	public static <T> Task<T> forException(Exception exception) {
		return new Task<>(null, exception);
	}

	public boolean isSuccessful() {
		return exception == null;
	}

	/** The result; throws the task's exception when it is of the given type. */
	public <X extends Throwable> T getResult(Class<X> type) throws X {
		if (type.isInstance(exception)) {
			throw type.cast(exception);
		}
		if (exception != null) {
			throw new IllegalStateException(exception);
		}
		return result;
	}

	/**
	 * Ignores the activity, unlike Play services, which removes the listener when that activity
	 * stops.
	 */
	public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
		return this;
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
		if (isSuccessful()) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
		}
		return this;
	}
}
