package j.a.b.a;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import RetrofitBase.BmApiInterface;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import s.EditResponse;
import u.Prefs;
import v.UrlParams;

/** Small helpers that the screens share. */
public class Helpers {

	/**
	 * The API server's base URL: the setting API_BASE_URL in the default preferences, else the
	 * app's resource api_base_url.
	 */
	public static String apiBaseUrl() {
		// A stored setting wins over the resource. The String default makes Prefs read it with
		// getString.
		return (String) Prefs.defaults().get("API_BASE_URL", BmAppstate.getInstance().getString(R.string.api_base_url));
	}

	/** Retrofit on the server at the base URL, replies read with Gson. */
	public static Retrofit retrofit(String baseUrl) {
		// Retrofit rejects a base URL whose path does not end in '/'.
		return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
	}

	/** A Retrofit implementation of the given API interface on the API server. */
	public static <T> T createService(Class<T> service) {
		// Builds a new Retrofit on each call, so a changed API_BASE_URL takes effect on the next
		// service made.
		return retrofit(apiBaseUrl()).create(service);
	}

	/** Appends the member's matri id and the separator, as in "M123~". */
	public static void appendMatriId(StringBuilder builder, String separator) {
		builder.append(AppState.getInstance().getMemberMatriID()).append(separator);
	}

	/** true when the member's type ("F" free, "P" paid) is the given one. */
	public static boolean isMemberType(Object type) {
		// A null type throws NullPointerException, while a null member type just gives false.
		return type.equals(AppState.getInstance().getMemberType());
	}

	/** true when the member's gender ("M", "F") is the given one. */
	public static boolean isGender(Object gender) {
		// A null gender throws NullPointerException, while a null member gender just gives false.
		return gender.equals(AppState.getInstance().getMemberGender());
	}

	public static void setTextRes(Context context, int resId, TextView view) {
		view.setText(context.getString(resId));
	}

	/** The member's statistic of the given key (PHOTOTHUMB, PHOTOAVAILABLE, NOOFPHOTOS ...). */
	public static String memberStat(String key) {
		return AppState.getInstance().getMemberStats().get(key);
	}

	/** Appends the two texts to the builder and returns the whole text. */
	public static String joinWith(StringBuilder builder, String first, String second) {
		// The builder keeps the appended text, so later use of it adds to this text.
		return builder.append(first).append(second).toString();
	}

	/** Shows the chosen row's text in the field and returns the row's id. */
	public static int selectedId(ArrayClass row, EditText field) {
		field.setText(row.getValue());
		return row.getKey();
	}

	/** Puts the member's matri id under the key. */
	public static void checkParam(Map<String, String> params, String key) {
		params.put(key, AppState.getInstance().getMemberMatriID());
	}

	public static void putParam(String value, Map<String, String> params, String key) {
		params.put(key, value);
	}

	/** Puts the number, appended to the builder, under the key. */
	public static void putParam(StringBuilder builder, int value, Map<String, String> params, String key) {
		// The builder's earlier text stays in front: a builder holding "P" with 5 puts "P5".
		params.put(key, builder.append(value).toString());
	}

	/** Takes the key out of the request. */
	public static void clearParam(Map<String, String> params, String key) {
		params.remove(key);
	}

	/** Puts the member's token (User_Token, kept at sign-in) under the key unless it is there. */
	public static void ensureParam(Map<String, String> params, String key) {
		// A value already present, even an empty one, is kept. A token missing from the prefs puts
		// "".
		if (!params.containsKey(key)) {
			params.put(key, (String) Prefs.named("RememberPassword").get("User_Token", ""));
		}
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
		// params is changed in place: REQUEST becomes the code, and values fill P1, P2 ... over
		// any earlier ones.
		return api.subscription(path, Constants.constructApiUrlMap(params.add(requestCode, values)));
	}

	/**
	 * An empty sorted set for rebuilding a list; first takes the list's fixed row at that index
	 * out, so that the caller can put it back in front.
	 */
	public static Set<ChkBoxArrayClass> newSortedSet(ArrayList<ChkBoxArrayClass> list, int index) {
		// An index at or past the end removes nothing. The list is changed in place.
		if (list.size() > index) {
			list.remove(index);
		}
		// The TreeSet orders rows by their natural order, so they must be comparable. It drops
		// rows that compare equal to one already in the set.
		return new TreeSet<>();
	}

	/** Replaces the list's rows with the set's, in the set's order. */
	public static ArrayList<ChkBoxArrayClass> mergeInto(ArrayList<ChkBoxArrayClass> list, Set<ChkBoxArrayClass> rows) {
		// The same list object is returned, so every holder of it sees the new rows.
		list.clear();
		list.addAll(rows);
		return list;
	}
}
