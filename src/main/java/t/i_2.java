package t;

import com.seldenor.AppState;

import java.util.ArrayList;

import s.Ua;

/**
 * The loader of one match list ("Matches" or "NewMatches"): a() starts the list afresh from the
 * partner preference search that AppState holds for it.
 */
public class i_2 {

	public final String name;

	/** The search the list is loaded with. */
	public String url;

	/** The profiles loaded so far, and the start of the next page. */
	public final ArrayList<Ua> profiles = new ArrayList<>();
	public int start;

	public i_2(String name) {
		this.name = name;
	}

	public void a() {
		url = name.equals("NewMatches") ? AppState.getInstance().Member_PP_NewMatching_Url : AppState.getInstance().Member_PP_Matching_Url;
		profiles.clear();
		start = 0;
	}
}
