package d;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.seldenor.BmAppstate;
import com.seldenor.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import j.a.b.a.Helpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import u.Prefs;

/**
 * Sends the app's requests and hands their replies to the listener, on the main thread, under
 * the code the caller gives.
 */
public class RequestManager {

	private static final RequestManager instance = new RequestManager();

	/** Calls in flight; a call leaves the list when its reply or failure arrives. */
	public static final List<Call<?>> pending = Collections.synchronizedList(new ArrayList<>());

	private final Gson gson = new Gson();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static RequestManager getInstance() {
		return instance;
	}

	/**
	 * Both outcomes take the call out of pending and reach the listener by a post to the main
	 * looper. So listener calls always run on the main thread, after the current message.
	 */
	public <T> void send(Call<T> call, ResponseListener listener, final int requestCode) {
		call.enqueue(new Callback<T>() {
			@Override
			public void onResponse(Call<T> call, Response<T> response) {
				pending.remove(call);
				// The URL passed on is the one of the request as built, including its query.
				mainHandler.post(() -> listener.onReceiveResult(requestCode, response, call.request().url().toString()));
			}

			@Override
			public void onFailure(Call<T> call, Throwable t) {
				pending.remove(call);
				// String.valueOf turns a null message into "null", so the listener never gets a
				// null error.
				mainHandler.post(() -> listener.onReceiveError(requestCode, String.valueOf(t.getMessage())));
			}
		});
	}

	/**
	 * Retrofit on the node server: the setting NODE_BASE_URL in the default preferences, else the
	 * app's resource node_base_url.
	 */
	public Retrofit nodeRetrofit() {
		// A stored setting wins over the resource. The String default makes Prefs read it with
		// getString.
		String url = (String) Prefs.defaults().get("NODE_BASE_URL", BmAppstate.getInstance().getString(R.string.node_base_url));
		return Helpers.retrofit(url);
	}

	/** The reply body as the given class; a reply without a body throws. */
	public <T> T parse(Response<?> response, Class<T> type) throws IOException {
		Object body = response.body();
		if (body == null) {
			throw new IOException("No reply body, HTTP " + response.code());
		}
		// A body already of the asked class is returned as is. Any other body is converted through
		// a JSON tree, so a reply parsed as one class can be read as another with the same field
		// names.
		if (type.isInstance(body)) {
			return type.cast(body);
		}
		return gson.fromJson(gson.toJsonTree(body), type);
	}
}
