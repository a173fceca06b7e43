/*
 * Builds a searchable dialog from a string-array resource whose entries carry a code before a '|'
 * and a name after it. The list shows only the names, the search field in the title narrows them
 * as the member types, and a tap maps the chosen name back to its entry's code.
 */
package e;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.seldenor.R;

/**
 * Picker of the member's college (type 1) or organisation (type 0): a list of the names, filtered
 * by what the member types. The choice goes to the callback with its code.
 */
public class InstitutionPicker {

	public static final InstitutionPicker INSTANCE = new InstitutionPicker();

	public interface Callback {
		void getSelectedValue(String name, String code);
	}

	public void show(Activity activity, int type, Callback callback) {
		String[] entries = activity.getResources().getStringArray(type == 1 ? R.array.colleges : R.array.organisations);
		ArrayAdapter<String> names = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
		for (String entry : entries) {
			// An entry "12|Anna University" shows "Anna University"; an entry with no '|' gives
			// indexOf -1, so the whole entry shows.
			names.add(entry.substring(entry.indexOf('|') + 1));
		}
		EditText search = new EditText(activity);
		search.setHint(R.string.search);
		search.addTextChangedListener(new android.text.TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				names.getFilter().filter(s);
			}

			public void afterTextChanged(android.text.Editable s) {
			}
		});
		new AlertDialog.Builder(activity).setCustomTitle(search).setAdapter(names, (dialog, which) -> {
			// getItem reads the filtered rows, so which is a position among the names still shown.
			String name = names.getItem(which);
			for (String entry : entries) {
				if (entry.endsWith("|" + name)) {
					callback.getSelectedValue(name, entry.substring(0, entry.indexOf('|')));
				}
			}
		}).show();
	}
}
