/*
 * Backs a single-choice drawer list: each ArrayClass row is shown in a CheckedTextView, and only
 * rows whose key equals the key given at construction are marked.
 */
package com.seldenor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.seldenor.common.ArrayClass;

import java.util.ArrayList;

/** A single-choice list for the edit screens' drawer; the chosen row is marked. */
public class ListAdapter extends BaseAdapter {

	private final Activity activity;

	private final ArrayList<ArrayClass> rows;

	private final int selectedKey;

	public ListAdapter(Activity activity, ArrayList<ArrayClass> rows, int selectedKey) {
		this.activity = activity;
		this.rows = rows;
		this.selectedKey = selectedKey;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public ArrayClass getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The option's key serves as the row id, not its position.
		return rows.get(position).getKey();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.list_single_row, parent, false));
		row.setText(getItem(position).getValue());
		// Set on every call, so a recycled row never keeps the mark of the row it showed before.
		row.setChecked(getItem(position).getKey() == selectedKey);
		return row;
	}
}
