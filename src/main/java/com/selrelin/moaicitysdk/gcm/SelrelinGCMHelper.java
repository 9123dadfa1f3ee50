/*
 * Registers the device with GCM at most once per process, skipping registration when a
 * registration id is already stored. A resend is also available that always registers.
 */
package com.selrelin.moaicitysdk.gcm;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.selrelin.common.utils.LogUtils;

public class SelrelinGCMHelper {
	static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	private static final String TAG = SelrelinGCMHelper.class.getSimpleName();
	/**
	 * Set only after both checks pass, so if a check throws, a later init call tries again.
	 */
	private static boolean mIsInit = false;
	
	public static void init(Context context){
		if(mIsInit == false){
			GCMRegistrar.checkDevice(context);
			GCMRegistrar.checkManifest(context);
			final String regId = GCMRegistrar.getRegistrationId(context);
			// An empty id means no registration is stored yet.
			if (regId.equals("")) {
				GCMRegistrar.register(context, SENDER_ID);
				LogUtils.d(TAG, "Registered new GCM");
			} else {
				LogUtils.d(TAG, "GCM Already registered, Registration ID: %s", regId);
			}
			mIsInit = true;
		}
	}
	
	public static void resendRegIntent(Context context){
		// Registers again, whatever mIsInit or the stored id say.
		GCMRegistrar.register(context, SENDER_ID);
	}
}
