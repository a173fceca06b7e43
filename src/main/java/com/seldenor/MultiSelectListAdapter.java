package com.seldenor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * A multi-choice list for the edit screens' drawer. The row with id 0 at the top ("Any") stands
 * alone: ticking it clears the others, and ticking another row while it is ticked starts a new
 * choice. Ticking a header ticks its children.
 */
public class MultiSelectListAdapter extends BaseAdapter {

	private final Activity activity;

	private final ArrayList<ChkBoxArrayClass> rows;

	public MultiSelectListAdapter(Activity activity, ArrayList<ChkBoxArrayClass> rows) {
		this.activity = activity;
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public ChkBoxArrayClass getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return rows.get(position).key;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.list_multi_row, parent, false));
		ChkBoxArrayClass item = getItem(position);
		row.setText(item.Value);
		row.setChecked(item.isChecked);
		// This is set on every bind, because a reused view keeps the last row's padding. The
		// values are pixels; level 2 rows indent further.
		row.setPadding(item.level == 2 ? 64 : 24, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
		return row;
	}

	/** Ticks or clears the row. */
	public void toggle(int position) {
		ChkBoxArrayClass row = rows.get(position);
		// rows.get(0) is safe here, because a valid position means the list is not empty. "Any"
		// counts only when the first row's key is 0.
		boolean anyTicked = rows.get(0).key == 0 && rows.get(0).isChecked;
		// While Any is ticked, every tap ticks the tapped row. So tapping Any again keeps it
		// ticked; only tapping another row clears it.
		boolean tick = anyTicked || !row.isChecked;
		// Tapping Any clears every row before it is ticked. Tapping any row while Any is ticked
		// also starts from an empty choice.
		if (row.key == 0 || anyTicked) {
			for (ChkBoxArrayClass other : rows) {
				other.isChecked = false;
			}
		}
		row.isChecked = tick;
		if (isHeader(row)) {
			// A header's children are the level 2 rows directly after it. The loop stops at the
			// first row of another level.
			for (int i = position + 1; i < rows.size() && rows.get(i).level == 2; i++) {
				rows.get(i).isChecked = tick;
			}
		}
		notifyDataSetChanged();
	}

	/** The ticked rows without the headers; only "Any" when it is ticked. */
	public ArrayList<ChkBoxArrayClass> getSelected() {
		ArrayList<ChkBoxArrayClass> selected = new ArrayList<>();
		for (ChkBoxArrayClass row : rows) {
			if (row.isChecked && !isHeader(row)) {
				selected.add(row);
				// Any sits first, so it is returned alone and nothing after it is read.
				if (row.key == 0) {
					break;
				}
			}
		}
		return selected;
	}

	private static boolean isHeader(ChkBoxArrayClass row) {
		// A level 1 row without isChildOpened counts as a plain option, and getSelected returns
		// it.
		return row.level == 1 && row.isChildOpened;
	}
}
