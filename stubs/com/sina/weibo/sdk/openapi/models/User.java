// Plain stand-in for the outside Weibo SDK, which is not served by any registry.
// A Weibo user as read from the user API's JSON text.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
	public String id;
	public String screen_name;
	public String avatar_large;

	/** Returns null when the text is not a JSON object. */
	public static User parse(String jsonText) {
		try {
			JSONObject json = new JSONObject(jsonText);
			User user = new User();
			user.id = json.optString("idstr", json.optString("id"));
			user.screen_name = json.optString("screen_name");
			user.avatar_large = json.optString("avatar_large");
			return user;
		} catch (JSONException e) {
			return null;
		}
	}
}
