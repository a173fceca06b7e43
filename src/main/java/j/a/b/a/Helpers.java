package j.a.b.a;

import android.content.Context;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import u.Prefs;
import RetrofitBase.BmApiInterface;
import com.seldenor.common.Constants;
import retrofit2.Call;
import s.EditResponse;
import v.UrlParams;

/** Small helpers that the screens share. */
public class Helpers {

	/**
	 * The API server's base URL: the setting API_BASE_URL in the default preferences, else the
	 * app's resource api_base_url.
	 */
	public static String apiBaseUrl() {
		return (String) Prefs.defaults().get("API_BASE_URL", BmAppstate.getInstance().getString(R.string.api_base_url));
	}

	/** A Retrofit implementation of the given API interface on the API server. */
	public static <T> T createService(Class<T> service) {
		return new Retrofit.Builder().baseUrl(apiBaseUrl())
				.addConverterFactory(GsonConverterFactory.create()).build().create(service);
	}

	/** Appends the member's matri id and the separator, as in "M123~". */
	public static void appendMatriId(StringBuilder builder, String separator) {
		builder.append(AppState.getInstance().getMemberMatriID()).append(separator);
	}

	/** true when the member's type ("F" free, "P" paid) is the given one. */
	public static boolean isMemberType(Object type) {
		return type.equals(AppState.getInstance().getMemberType());
	}

	/** true when the member's gender ("M", "F") is the given one. */
	public static boolean isGender(Object gender) {
		return gender.equals(AppState.getInstance().getMemberGender());
	}

	public static void setTextRes(Context context, int resId, TextView view) {
		view.setText(context.getString(resId));
	}

	/** The member's statistic of the given key (PHOTOTHUMB, PHOTOAVAILABLE, NOOFPHOTOS ...). */
	public static Object memberStat(Object key) {
		return AppState.getInstance().getMemberStats().get(key);
	}

	public static StringBuilder newBuilder(String text) {
		return new StringBuilder(text);
	}

	/** The preference of the key in the named file, or def. */
	public static Object namedPref(String file, String key, Object def) {
		return Prefs.named(file).get(key, def);
	}

	/** The preference of the key in the default file, or def. */
	public static Object defaultPref(String key, Object def) {
		return Prefs.defaults().get(key, def);
	}

	/** The builder's text followed by the member's matri id. */
	public static String appendMatriId(StringBuilder builder) {
		return builder.append(AppState.getInstance().getMemberMatriID()).toString();
	}

	/** The subscription request (code 1219) of the member, path "matriId~version". */
	public static Call<EditResponse> subscriptionCall(UrlParams params, int requestCode, String[] values, BmApiInterface api, String path) {
		return api.subscription(path, Constants.constructApiUrlMap(params.add(requestCode, values)));
	}
}
