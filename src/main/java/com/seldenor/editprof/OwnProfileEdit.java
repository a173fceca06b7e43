package com.seldenor.editprof;

import com.seldenor.home.BaseActivity;

/** The member's own profile for editing. */
public class OwnProfileEdit extends BaseActivity {

	/** The partner preference meter: the saved preference's match count, and the edited one's. */
	public static int searchCnt, tempCnt;
}
