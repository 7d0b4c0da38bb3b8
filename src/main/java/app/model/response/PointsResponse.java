/*
 * Gson model for a user's point balance, with a status and a message.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsResponse {

	@Expose
	@SerializedName("status")
	public String status;
	@Expose
	@SerializedName("message")
	public String message;
	/**
	 * A primitive long, so a missing points key leaves 0.
	 */
	@Expose
	@SerializedName("points")
	public long points;

}
