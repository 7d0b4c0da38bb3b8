/*
 * Carries one order's data for Gson. Every field has @Expose, so a Gson that only writes exposed
 * fields still writes all of them. Each field's @SerializedName sets the JSON key. The ten
 * extra-service flags start as "no" and have setters. All other fields are assigned directly.
 */
package app.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A new order as the order form fills it; Serializable so it travels as the "newOrder" extra.
 */
public class Order implements Serializable {

	@Expose
	@SerializedName("email")
	public String email;
	@Expose
	@SerializedName("amount")
	public double amount;
	/**
	 * An int, so an order whose id is never set goes out as 0, not null.
	 */
	@Expose
	@SerializedName("orderId")
	public int orderId;
	@Expose
	@SerializedName("serviceName")
	public String serviceName;
	@Expose
	@SerializedName("backgroundType")
	public String backgroundType;
	@Expose
	@SerializedName("imageSize")
	public String imageSize;
	/**
	 * Width and height are Strings, so they go out as JSON strings, not numbers.
	 */
	@Expose
	@SerializedName("width")
	public String width;
	@Expose
	@SerializedName("height")
	public String height;
	@Expose
	@SerializedName("imageQuantity")
	public int imageQuantity;
	/**
	 * The JSON key is "dropBox", not the field name. Renaming the field leaves the key unchanged,
	 * but editing the annotation changes what the server receives.
	 */
	@Expose
	@SerializedName("dropBox")
	public String downloadLink;
	@Expose
	@SerializedName("orderDescription")
	public String orderDescription;
	/**
	 * Each service flag starts as the string "no", so a flag whose setter is never called is still
	 * written as "no".
	 */
	@Expose
	@SerializedName("shadow")
	public String dropShadow = "no";
	@Expose
	@SerializedName("colorCorrection")
	public String colorCorrection = "no";
	@Expose
	@SerializedName("addLogo")
	public String addLogo = "no";
	@Expose
	@SerializedName("basicEnhance")
	public String basicEnhancement = "no";
	@Expose
	@SerializedName("dustRemoval")
	public String dustRemoval = "no";
	@Expose
	@SerializedName("hairBgRemoval")
	public String hairBgRemoval = "no";
	@Expose
	@SerializedName("mirror")
	public String mirrorReflection = "no";
	@Expose
	@SerializedName("objRemoval")
	public String objectRemoval = "no";
	@Expose
	@SerializedName("removeLogo")
	public String removeLogo = "no";
	@Expose
	@SerializedName("warping")
	public String warpingProduct = "no";

	/**
	 * The flag setters store the given string as it is, with no check that it is "yes" or "no".
	 */
	public void setDropShadow(String dropShadow) {
		this.dropShadow = dropShadow;
	}

	public void setColorCorrection(String colorCorrection) {
		this.colorCorrection = colorCorrection;
	}

	public void setAddLogo(String addLogo) {
		this.addLogo = addLogo;
	}

	public void setBasicEnhancement(String basicEnhancement) {
		this.basicEnhancement = basicEnhancement;
	}

	public void setDustRemoval(String dustRemoval) {
		this.dustRemoval = dustRemoval;
	}

	public void setHairBgRemoval(String hairBgRemoval) {
		this.hairBgRemoval = hairBgRemoval;
	}

	public void setMirrorReflection(String mirrorReflection) {
		this.mirrorReflection = mirrorReflection;
	}

	public void setObjectRemoval(String objectRemoval) {
		this.objectRemoval = objectRemoval;
	}

	public void setRemoveLogo(String removeLogo) {
		this.removeLogo = removeLogo;
	}

	public void setWarpingProduct(String warpingProduct) {
		this.warpingProduct = warpingProduct;
	}
}
