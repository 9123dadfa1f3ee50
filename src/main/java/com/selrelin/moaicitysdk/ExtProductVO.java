package com.selrelin.moaicitysdk;

import android.content.Context;

/**
 * A product of a store, bought with game points ("point") or MoaiCity points ("moaiPoint").
 * "01"/"00" flags mean yes/no. fillResource takes the name, description and icon from the
 * resources "product_name_", "product_desp_" and "product_icon_" + code; a product without them
 * gets the default name and icon.
 */
public class ExtProductVO {

	/** The display type of products the store lists. */
	static final String DISPLAY_TYPE_LISTED = "01";

	private String productCode;
	private Long order;
	private Long count;
	private String reqProductKey;
	private String displayType;
	private String isBuyable;
	private Long point;
	private Long moaiPoint;
	private String isSellable;
	private Long sellPoint;
	private String productKey;
	private String gameKey;
	private String storeKey;
	private String name;
	private String description;
	private int iconResId;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setOrder(Long order) {
		this.order = order;
	}

	/** Units one purchase gives. */
	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public void setReqProductKey(String reqProductKey) {
		this.reqProductKey = reqProductKey;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public void setIsBuyable(String isBuyable) {
		this.isBuyable = isBuyable;
	}

	/** The price in game points. */
	public Long getPoint() {
		return point;
	}

	public void setPoint(Long point) {
		this.point = point;
	}

	public void setMoaiPoint(Long moaiPoint) {
		this.moaiPoint = moaiPoint;
	}

	public void setIsSellable(String isSellable) {
		this.isSellable = isSellable;
	}

	public void setSellPoint(Long sellPoint) {
		this.sellPoint = sellPoint;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public void setStoreKey(String storeKey) {
		this.storeKey = storeKey;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void fillResource(Context context) {
		int nameId = MoaiCitySdkUtils.getResId(context, "product_name_" + productCode, "string");
		name = context.getString(nameId != 0 ? nameId : R.string.moaicity_product_name_default);
		int despId = MoaiCitySdkUtils.getResId(context, "product_desp_" + productCode, "string");
		description = despId != 0 ? context.getString(despId) : "";
		int iconId = MoaiCitySdkUtils.getResId(context, "product_icon_" + productCode, "drawable");
		iconResId = iconId != 0 ? iconId : R.drawable.product_icon_default;
	}
}
