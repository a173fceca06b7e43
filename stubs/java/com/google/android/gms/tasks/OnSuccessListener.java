package com.google.android.gms.tasks;

/** Stand-in for Google Play services' OnSuccessListener (not the real library). */
public interface OnSuccessListener<T> {
	void onSuccess(T result);
}
