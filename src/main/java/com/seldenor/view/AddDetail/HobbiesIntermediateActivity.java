package com.seldenor.view.AddDetail;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.home.BaseActivity;
import com.seldenor.model.api.CommonResult;
import com.seldenor.ui.addhobbies.HobbiesModel;
import com.seldenor.viewmodel.adddetail.HobbiesIntemediateViewModel;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import s.EditResponse;

/** The member ticks hobbies in their sections and saves them. */
public class HobbiesIntermediateActivity extends BaseActivity implements Observer, HobbiesIntemediateViewModel.OnReceiveErrorUpdate {

	/** One section of hobbies. */
	public static class HobbiesIntermediateModel {
		public ArrayList<Object> hobbiesViewList = new ArrayList<>();
	}

	/** The nine sections, in the order the view model sends them. */
	private final ArrayList<HobbiesIntermediateModel> sections = new ArrayList<>();

	private HobbiesIntemediateViewModel viewModel;

	/** One title and one check box a hobby for each section; a hobby's id is its place in its section. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hobbies_intermediate);
		viewModel = new HobbiesIntemediateViewModel(this);
		// The observer and error hook are set before the save button can relay any click.
		viewModel.addObserver(this);
		viewModel.setOnReceiveErrorUpdate(this);
		LinearLayout list = findViewById(R.id.hobbies_sections);
		String[] titles = getResources().getStringArray(R.array.hobbies_sections);
		TypedArray options = getResources().obtainTypedArray(R.array.hobbies_options);
		// hobbies_sections and hobbies_options must match in length and order, since option s
		// holds section s's names.
		for (int s = 0; s < titles.length; s++) {
			HobbiesIntermediateModel section = new HobbiesIntermediateModel();
			TextView title = new TextView(this);
			title.setText(titles[s]);
			list.addView(title);
			String[] names = getResources().getStringArray(options.getResourceId(s, 0));
			for (int i = 0; i < names.length; i++) {
				HobbiesModel hobby = new HobbiesModel();
				// Ids restart at 1 in each section, so a hobby is known only together with its
				// section, e.g. section 2's third box is id 3.
				hobby.hobbiesId = String.valueOf(i + 1);
				CheckBox box = new CheckBox(this);
				box.setText(names[i]);
				// The listener captures this hobby, so ticking updates the model without looking
				// it up.
				box.setOnCheckedChangeListener((view, checked) -> hobby.setSelected(checked));
				list.addView(box);
				section.hobbiesViewList.add(hobby);
			}
			sections.add(section);
		}
		// Recycled only after every section's resource id is read; the TypedArray cannot be read
		// afterwards.
		options.recycle();
		findViewById(R.id.hobbies_save).setOnClickListener(viewModel::onClick);
	}

	/** The save button's click sends the ticked hobbies; the reply's message is shown. */
	@Override
	public void update(Observable observable, Object arg) {
		// A View argument is the save click relayed by the view model; anything else is a
		// CommonResult.
		if (arg instanceof View) {
			viewModel.updateHobbies(sections);
			return;
		}
		Object reply = ((CommonResult) arg).getResponse().body();
		if (reply instanceof EditResponse) {
			Config.getInstance().showToast(this, ((EditResponse) reply).SUCCESSCONTENT);
		}
	}

	@Override
	public void updateOnreceiveError(int retroRequestId, String errorMsg, String appfunction) {
		Config.getInstance().reportNetworkProblem();
	}
}
