package com.seldenor.search;

import androidx.fragment.app.Fragment;

import com.seldenor.home.CardPagerAdapter;
import com.seldenor.home.HomeScreen;

/** The search results, with the profile completion cards above them. */
public class SearchResultFragment extends Fragment {

	/** The cards' pager adapter, while the results show them. */
	public static CardPagerAdapter cardPagerAdapter;

	/** Takes the profile completion card at the position away. */
	public static void removePCScard(int position) {
		// cardPagerAdapter must already be set. Positions after the removed card shift down by
		// one.
		HomeScreen.profileComp.remove(position);
		cardPagerAdapter.notifyDataSetChanged();
	}
}
