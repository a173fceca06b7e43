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

	/** Sign-in: P1 the matri id, P2 the password; the reply is the login reply. */
	@FormUrlEncoded
	@POST("applogin/{id}")
	Call<Ya> applogin(@Path("id") String id, @FieldMap Map<String, String> params);
}
