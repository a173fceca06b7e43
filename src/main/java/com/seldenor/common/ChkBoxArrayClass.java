package com.seldenor.common;

/**
 * One row of a multi-choice list: its id, its text and whether it is ticked. Level 1 rows stand at
 * the top (a header whose children follow has isChildOpened set), level 2 rows are the children of
 * the header above them. Sorted sets order the rows by text, then id.
 */
public class ChkBoxArrayClass implements Comparable<ChkBoxArrayClass> {

	public int key;

	public String Value;

	public boolean isChecked;

	public boolean isExpanded;

	public boolean isChildOpened;

	/** A header some but not all of whose children are ticked. */
	public boolean is_anyone_checked;

	/** The header's text, on a child row. */
	public String headerValue;

	public int level;

	/** The text the list shows, when it differs from Value. */
	public String valueWithTitle;

	public ChkBoxArrayClass(int key, String value, boolean checked) {
		// The three-argument form always makes a level 1 row.
		this(key, value, checked, 1);
	}

	public ChkBoxArrayClass(int key, String value, boolean checked, int level) {
		this.key = key;
		this.Value = value;
		this.isChecked = checked;
		this.level = level;
	}

	public void setValueWithTitle(String title) {
		valueWithTitle = title;
	}

	@Override
	public int compareTo(ChkBoxArrayClass other) {
		// The texts are compared ignoring case, and a null Value throws. "Iyer" with id 5 sorts
		// before "iyer" with id 7 because the ids break the tie.
		int byText = Value.compareToIgnoreCase(other.Value);
		// Two rows compare equal only when both the text and the id match. A sorted set therefore
		// keeps rows that share a text but have different ids.
		return byText != 0 ? byText : Integer.compare(key, other.key);
	}
}
