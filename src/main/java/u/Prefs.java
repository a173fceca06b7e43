package u;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldenor.BmAppstate;

/**
 * Typed access to the app's SharedPreferences. The default file is the one named after the
 * package; the value's class chooses the typed call.
 */
public class Prefs {

	private final SharedPreferences preferences;

	public Prefs() {
		this(BmAppstate.getInstance().getPackageName());
	}

	public Prefs(String file) {
		// Android keeps one SharedPreferences per file name in a process, so making many Prefs
		// objects shares the same data.
		preferences = BmAppstate.getInstance().getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static Prefs defaults() {
		return new Prefs();
	}

	public static Prefs named(String file) {
		return new Prefs(file);
	}

	/** The stored value, or null when the key is absent. */
	public Object get(String key) {
		// getAll returns the value under whatever type it was stored with.
		return preferences.getAll().get(key);
	}

	/** The stored value, or def when the key is absent; def's class chooses the type. */
	public Object get(String key, Object def) {
		// A key stored under a type other than def's makes the typed getter throw
		// ClassCastException.
		if (def instanceof Integer) {
			return preferences.getInt(key, (Integer) def);
		} else if (def instanceof Long) {
			return preferences.getLong(key, (Long) def);
		} else if (def instanceof Boolean) {
			return preferences.getBoolean(key, (Boolean) def);
		} else if (def instanceof Float) {
			return preferences.getFloat(key, (Float) def);
		}
		// Any other default, null included, reads as a String, with def's toString as the
		// fallback.
		return preferences.getString(key, def == null ? null : def.toString());
	}

	/** Stores the value under its own type. */
	public Prefs put(String key, Object value) {
		SharedPreferences.Editor editor = preferences.edit();
		if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			// A null value goes to putString as null, which the editor treats as removing the key.
			editor.putString(key, value == null ? null : value.toString());
		}
		// apply writes to disk in the background, but the new value can be read at once.
		editor.apply();
		return this;
	}

	/** Stores each key with the value at the same index. */
	public Prefs put(String[] keys, String[] values) {
		SharedPreferences.Editor editor = preferences.edit();
		// values must be at least as long as keys. Extra values are ignored.
		for (int i = 0; i < keys.length; i++) {
			editor.putString(keys[i], values[i]);
		}
		editor.apply();
		return this;
	}

	/** Removes the key. */
	public Prefs remove(String key) {
		preferences.edit().remove(key).apply();
		return this;
	}
}
