package com.seldenor.search;

import java.util.HashMap;
import java.util.Map;

/** The sort order and the refine filters chosen on the search results; a new partner preference resets them. */
public class SortRefineDataStore {

	private static SortRefineDataStore instance;

	/**
	 * 0 is the value resetSortRefineValue restores.
	 */
	public int sortValue;

	/** The refine filters by name (RELIGION, CASTE ...), "~"-joined ids. */
	public final Map<String, String> refineValues = new HashMap<>();

	/**
	 * Synchronized so two threads cannot each create an instance.
	 */
	public static synchronized SortRefineDataStore getInstance() {
		if (instance == null) {
			instance = new SortRefineDataStore();
		}
		return instance;
	}

	public void resetSortRefineValue() {
		sortValue = 0;
		refineValues.clear();
	}
}
