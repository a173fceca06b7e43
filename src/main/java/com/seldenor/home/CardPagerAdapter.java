package com.seldenor.home;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/** The profile completion cards (HomeScreen.profileComp) of the search results. */
public class CardPagerAdapter extends PagerAdapter {

	/** 1 while a partner preference card is among the cards. */
	public static int PP_CARD_AVAILABLE;

	@Override
	public int getCount() {
		// The static list is read live, so call notifyDataSetChanged after profileComp changes.
		// Null counts as no cards.
		return HomeScreen.profileComp == null ? 0 : HomeScreen.profileComp.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
