package RetrofitBase;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import s.CasteResponse;
import s.EditResponse;
import s.GothraSubcasteResponse;
import s.PartnerPrefResponse;
import s.SearchCountResponse;
import s.LoginResponse;
import s.AstroFormResponse;
import s.MemberDashboardResponse;
import s.AstroReportResponse;
import s.PaymentOrderResponse;

/**
 * The API server's requests. The path value is "matriId~APPVERSIONCODE"; the fields are the map
 * Constants.constructApiUrlMap builds.
 */
public interface BmApiInterface {

	@FormUrlEncoded
	@POST("apphoromatchastrovision/{id}")
	Call<AstroFormResponse> apphoromatchastrovision(@Path("id") String id, @FieldMap Map<String, String> params);

	/**
	 * The reply type differs from the form call above: this one returns the report. Id and params
	 * follow the same rules as every call here.
	 */
	@FormUrlEncoded
	@POST("appgenhoromatchastrovision/{id}")
	Call<AstroReportResponse> appgenhoromatchastrovision(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Request 1190 ("requestupdate"): updates a field of the member's profile. */
	@FormUrlEncoded
	@POST("editrequestcall/{id}")
	Call<EditResponse> editrequestcall(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Request 1259: the member's package and payment options. */
	@FormUrlEncoded
	@POST("memberdashboard/{id}")
	Call<MemberDashboardResponse> memberdashboard(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Request 1383: a payment order for a package. */
	@FormUrlEncoded
	@POST("generatePayTMChecksum/{id}")
	Call<PaymentOrderResponse> generatePayTMChecksum(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Request 1219: the member's subscription to a package. */
	@FormUrlEncoded
	@POST("subscription/{id}")
	Call<EditResponse> subscription(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Sign-in: P1 the matri id, P2 the password; the reply is the login reply. */
	@FormUrlEncoded
	@POST("applogin/{id}")
	Call<LoginResponse> applogin(@Path("id") String id, @FieldMap Map<String, String> params);

	/** The member's partner preference ("editpproffetch"). */
	@FormUrlEncoded
	@POST("appfetchppbasic/{id}")
	Call<PartnerPrefResponse> appfetchppbasic(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Subcastes and gothras ("subcastegothraload", for the religion, mother tongues and castes of t.FetchParams). */
	@FormUrlEncoded
	@POST("getCityEducationAPI/{id}")
	Call<GothraSubcasteResponse> getCityEducationAPI(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Castes and their clusters: P1 religion (9 any), P2 mother tongues. */
	@FormUrlEncoded
	@POST("getCasteCluster/{id}")
	Call<CasteResponse> getCasteCluster(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Saves the partner preference sent as fields. */
	@FormUrlEncoded
	@POST("editProfileUpdate/{id}")
	Call<EditResponse> editProfileUpdate(@Path("id") String id, @FieldMap Map<String, String> params);

	/** The match count of a search: P1 the preference. */
	@FormUrlEncoded
	@POST("getSearchResultAPI/{id}")
	Call<SearchCountResponse> getSearchResultAPI(@Path("id") String id, @FieldMap Map<String, String> params);
}
