package com.selrelin.moaicitysdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A store of a game: its code and its products in the order they were added. fillResource takes
 * the name from the string "store_name_" + code.
 */
public class ExtStoreVO {

	private String gameKey;
	private String storeCode;
	private String storeKey;
	private final List<ExtProductVO> products = new ArrayList<ExtProductVO>();
	private String name;

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public void setStoreKey(String storeKey) {
		this.storeKey = storeKey;
	}

	public void addProduct(ExtProductVO product) {
		products.add(product);
	}

	public List<ExtProductVO> getProducts() {
		return products;
	}

	public String getName() {
		return name;
	}

	public void fillResource(Context context) {
		name = context.getString(MoaiCitySdkUtils.getResId(context, "store_name_" + storeCode, "string"));
	}
}
