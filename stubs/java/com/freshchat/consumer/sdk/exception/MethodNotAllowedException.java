package com.freshchat.consumer.sdk.exception;

/** Stand-in for the Freshchat SDK's exception (not the real library): a call the SDK refuses. */
public class MethodNotAllowedException extends Exception {
}
