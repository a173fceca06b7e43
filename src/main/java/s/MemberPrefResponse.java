package s;

import com.seldenor.AppState;

import java.util.List;

/**
 * Reply of the partner preference request, and the search URLs built from a partner preference: the
 * preference of a matches search as MatchesApiUtil sends it, "^"-joined KEY=value pairs with "~"
 * between the ids of one criterion ("AGEFROM=21^AGETO=27^RELIGION=1^MOTHERTONGUE=12~17...").
 */
public class MemberPrefResponse {
	public int RESPONSECODE;
	public int ERRCODE;
	public LoginResponse.MEMBERPREF MEMBERPREF;

	/** The matches search for the preference. */
	public static String ConstructPPUrl(LoginResponse.MEMBERPREF pref) {
		StringBuilder url = new StringBuilder();
		// Age comes first without a leading '^'. The later pairs add '^' only when text comes
		// before them.
		if (pref.AGE != null) {
			url.append("AGEFROM=").append(pref.AGE.FROM).append("^AGETO=").append(pref.AGE.TO);
		}
		if (pref.HEIGHT != null) {
			append(url, "HEIGHTFROM", pref.HEIGHT.FROM);
			append(url, "HEIGHTTO", pref.HEIGHT.TO);
		}
		append(url, "MARITALSTATUS", pref.MARITALSTATUS);
		append(url, "RELIGION", pref.RELIGION);
		append(url, "MOTHERTONGUE", pref.MOTHERTONGUE);
		append(url, "CASTE", pref.CASTE);
		append(url, "SUBCASTE", pref.SUBCASTE);
		append(url, "COUNTRY", pref.COUNTRY);
		append(url, "EDUCATION", pref.EDUCATION);
		// The key sent differs from the field name: OCCUPATION from MATCHOCCUPATION, and STATE and
		// CITY from the RESIDING fields.
		append(url, "OCCUPATION", pref.MATCHOCCUPATION);
		append(url, "STATE", pref.RESIDINGSTATE);
		return url.toString();
	}

	/** The featured profiles search: the matches search limited to featured profiles, kept in AppState. */
	public static void ConstructFeaturedPPUrl(LoginResponse.MEMBERPREF pref) {
		AppState.getInstance().Member_PP_Featured_Url = ConstructPPUrl(pref) + "^FEATURED=1";
	}

	/** The same search for the node server, kept in AppState. */
	public static void constructNodePPUrl(LoginResponse.MEMBERPREF pref) {
		String city = ConstructCityUrl(pref);
		// The city part is added only when there is one, so no bare "^" ends the search.
		AppState.getInstance().Member_PP_Node_Url = ConstructPPUrl(pref) + (city.isEmpty() ? "" : "^" + city);
	}

	/** The residing-city part of the search ("CITY=3~7"), "" when the preference has none. */
	public static String ConstructCityUrl(LoginResponse.MEMBERPREF pref) {
		StringBuilder url = new StringBuilder();
		append(url, "CITY", pref.RESIDINGCITY);
		return url.toString();
	}

	private static void append(StringBuilder url, String name, List<String> ids) {
		// A list whose first id is "" counts as empty. Ids are joined with '~', so ["12","17"]
		// gives "12~17".
		if (ids != null && !ids.isEmpty() && !ids.get(0).equals("")) {
			append(url, name, String.join("~", ids));
		}
	}

	private static void append(StringBuilder url, String name, String value) {
		if (value != null && !value.equals("")) {
			// '^' goes only between pairs: "RELIGION=1" followed by "CASTE=5" gives
			// "RELIGION=1^CASTE=5".
			url.append(url.length() > 0 ? "^" : "").append(name).append('=').append(value);
		}
	}
}
