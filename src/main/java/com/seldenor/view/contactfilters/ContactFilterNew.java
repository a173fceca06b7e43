package com.seldenor.view.contactfilters;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.home.BaseActivity;
import com.seldenor.model.api.CommonResult;
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import s.ContactFilterResponse;
import s.EditResponse;

/** The member's contact filter: shown as stored, and saved when changed. */
public class ContactFilterNew extends BaseActivity implements Observer, ContactFilterNewViewModel.OnReceiveErrorUpdate {

	private ContactFilterNewViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_filter);
		viewModel = new ContactFilterNewViewModel();
		viewModel.addObserver(this);
		viewModel.setOnReceiveErrorUpdate(this);
		getLifecycle().addObserver(viewModel);
		findViewById(R.id.contact_save).setOnClickListener(viewModel::onClick);
	}

	/** The save button's click saves the filter; a reply shows the stored filter or the save's result. */
	@Override
	public void update(Observable observable, Object arg) {
		if (arg instanceof View) {
			ArrayList<Integer> educations = new ArrayList<>();
			for (String id : field(R.id.contact_education).getText().toString().split("~")) {
				if (!id.isEmpty()) {
					educations.add(Integer.valueOf(id));
				}
			}
			viewModel.updateFilter(field(R.id.contact_option).getText().toString(), educations, field(R.id.contact_subcaste).getText().toString());
			return;
		}
		Object reply = ((CommonResult) arg).getResponse().body();
		if (reply instanceof ContactFilterResponse) {
			ContactFilterResponse filter = (ContactFilterResponse) reply;
			field(R.id.contact_option).setText(filter.CONTACTOPTION);
			field(R.id.contact_education).setText(filter.EDUCATION);
			field(R.id.contact_subcaste).setText(filter.SUBCASTE);
		} else if (reply instanceof EditResponse) {
			Config.getInstance().showToast(this, ((EditResponse) reply).SUCCESSCONTENT);
		}
	}

	@Override
	public void updateOnreceiveError(int retroRequestId, String errorMsg, String appfunction) {
		Config.getInstance().reportNetworkProblem();
	}

	private EditText field(int id) {
		return findViewById(id);
	}
}
