package t;

import androidx.collection.ArrayMap;

import com.seldenor.AppState;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.view.matches.MatchesApiUtil;

import d.RequestManager;
import retrofit2.Response;
import s.SearchCountResponse;

/**
 * The loader of one match list, "Matches" or "NewMatches": load() asks the node server for the
 * matches of the partner preference search that AppState holds for the list, and keeps their count.
 */
public class MatchListLoader implements NetRequestListenerNew {

	/** Request type of the match list search. */
	private static final int MATCHES = 1403;

	public final String name;

	/** The count of matches of the last load; -1 until a reply arrives. */
	public int total = -1;

	public MatchListLoader(String name) {
		this.name = name;
	}

	public void load() {
		// Any name other than "NewMatches" loads Member_PP_Matching_Url.
		String url = name.equals("NewMatches") ? AppState.getInstance().Member_PP_NewMatching_Url : AppState.getInstance().Member_PP_Matching_Url;
		MatchesApiUtil matches = new MatchesApiUtil();
		matches.setMatchesApiUtilCallback(this);
		// Each load builds its own MatchesApiUtil, and whichever reply arrives last sets total.
		matches.callMatchesAPI(MATCHES, 0, 20, new ArrayMap<>(), url);
	}

	@Override
	public void onReceiveResult(int requestType, Response<?> response, String apiurl) {
		try {
			// A reply without a body, or one unreadable as SearchCountResponse, leaves total at
			// -1, the same as a failed request.
			total = RequestManager.getInstance().parse(response, SearchCountResponse.class).TOTALRESULTS;
		} catch (Exception e) {
			total = -1;
		}
	}

	@Override
	public void onReceiveError(int requestType, String error, String apiurl) {
		total = -1;
	}
}
