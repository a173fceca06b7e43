package com.seldenor.common;

/** One option of a list: its id and its text. */
public class ArrayClass {

	/**
	 * Both fields are final, so an option never changes after it is built.
	 */
	private final int key;

	private final String value;

	public ArrayClass(int key, String value) {
		this.key = key;
		this.value = value;
	}

	public int getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
