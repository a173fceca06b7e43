package com.seldenor.search;

/** The sort order of the search result lists, one slot per list. */
public class SortActivity {

	/**
	 * Five slots, for list indexes 0 to 4, all starting at 0.
	 */
	public static int[] sortByArray = new int[5];
}
