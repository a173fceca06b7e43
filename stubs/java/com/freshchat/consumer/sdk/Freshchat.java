package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Freshchat SDK (not the real library; the real one is not served on this
 * machine's registries). It keeps the configuration, the user, the restore id and the properties it
 * is given. Like the real SDK, identifying a user without a restore id creates one and announces it
 * later on the main thread with the broadcast FRESHCHAT_USER_RESTORE_ID_GENERATED. No chat service
 * is reached: the unread count is 0 and showConversations only records that it was asked for.
 */
public class Freshchat {

	public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated";

	/** How often the conversation screen was asked for. */
	public static int conversationsShown;

	private static Freshchat instance;

	private final Context context;
	private FreshchatConfig config;
	private FreshchatUser user = new FreshchatUser();
	private final Map<String, String> userProperties = new HashMap<>();
	private FreshchatNotificationConfig notificationConfig;
	private String externalId;
	private String restoreId;
	private String pushToken;

	private Freshchat(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized Freshchat getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new Freshchat(context);
		}
		return instance;
	}

	/**
	 * Only counts the call in this stub; the real SDK opens the conversation screen.
	 */
	public static void showConversations(Context context) {
		conversationsShown++;
	}

	public void init(FreshchatConfig config) {
		this.config = config;
	}

	public FreshchatUser getUser() {
		return user;
	}

	public Freshchat setUser(FreshchatUser user) throws MethodNotAllowedException {
		this.user = user;
		return this;
	}

	/** Identifies the user by the app's id and restore id; without a restore id one is created and announced. */
	public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
		this.externalId = externalId;
		this.restoreId = restoreId;
		if (restoreId != null) {
			user.restoreId = restoreId;
		} else {
			new Handler(Looper.getMainLooper()).post(() -> {
				user.restoreId = UUID.randomUUID().toString();
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED));
			});
		}
	}

	public void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
		userProperties.putAll(properties);
	}

	/** The external id and restore id the user was last identified with. */
	public String getExternalId() {
		return externalId;
	}

	public String getRestoreId() {
		return restoreId;
	}

	public Map<String, String> getUserProperties() {
		return userProperties;
	}

	public Freshchat setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
		this.notificationConfig = notificationConfig;
		return this;
	}

	public void setPushRegistrationToken(String token) {
		pushToken = token;
	}

	/**
	 * Answers synchronously with 0 in this stub, where the real SDK fetches the count from its
	 * service.
	 */
	public void getUnreadCountAsync(UnreadCountCallback callback) {
		callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, 0);
	}
}
