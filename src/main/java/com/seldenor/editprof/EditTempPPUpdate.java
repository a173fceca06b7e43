package com.seldenor.editprof;

import com.seldenor.AppState;

/**
 * The religious section of the partner preference while it is edited: onEditUpdatePP rebuilds
 * AppState.Member_PP_Temp_Url, the preference whose matches the edit screen's meter counts.
 */
public class EditTempPPUpdate extends EditUpdatePP {

	@Override
	public void onEditUpdatePP() {
		AppState.getInstance().Member_PP_Temp_Url = preferenceUrl();
	}
}
