package com.seldenor.view.matches;

import androidx.collection.ArrayMap;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.RetroConnectNew;
import com.seldenor.model.api.entity.ApiInterface;

import d.RequestManager;

/**
 * Asks the node server for the matches of a partner preference and reports the reply to its
 * callback under the caller's request type.
 */
public class MatchesApiUtil {

	private NetRequestListenerNew callback;

	public void setMatchesApiUtilCallback(NetRequestListenerNew callback) {
		this.callback = callback;
	}

	/**
	 * @param url the preference as "^"-joined KEY=value pairs (lists "~"-joined); empty for the
	 *            member's saved preference
	 */
	public void callMatchesAPI(int requestType, int start, int limit, ArrayMap<String, String> extra, String url) {
		// These keys are written into the caller's map, overwriting any earlier values.
		extra.put("START", String.valueOf(start));
		extra.put("LIMIT", String.valueOf(limit));
		// null is sent as empty, which stands for the member's saved preference.
		extra.put("PPURL", url == null ? "" : url);
		// Goes through the node server's Retrofit rather than the API base RetroConnectNew builds.
		ApiInterface api = RequestManager.getInstance().nodeRetrofit().create(ApiInterface.class);
		RetroConnectNew.INSTANCE.addToEnqueue(api.matches(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, extra), callback, requestType);
	}
}
