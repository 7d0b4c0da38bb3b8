/*
 * Gson model for a list of point requests, each pairing a user email, a point amount and a status.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestsResponse {

	@Expose
	@SerializedName("status")
	public String status;
	@Expose
	@SerializedName("message")
	public String message;
	@Expose
	@SerializedName("requests")
	public List<PointsRequest> requests = null;

	public static class PointsRequest {

		@Expose
		@SerializedName("userEmail")
		public String userEmail;
		@Expose
		@SerializedName("points")
		public Integer points;
		@Expose
		@SerializedName("status")
		public String status;

	}
}
