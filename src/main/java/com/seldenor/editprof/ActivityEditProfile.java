package com.seldenor.editprof;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;

/**
 * Edits the member's profile and partner preference: shows the partner preference's religious
 * section (EditPPReligiousFrag, with the PCSCardPosition extra) and the right-hand drawer whose
 * lists the section opens. A choice in the drawer goes back to the section by AppState.loadType.
 */
public class ActivityEditProfile extends BaseActivity {

	private EditPPReligiousFrag fragment;

	private DrawerLayout drawer;

	private ListView drawerList;

	private View drawerProgress, drawerDone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_profile);
		drawer = findViewById(R.id.edit_drawer);
		drawerList = findViewById(R.id.drawer_list);
		drawerProgress = findViewById(R.id.drawer_progress);
		drawerDone = findViewById(R.id.drawer_done);
		drawerList.setOnItemClickListener((parent, view, position, id) -> {
			// loadType 111 is the single-choice list, where a tap picks one row and closes the
			// drawer. Otherwise a tap only toggles the row, and Done applies the picks.
			if (AppState.getInstance().loadType == 111) {
				// The tap position indexes Search_Array_List_Adpter, so that adapter must be the
				// one the list shows.
				fragment.FillUserSelectedVal(AppState.getInstance().Search_Array_List_Adpter.getItem(position));
				closeDrawer();
			} else {
				AppState.getInstance().Search_multi_List_Adpter.toggle(position);
			}
		});
		drawerDone.setOnClickListener(v -> {
			// This is null while the multi-choice list still loads. Done then just closes without
			// applying anything.
			if (AppState.getInstance().Search_multi_List_Adpter != null) {
				fragment.fillUserSelectedMultiVal(AppState.getInstance().Search_multi_List_Adpter.getSelected());
			}
			closeDrawer();
		});
		fragment = new EditPPReligiousFrag();
		Bundle arguments = new Bundle();
		// Defaults to card 0 when the extra is absent.
		arguments.putInt("PCSCardPosition", getIntent().getIntExtra("PCSCardPosition", 0));
		fragment.setArguments(arguments);
		getSupportFragmentManager().beginTransaction().replace(R.id.edit_content, fragment).commit();
	}

	/** Opens the drawer: 1 the single-choice list, 2 the multi-choice list (a progress row while it loads). */
	public void loadRightMenu(int type) {
		// For a multi-choice list with no adapter yet, this shows the progress row and sets a null
		// adapter. removeEditProgess(1) attaches the adapter later.
		boolean loading = type == 2 && AppState.getInstance().Search_multi_List_Adpter == null;
		drawerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
		drawerDone.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
		// Any type other than 1 gets the multi-choice adapter.
		drawerList.setAdapter(type == 1 ? AppState.getInstance().Search_Array_List_Adpter : AppState.getInstance().Search_multi_List_Adpter);
		drawer.openDrawer(GravityCompat.END);
	}

	/** Ends the drawer's loading: 1 shows the loaded multi-choice list, 2 only takes the progress row away. */
	public void removeEditProgess(int result) {
		drawerProgress.setVisibility(View.GONE);
		if (result == 1) {
			drawerList.setAdapter(AppState.getInstance().Search_multi_List_Adpter);
		}
	}

	public void closeDrawer() {
		drawer.closeDrawer(GravityCompat.END);
	}

	/** The text of the row with the id, "" when there is none. */
	public String FindValueinArray(ArrayList<ArrayClass> rows, int key) {
		for (ArrayClass row : rows) {
			// The first matching row wins, and later rows with the same key are ignored.
			if (row.getKey() == key) {
				return row.getValue();
			}
		}
		return "";
	}

	/** The texts of the rows with the ids, joined by ", "; "" for no list. */
	public String FindValuesinArray(ArrayList<ChkBoxArrayClass> rows, ArrayList<Integer> keys) {
		StringBuilder text = new StringBuilder();
		if (rows != null) {
			for (ChkBoxArrayClass row : rows) {
				// The output follows the rows' order, not the keys' order. For example, rows 1 A,
				// 2 B, 3 C with keys [3, 1] give "A, C". keys must be non-null whenever rows is.
				if (keys.contains(row.key)) {
					text.append(text.length() > 0 ? ", " : "").append(row.Value);
				}
			}
		}
		return text.toString();
	}

	/**
	 * Counts the meter's number up or down to the total, shows the meter for it (100 and above
	 * meter_03; 21 to 99 meter_04; up to 20 meter_05) and keeps the total as OwnProfileEdit.tempCnt.
	 */
	public static void startCountAnimation(TextView count, int total, ImageView meter, Resources resources) {
		OwnProfileEdit.tempCnt = total;
		// Counting starts from searchCnt, so every call counts from the saved preference's count,
		// not from the total shown last.
		ValueAnimator animator = ValueAnimator.ofInt(OwnProfileEdit.searchCnt, total);
		animator.setDuration(500);
		animator.addUpdateListener(animation -> {
			int value = (Integer) animation.getAnimatedValue();
			// The singular text is used for 0 and 1, and the plural text from 2 up.
			count.setText(Html.fromHtml("<b><big>" + value + "</big></b>&nbsp;"
					+ resources.getString(value > 1 ? R.string.PPmeter_matches : R.string.PPmeter_match)));
		});
		animator.start();
		// The meter is set at once for the final total while the number is still counting. For
		// example, 20 gives meter_05, 21 gives meter_04, and 150 gives meter_03.
		meter.setImageDrawable(resources.getDrawable(total >= 100 ? R.drawable.meter_03 : total > 20 ? R.drawable.meter_04 : R.drawable.meter_05));
	}
}
