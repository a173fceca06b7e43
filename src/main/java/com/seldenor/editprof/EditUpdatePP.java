package com.seldenor.editprof;

import com.seldenor.AppState;

import java.util.ArrayList;

/**
 * The religious section of the member's partner preference as it is saved. onEditUpdatePP keeps
 * it in AppState, with the searches built from it.
 */
public class EditUpdatePP {

	protected int religion;

	protected String motherTongue = "0", caste = "0", subCaste = "0", gothra = "", star = "0", dosham = "0";

	public void setppReligion(int religion) {
		this.religion = religion;
	}

	public void setppMotherTongue(String motherTongue) {
		this.motherTongue = motherTongue;
	}

	public void setppCaste(String caste) {
		this.caste = caste;
	}

	/** The subcastes as the server takes them, "caste!sub~sub$$caste!sub", or "0". */
	public void setppSubCaste(String subCaste) {
		this.subCaste = subCaste;
	}

	public void setPpgothra(String gothra) {
		this.gothra = gothra;
	}

	public void setPpStar(String star) {
		this.star = star;
	}

	public void setPpdosham(String dosham) {
		this.dosham = dosham;
	}

	public void onEditUpdatePP() {
		AppState state = AppState.getInstance();
		state.Member_PP_Religion = religion;
		// ids throws NumberFormatException on a non-numeric part, such as an empty string, before
		// any URL is stored. Member_PP_Religion is already set by then.
		state.Member_PP_MotherTongue = ids(motherTongue);
		state.Member_PP_Caste = ids(caste);
		state.Member_PP_Url = preferenceUrl();
		// Both match searches start from the same saved preference string.
		state.Member_PP_Matching_Url = state.Member_PP_Url;
		state.Member_PP_NewMatching_Url = state.Member_PP_Url;
	}

	/**
	 * The preference as "^"-joined KEY=value pairs: AppState's age, height and marital status
	 * with this section's values, the subcastes as a "~" list of their ids.
	 */
	protected String preferenceUrl() {
		AppState state = AppState.getInstance();
		StringBuilder url = new StringBuilder("RELIGION=" + religion + "^MOTHERTONGUE=" + motherTongue + "^CASTE=" + caste
				+ "^SUBCASTE=" + subCaste.replaceAll("-?\\d+!", "").replace("$$", "~") + "^GOTHRA=" + gothra + "^STAR=" + star
				+ "^MANGLIK=" + dosham);
		// Age and height are sent only when the upper bound is positive. A zero upper bound leaves
		// out both bounds.
		if (state.Member_PP_AgeTo > 0) {
			url.append("^AGEFROM=").append(state.Member_PP_AgeFrom).append("^AGETO=").append(state.Member_PP_AgeTo);
		}
		if (state.Member_PP_HeightTo > 0) {
			url.append("^HEIGHTFROM=").append(state.Member_PP_HeightFrom).append("^HEIGHTTO=").append(state.Member_PP_HeightTo);
		}
		// An empty list still sends MARITALSTATUS= with no value, while null leaves out the key.
		if (state.Member_PP_MaritalStatus != null) {
			StringBuilder marital = new StringBuilder();
			for (int id : state.Member_PP_MaritalStatus) {
				marital.append(marital.length() > 0 ? "~" : "").append(id);
			}
			url.append("^MARITALSTATUS=").append(marital);
		}
		return url.toString();
	}

	private static ArrayList<Integer> ids(String joined) {
		ArrayList<Integer> ids = new ArrayList<>();
		// An empty string splits to [""] and throws.
		for (String id : joined.split("~")) {
			ids.add(Integer.parseInt(id));
		}
		return ids;
	}
}
