/*
 * Gson model for a reply that holds only a status string and a message.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

	@Expose
	@SerializedName("status")
	public String status;
	@Expose
	@SerializedName("message")
	public String message;
}
