/*
 * Gson model for order totals by state, plus a status and a message.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCountResponse {
	@Expose
	@SerializedName("status")
	public String status;
	/**
	 * The counts are boxed Integers, so a key missing from the JSON leaves its field null rather
	 * than 0.
	 */
	@Expose
	@SerializedName("completedOrder")
	public Integer completedOrder;
	@Expose
	@SerializedName("pendingOrder")
	public Integer pendingOrder;
	@Expose
	@SerializedName("totalOrder")
	public Integer totalOrder;

	@Expose
	@SerializedName("canceledOrder")
	public Integer canceledOrder;
	@Expose
	@SerializedName("message")
	public String message;

}
