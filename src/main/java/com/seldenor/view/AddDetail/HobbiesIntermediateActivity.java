package com.seldenor.view.AddDetail;

import com.seldenor.home.BaseActivity;

import java.util.ArrayList;

/** The member ticks hobbies in their sections and saves them. */
public class HobbiesIntermediateActivity extends BaseActivity {

	/** One section of hobbies. */
	public static class HobbiesIntermediateModel {
		public ArrayList<Object> hobbiesViewList = new ArrayList<>();
	}
}
