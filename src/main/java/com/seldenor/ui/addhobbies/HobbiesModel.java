package com.seldenor.ui.addhobbies;

/** One hobby the member can tick. */
public class HobbiesModel {
	public String hobbiesId;
	/**
	 * Starts false, and the activity's check box listener keeps it in step with the box.
	 */
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
