package com.seldenor.view.contactfilters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.seldenor.ApiTest;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.model.api.CommonResult;
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import s.CasteResponse;
import s.GothraSubcasteResponse;
import t.FetchParams;
import u.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ContactFilterNewTest extends ApiTest {

	@Before
	public void signIn() {
		AppState.getInstance().setMemberMatriID("M1001");
	}

	private static EditText field(ContactFilterNew screen, int id) {
		return screen.findViewById(id);
	}

	@Test
	public void showsTheStoredFilterAndASavedChangeIsReturnedNextTime() throws Exception {
		server.store.put("contactfilter:M1001", new LinkedHashMap<>(Map.of("CONTACTOPTION", "2", "EDUCATION", "3~5", "SUBCASTE", "Vadama")));
		ContactFilterNew screen = Robolectric.buildActivity(ContactFilterNew.class).setup().get();
		waitFor(() -> field(screen, R.id.contact_subcaste).getText().toString().equals("Vadama"));
		assertEquals("2", field(screen, R.id.contact_option).getText().toString());
		assertEquals("3~5", field(screen, R.id.contact_education).getText().toString());

		field(screen, R.id.contact_option).setText("1");
		field(screen, R.id.contact_education).setText("4~7~9");
		screen.findViewById(R.id.contact_save).performClick();
		waitFor(() -> "Contact filter saved".equals(ShadowToast.getTextOfLatestToast()));
		ContactFilterNew again = Robolectric.buildActivity(ContactFilterNew.class).setup().get();
		waitFor(() -> field(again, R.id.contact_education).getText().toString().equals("4~7~9"));
		assertEquals("1", field(again, R.id.contact_option).getText().toString());
		assertEquals("Vadama", field(again, R.id.contact_subcaste).getText().toString());
	}

	@Test
	public void aFailedRequestReachesTheScreen() throws Exception {
		Prefs.defaults().put("API_BASE_URL", "http://localhost:1/");
		ContactFilterNew screen = Robolectric.buildActivity(ContactFilterNew.class).setup().get();
		waitFor(() -> screen.getString(R.string.network_problem).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void loadsCastesSubcastesWithGothrasAndCities() throws Exception {
		ContactFilterNewViewModel viewModel = new ContactFilterNewViewModel();
		Map<Integer, Object> replies = new HashMap<>();
		viewModel.addObserver((o, arg) -> replies.put(((CommonResult) arg).getRequestType(), ((CommonResult) arg).getResponse().body()));
		FetchParams.i = new ArrayList<>(List.of(12));
		FetchParams.g = new ArrayList<>(List.of(1));
		viewModel.getCasteList();
		viewModel.constructUrlForFetchSubcasteAndGothra(1, new ArrayList<>(List.of(12)), new ArrayList<>(List.of(102, 110)));
		viewModel.callSubcasteGothraWebService();
		FetchParams.n = new ArrayList<>(List.of(1031));
		viewModel.loadCityFromWebService();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		waitFor(() -> replies.size() == 3);

		CasteResponse castes = (CasteResponse) replies.get(1615);
		assertEquals(Map.of("104", "Mudaliar", "105", "Chettiar"), castes.CASTE);
		assertEquals(Map.of("102", "Iyer", "103", "Iyengar"), castes.CASTECLUSTERING.get("1~BRAHMIN-ALL"));
		GothraSubcasteResponse gothras = (GothraSubcasteResponse) replies.get(RequestTypeNew.Companion.getSUBCASTE_GOTHRA_LOAD());
		assertEquals(Map.of("401", "Bharadwaj", "402", "Kashyap", "403", "Vasishta"), gothras.GOTHRA);
		assertEquals(Map.of("102", Map.of("501", "Vadama", "502", "Brahacharanam", "503", "Vathima")), gothras.SUBCASTE);
		assertEquals("{\"3\":\"Chennai\",\"8\":\"Coimbatore\"}", ((JsonObject) replies.get(RequestTypeNew.Companion.getCITY_LOAD())).get("CITY").toString());
	}
}
