package com.seldenor.view.contactfilters;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.home.BaseActivity;
import com.seldenor.model.api.CommonResult;
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import s.CasteResponse;
import s.ContactFilterResponse;
import s.EditResponse;
import s.GothraSubcasteResponse;
import t.FetchParams;

/**
 * The member's contact filter: shown as stored, and saved when changed. The castes of the member's
 * religion and mother tongues are a choice whose pick loads that caste's subcastes and gothras, a
 * choice that fills the subcaste; the cities of the member's state are listed.
 */
public class ContactFilterNew extends BaseActivity implements Observer, ContactFilterNewViewModel.OnReceiveErrorUpdate, AdapterView.OnItemSelectedListener {

	private ContactFilterNewViewModel viewModel;

	/** The caste ids, in the order of the caste choice after its hint row. */
	private ArrayList<String> casteIds = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_filter);
		viewModel = new ContactFilterNewViewModel();
		viewModel.addObserver(this);
		viewModel.setOnReceiveErrorUpdate(this);
		// Added to the lifecycle so the view model receives this activity's lifecycle events.
		getLifecycle().addObserver(viewModel);
		findViewById(R.id.contact_save).setOnClickListener(viewModel::onClick);
		viewModel.getCasteList();
		// The state ids are put in FetchParams before the city load that follows.
		FetchParams.stateIds = AppState.getInstance().Member_PP_state;
		viewModel.loadCityFromWebService();
	}

	/** The save button's click saves the filter; a reply shows the stored filter or the save's result. */
	@Override
	public void update(Observable observable, Object arg) {
		if (arg instanceof View) {
			ArrayList<Integer> educations = new ArrayList<>();
			// Education ids are "~"-joined and empty pieces are skipped, e.g. "3~~7~" gives [3,
			// 7]. Integer.valueOf throws on a non-number.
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
		} else if (reply instanceof CasteResponse) {
			// Cluster castes come first, then the plain list. A repeated id keeps its first place
			// but takes the later name.
			LinkedHashMap<String, String> castes = new LinkedHashMap<>();
			for (Map<String, String> cluster : ((CasteResponse) reply).CASTECLUSTERING.values()) {
				castes.putAll(cluster);
			}
			castes.putAll(((CasteResponse) reply).CASTE);
			// The "show more castes" row (9999) is the partner preference menu's, not a caste.
			castes.remove("9999");
			// Rebuilt together with the choice, so index position - 1 keeps matching the row.
			casteIds = new ArrayList<>(castes.keySet());
			choice(R.id.contact_caste, getString(R.string.srch_frm_lbl_caste), castes.values());
		} else if (reply instanceof GothraSubcasteResponse) {
			GothraSubcasteResponse found = (GothraSubcasteResponse) reply;
			ArrayList<String> names = new ArrayList<>();
			// Either part may be absent. All subcastes come first, then the gothras, in one list.
			if (found.SUBCASTE != null) {
				for (Map<String, String> subcastes : found.SUBCASTE.values()) {
					names.addAll(subcastes.values());
				}
			}
			if (found.GOTHRA != null) {
				names.addAll(found.GOTHRA.values());
			}
			choice(R.id.contact_subcastes, getString(R.string.subcaste), names);
		} else if (reply instanceof JsonObject) {
			ArrayList<String> cities = new ArrayList<>();
			// Only the city names are kept; their ids are dropped.
			for (Map.Entry<String, JsonElement> city : ((JsonObject) reply).getAsJsonObject("CITY").entrySet()) {
				cities.add(city.getValue().getAsString());
			}
			((ListView) findViewById(R.id.contact_cities)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
		}
	}

	/** Shows the names in the spinner after a hint row. */
	private void choice(int id, String hint, Collection<String> names) {
		ArrayList<String> rows = new ArrayList<>();
		// The hint is row 0, so real entries start at row 1.
		rows.add(hint);
		rows.addAll(names);
		Spinner spinner = findViewById(id);
		spinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_style, rows));
		// Both spinners share this activity as listener and are told apart by view id.
		spinner.setOnItemSelectedListener(this);
	}

	/** A picked caste loads its subcastes and gothras; a picked one of those is the subcaste saved. */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is the hint, and a spinner also reports its first selection once its adapter is
		// set.
		if (position == 0) {
			return;
		}
		if (parent.getId() == R.id.contact_caste) {
			AppState state = AppState.getInstance();
			// position - 1 skips the hint row, e.g. row 3 is casteIds[2].
			viewModel.constructUrlForFetchSubcasteAndGothra(state.Member_PP_Religion, state.Member_PP_MotherTongue, new ArrayList<>(List.of(Integer.valueOf(casteIds.get(position - 1)))));
			viewModel.callSubcasteGothraWebService();
		} else {
			// Any spinner other than the caste one is the subcaste and gothra choice, whose text
			// is what gets saved.
			field(R.id.contact_subcaste).setText(parent.getSelectedItem().toString());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void updateOnreceiveError(int retroRequestId, String errorMsg, String appfunction) {
		Config.getInstance().reportNetworkProblem();
	}

	private EditText field(int id) {
		return findViewById(id);
	}
}
