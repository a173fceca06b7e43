/*
 * Declares the view models' server calls as Retrofit methods. Each is a form-encoded POST whose
 * last path segment is the id argument and whose field map becomes the form body. Each returns an
 * unsent Call that the caller runs, such as through RetroConnectNew.addToEnqueue, and the reply
 * body is parsed into the declared type.
 */
package com.seldenor.model.api.entity;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import s.CasteResponse;
import s.ContactFilterResponse;
import s.DailyRecommendationsResponse;
import s.EditResponse;
import s.GothraSubcasteResponse;
import s.InterestResponse;
import s.SearchCountResponse;
import s.PhotoAccessResponse;

/** The view models' requests. The path value is the member's id, most with "~APPVERSIONCODE". */
public interface ApiInterface {

	/**
	 * Retrofit rejects a field map that holds a null key or value when the call is built, so every
	 * entry needs text; EditResponse replies carry the SUCCESSCONTENT that the screens show after
	 * a save.
	 */
	@FormUrlEncoded
	@POST("editrequestcall/{id}")
	Call<EditResponse> editrequestcall(@Path("id") String id, @FieldMap Map<String, String> params);

	/**
	 * Its ContactFilterResponse gives CONTACTOPTION, EDUCATION and SUBCASTE, which
	 * ContactFilterNew puts into its fields as the stored filter.
	 */
	@FormUrlEncoded
	@POST("selectcontactfilterinfo/{id}")
	Call<ContactFilterResponse> selectcontactfilterinfo(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("updatecontactfilterinfo/{id}")
	Call<EditResponse> updatecontactfilterinfo(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("getCityEducationAPI/{id}")
	Call<GothraSubcasteResponse> getCityEducationAPI(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("getCasteCluster/{id}")
	Call<CasteResponse> getCasteCluster(@Path("id") String id, @FieldMap Map<String, String> params);

	/**
	 * The reply stays an untyped JsonObject, so a reader takes its fields by key rather than
	 * through a response class.
	 */
	@FormUrlEncoded
	@POST("getregisterfieldsdet/{id}")
	Call<JsonObject> getregisterfieldsdet(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("appeisend2/{id}")
	Call<InterestResponse> appeisend2(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("sendmsg/{id}")
	Call<InterestResponse> sendmsg(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("yetTobeViewed/{id}")
	Call<DailyRecommendationsResponse> yetTobeViewed(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("grantPhotoAccess/{id}")
	Call<PhotoAccessResponse> grantPhotoAccess(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("shortlistProfile/{id}")
	Call<EditResponse> shortlistProfile(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("appviewedprofileinsertNode/{id}")
	Call<EditResponse> appviewedprofileinsertNode(@Path("id") String id, @FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("appviewprofile/{id}")
	Call<EditResponse> appviewprofile(@Path("id") String id, @FieldMap Map<String, String> params);

	/** The node server's matches search: the count of the members who fit the preference. */
	@FormUrlEncoded
	@POST("matches/{id}")
	Call<SearchCountResponse> matches(@Path("id") String id, @FieldMap Map<String, String> params);
}
