/*
 * Holds one listed game as five final fields set once by the constructor and read through getters.
 * It is Parcelable so it can be handed between components: writeToParcel writes the fields in a
 * fixed order and CREATOR rebuilds an equal object by reading them back in that same order.
 */
package com.selrelin.moaicitysdk.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Another game of the maker, as the MoaiCity server lists it: its package, name, whether it is
 * promoted, its promotion image and the store URI that opens it.
 */
public class ExtGameVO implements Parcelable {

	private final String packageName;
	private final String gameName;
	private final boolean promotion;
	private final String promotionURL;
	private final String clientIntentUri;

	public ExtGameVO(String packageName, String gameName, boolean promotion, String promotionURL,
			String clientIntentUri) {
		this.packageName = packageName;
		this.gameName = gameName;
		this.promotion = promotion;
		this.promotionURL = promotionURL;
		this.clientIntentUri = clientIntentUri;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getGameName() {
		return gameName;
	}

	public boolean isPromotion() {
		return promotion;
	}

	public String getPromotionURL() {
		return promotionURL;
	}

	public String getClientIntentUri() {
		return clientIntentUri;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
		dest.writeString(gameName);
		// The flag is written as an int, 1 for true and 0 for false; createFromParcel treats only
		// 1 as true.
		dest.writeInt(promotion ? 1 : 0);
		dest.writeString(promotionURL);
		dest.writeString(clientIntentUri);
	}

	public static final Parcelable.Creator<ExtGameVO> CREATOR = new Parcelable.Creator<ExtGameVO>() {
		@Override
		public ExtGameVO createFromParcel(Parcel source) {
			// Java evaluates arguments left to right, so the four strings are read in the order
			// writeToParcel wrote them; changing the order on either side shifts every field into
			// the wrong place.
			return new ExtGameVO(source.readString(), source.readString(), source.readInt() == 1,
					source.readString(), source.readString());
		}

		@Override
		public ExtGameVO[] newArray(int size) {
			return new ExtGameVO[size];
		}
	};
}
