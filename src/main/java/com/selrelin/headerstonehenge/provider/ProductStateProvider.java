/*
 * Gives the SDK a map from product code to visibility. The helper supplies the codes. The unlock
 * state read through BillingUtils chooses which loop fills the map, and in both loops each code is
 * set to VISIBLE.
 */
package com.selrelin.headerstonehenge.provider;

import android.content.Context;

import com.selrelin.common.utils.BillingUtils;
import com.selrelin.headerstonehenge.MoaiCitySdkHelper;
import com.selrelin.moaicitysdk.MoaiCitySDK;

import java.util.HashMap;
import java.util.Map;

public class ProductStateProvider implements MoaiCitySDK.ProductVisibilityProvider {
	/**
	 * Sized from the static code list. One map is kept and returned on every call, so entries from
	 * earlier calls stay in it.
	 */
	Map<String, MoaiCitySDK.PRODUCT_VISIBILITY> mVisibilityMap =
			new HashMap<String, MoaiCitySDK.PRODUCT_VISIBILITY>(MoaiCitySdkHelper.ALL_PRODUCT_CODES.length);

	Context applicationContext;
	
	public ProductStateProvider(Context context) {
		this.applicationContext = context;
	}
	
	@Override
	public Map<String, MoaiCitySDK.PRODUCT_VISIBILITY> buildProductVisibility() {
		// Read on every build, so codes the helper adds later are also included.
		String[] productCodes = MoaiCitySdkHelper.getInstance().getAllProductCodes();
		if(BillingUtils.isUnlock(applicationContext)){
			for(int i = 0; i < productCodes.length; i++){
				mVisibilityMap.put(
						productCodes[i], 
						MoaiCitySDK.PRODUCT_VISIBILITY.VISIBLE);
			}
		}else{
			for(int i = 0; i < productCodes.length; i++){
				mVisibilityMap.put(
						productCodes[i], 
						MoaiCitySDK.PRODUCT_VISIBILITY.VISIBLE);
			}
		}
		// The caller receives the live field, not a copy.
		return mVisibilityMap;
	}

}
