/*
 * Gson model for a list of orders, each a flat record of the chosen service, image options, price
 * and state. Both classes are Serializable, so an Order can travel as an Intent extra, as
 * RecyclerClickListener does under the key singleOrder.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrdersResponse implements Serializable {

	@Expose
	@SerializedName("status")
	public String status;
	@Expose
	@SerializedName("message")
	public String message;
	@Expose
	@SerializedName("orders")
	public List<Order> orders = null;

	public static class Order implements Serializable {
		@Expose
		@SerializedName("orderId")
		public String orderId;
		@Expose
		@SerializedName("serviceName")
		public String serviceName;
		/**
		 * Quantity, sizes, option flags and price all arrive as strings, so any numeric use has to
		 * parse them first.
		 */
		@Expose
		@SerializedName("imageQuantity")
		public String imageQuantity;
		@Expose
		@SerializedName("backgroundType")
		public String backgroundType;
		@Expose
		@SerializedName("width")
		public String width;
		@Expose
		@SerializedName("height")
		public String height;
		@Expose
		@SerializedName("shadow")
		public String shadow;
		@Expose
		@SerializedName("mirror")
		public String mirror;
		@Expose
		@SerializedName("addLogo")
		public String addLogo;
		@Expose
		@SerializedName("removeLogo")
		public String removeLogo;
		@Expose
		@SerializedName("warping")
		public String warping;
		@Expose
		@SerializedName("colorCorrection")
		public String colorCorrection;
		@Expose
		@SerializedName("objRemoval")
		public String objRemoval;
		@Expose
		@SerializedName("hairBgRemoval")
		public String hairBgRemoval;
		@Expose
		@SerializedName("dustRemoval")
		public String dustRemoval;
		@Expose
		@SerializedName("basicEnhance")
		public String basicEnhance;
		/**
		 * Typed as Object, so Gson fills it with whatever JSON shape comes back, such as a string,
		 * a number or a map.
		 */
		@Expose
		@SerializedName("orderDescription")
		public Object orderDescription;
		@Expose
		@SerializedName("price")
		public String price;
		@Expose
		@SerializedName("status")
		public String status;
		@Expose
		@SerializedName("dropBox")
		public String dropBox;

		/**
		 * These getters read the same values as the public fields.
		 */
		public String getOrderId() {
			return orderId;
		}

		public String getPrice() {
			return price;
		}

		public String getServiceName() {
			return serviceName;
		}
	}

}
