package RetrofitBase;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import s.g_2;
import s.Ya;
import s.rb;
import s.EditResponse;
import s.ma;
import s.wa;

/**
 * The API server's requests. The path value is "matriId~APPVERSIONCODE"; the fields are the map
 * Constants.constructApiUrlMap builds.
 */
public interface BmApiInterface {

	@FormUrlEncoded
	@POST("apphoromatchastrovision/{id}")
	Call<g_2> apphoromatchastrovision(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("appgenhoromatchastrovision/{id}")
	Call<rb> appgenhoromatchastrovision(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Request 1190 ("requestupdate"): updates a field of the member's profile. */
	@FormUrlEncoded
	@POST("editrequestcall/{id}")
	Call<EditResponse> editrequestcall(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Request 1259: the member's package and payment options. */
	@FormUrlEncoded
	@POST("memberdashboard/{id}")
	Call<ma> memberdashboard(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Request 1383: a payment order for a package. */
	@FormUrlEncoded
	@POST("generatePayTMChecksum/{id}")
	Call<wa> generatePayTMChecksum(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Request 1219: the member's subscription to a package. */
	@FormUrlEncoded
	@POST("subscription/{id}")
	Call<EditResponse> subscription(@Path("id") String id, @FieldMap Map<String, String> params);

	/** Sign-in: P1 the matri id, P2 the password; the reply is the login reply. */
	@FormUrlEncoded
	@POST("applogin/{id}")
	Call<Ya> applogin(@Path("id") String id, @FieldMap Map<String, String> params);
}
