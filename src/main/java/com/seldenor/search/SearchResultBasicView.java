package com.seldenor.search;

import android.content.Context;

import s.SearchProfile;

/** The basic view of a search result profile. */
public class SearchResultBasicView {

	/** The profile's one-line summary: "Priya Lakshmi, 26 yrs (F2001)". */
	public static String SearchBasicView(SearchProfile profile, Context context) {
		// A null field prints as "null", e.g. "null, 26 yrs (F2001)".
		return profile.NAME + ", " + profile.AGE + " yrs (" + profile.MATRIID + ")";
	}
}
