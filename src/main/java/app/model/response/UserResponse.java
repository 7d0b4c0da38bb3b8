/*
 * Gson model for a user profile reply; its UserDetails is also built by hand and saved through
 * PrefsManager to store or blank the signed-in user.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {
	@Expose
	@SerializedName("status")
	public String status;
	@Expose
	@SerializedName("message")
	public String message;
	@Expose
	@SerializedName("userDetails")
	public UserDetails userDetails;

	public static class UserDetails {
		@Expose
		@SerializedName("fullName")
		public String fullName;
		@Expose
		@SerializedName("email")
		public String email;
		@Expose
		@SerializedName("referralCode")
		public String referralCode;
	}
}
