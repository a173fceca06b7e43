package s;

import java.util.ArrayList;

/** The day's recommended profiles. */
public class DailyRecommendationsResponse {
	public int RESPONSECODE;
	public int ERRCODE;
	/**
	 * This stays null when the reply has no PROFILES key, because Gson leaves missing fields
	 * unset.
	 */
	public ArrayList<Profile> PROFILES;

	/** One recommended profile. */
	public static class Profile {
		public String MATRIID;
		public String NAME;
	}
}
