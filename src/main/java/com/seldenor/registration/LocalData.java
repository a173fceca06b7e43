package com.seldenor.registration;

import android.content.Context;

import com.seldenor.R;
import com.seldenor.common.ExceptionTrack;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The fixed lists of the registration and search forms, read from res/raw/local_data.json: type 1
 * religion, 2 mother tongue (in the sections "FREQUENTLY SELECTED OPTIONS" and "MORE OPTIONS"),
 * 14 star. Ids are the server's.
 */
public class LocalData {

	/**
	 * The entries of one list, in the file's order, as a new set the caller may clear: id to name,
	 * or, for a grouped mother tongue list, section name to a LinkedHashMap of id to name.
	 */
	public static Set getDynamicArray(Context context, int type, Object unused, boolean grouped) {
		// LinkedHashMap keeps the file's order. A failed read returns whatever was gathered before
		// it, possibly nothing.
		Map<String, Object> list = new LinkedHashMap<>();
		try (InputStream in = context.getResources().openRawResource(R.raw.local_data)) {
			// The whole file is read and parsed on every call. A missing type section throws and
			// yields an empty set.
			JSONObject section = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(String.valueOf(type));
			for (Iterator<String> keys = section.keys(); keys.hasNext(); ) {
				String key = keys.next();
				Object value = section.get(key);
				if (value instanceof JSONObject) {
					Map<String, String> group = names((JSONObject) value);
					if (grouped) {
						list.put(key, group);
					} else {
						// Ungrouped, the sections are flattened. A duplicate id keeps its first
						// place but takes the later section's name.
						list.putAll(group);
					}
				} else {
					list.put(key, value.toString());
				}
			}
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		// The entry set is backed by the map, so clearing it clears the map too.
		return list.entrySet();
	}

	private static LinkedHashMap<String, String> names(JSONObject object) throws Exception {
		LinkedHashMap<String, String> names = new LinkedHashMap<>();
		for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
			String key = keys.next();
			names.put(key, object.getString(key));
		}
		return names;
	}

	/**
	 * The castes of a religion (9: of all religions) from the file's "castes" section, caste id to
	 * name, as a new set the caller may clear. The bundled list is by religion only, so the mother
	 * tongue ids do not narrow it.
	 */
	public static Set DynamicCasteList(int religion, int[] motherTongues, Context context, int type) {
		Map<String, String> castes = new LinkedHashMap<>();
		try (InputStream in = context.getResources().openRawResource(R.raw.local_data)) {
			JSONObject byReligion = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("castes");
			for (Iterator<String> keys = byReligion.keys(); keys.hasNext(); ) {
				String key = keys.next();
				// Religion 9 takes every religion's castes. An id under several religions keeps
				// the last one's name.
				if (religion == 9 || key.equals(String.valueOf(religion))) {
					castes.putAll(names(byReligion.getJSONObject(key)));
				}
			}
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return castes.entrySet();
	}
}
