package com.selrelin.moaicitysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.selrelin.moaicitysdk.gcm.SelrelinGCMHelper;
import com.selrelin.moaicitysdk.vo.PointEventVO;
import com.selrelin.moaicitysdk.vo.UserItemVO;
import com.selrelin.moaicitysdk.vo.UserPointVO;
import com.selrelin.moaicitysdk.vo.UserVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The MoaiCity service as the game sees it: the player's game points, once-only point events,
 * owned items, achievements and sign-in, all kept on this device, and the store, product and
 * achievement screens built from the game's catalogue (its MoaiCitySdkHelper).
 */
public class MoaiCitySDK {

	/**
	 * Tells the store which products to list.
	 */
	public static interface ProductVisibilityProvider {
		Map<String, PRODUCT_VISIBILITY> buildProductVisibility();
	}

	public enum PRODUCT_VISIBILITY {
		VISIBLE
	}

	private static final String PREFS_NAME = "moaicity_sdk";
	private static final String KEY_POINT = "point";
	private static final String KEY_LOGIN = "login";
	private static final String KEY_POINT_EVENT = "point_event_";
	private static final String KEY_ITEM_COUNT = "item_count_";
	private static final String KEY_ACHIEVEMENT_COUNT = "achievement_count_";
	private static final String KEY_ACHIEVEMENT_REACH = "achievement_reach_";

	private static SharedPreferences sPrefs;
	private static ProductVisibilityProvider sProductVisibilityProvider;

	/**
	 * Finds the game's catalogue, the class MoaiCitySdkHelper in the app's package, fills its
	 * resources, opens the player's state and starts push registration. Every screen calls it.
	 */
	public static void init(Context context) {
		Context appContext = context.getApplicationContext();
		if (MoaiCitySdkUtils.sHelper == null) {
			String helperClass = appContext.getPackageName() + ".MoaiCitySdkHelper";
			try {
				MoaiCitySdkUtils.sHelper = (MoaiCitySdkHelperIntf) Class.forName(helperClass)
						.getMethod("getInstance").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("no catalogue " + helperClass, e);
			}
		}
		MoaiCitySdkUtils.sHelper.init(appContext);
		sPrefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SelrelinGCMHelper.init(appContext);
	}

	public static void setProductVisibilityProvider(ProductVisibilityProvider provider) {
		sProductVisibilityProvider = provider;
	}

	// points ======================================================================

	public static UserPointVO getUserPoint() {
		return new UserPointVO(sPrefs.getLong(KEY_POINT, 0));
	}

	/**
	 * Pays the point event's points once. Returns true only when it paid now; an unknown event or
	 * one already paid pays nothing.
	 */
	public static boolean addPoint(Context context, String pointEventCode) {
		PointEventVO pointEvent = MoaiCitySdkUtils.sHelper.getPointEvent(pointEventCode);
		if (pointEvent == null || isPointEventOccur(pointEventCode)) {
			return false;
		}
		sPrefs.edit()
				.putLong(KEY_POINT, getUserPoint().getPoint() + pointEvent.getPoint())
				.putBoolean(KEY_POINT_EVENT + pointEventCode, true)
				.apply();
		return true;
	}

	public static boolean isPointEventOccur(String pointEventCode) {
		return sPrefs.getBoolean(KEY_POINT_EVENT + pointEventCode, false);
	}

	// items =======================================================================

	/**
	 * Buys the product with game points. A balance below the price buys nothing and returns false.
	 */
	public static boolean buy(Context context, String productCode) {
		ExtProductVO product = MoaiCitySdkUtils.sHelper.getProduct(productCode);
		long point = getUserPoint().getPoint();
		if (point < product.getPoint()) {
			return false;
		}
		sPrefs.edit()
				.putLong(KEY_POINT, point - product.getPoint())
				.putLong(KEY_ITEM_COUNT + productCode, getUserItemCount(productCode) + product.getCount())
				.apply();
		return true;
	}

	public static long getUserItemCount(String productCode) {
		return sPrefs.getLong(KEY_ITEM_COUNT + productCode, 0);
	}

	/**
	 * The owned items of the product; empty when none.
	 */
	public static List<UserItemVO> getUserItems(String productCode) {
		List<UserItemVO> items = new ArrayList<UserItemVO>();
		long count = getUserItemCount(productCode);
		if (count > 0) {
			items.add(new UserItemVO(productCode, count));
		}
		return items;
	}

	public static List<UserItemVO> getUserItems() {
		List<UserItemVO> items = new ArrayList<UserItemVO>();
		for (String productCode : MoaiCitySdkUtils.sHelper.getAllProductCodes()) {
			items.addAll(getUserItems(productCode));
		}
		return items;
	}

	// achievements ================================================================

	public static long getAchievementReachCount(String achievementCode) {
		return sPrefs.getLong(KEY_ACHIEVEMENT_COUNT + achievementCode, 0);
	}

	/**
	 * Keeps the achievement's count; a count at or above its required count reaches it.
	 */
	public static void setUserAchievement(Context context, String achievementCode, long count) {
		sPrefs.edit().putLong(KEY_ACHIEVEMENT_COUNT + achievementCode, count).apply();
		if (count >= MoaiCitySdkUtils.sHelper.getAchievement(achievementCode).getRequireCount()) {
			reachAchievement(context, achievementCode);
		}
	}

	public static boolean isReach(String achievementCode) {
		return sPrefs.getBoolean(KEY_ACHIEVEMENT_REACH + achievementCode, false);
	}

	/**
	 * Reaches the achievement once: its reward is added to the points and a toast tells so.
	 */
	public static void reachAchievement(Context context, String achievementCode) {
		if (isReach(achievementCode)) {
			return;
		}
		ExtAchievementVO achievement = MoaiCitySdkUtils.sHelper.getAchievement(achievementCode);
		sPrefs.edit()
				.putBoolean(KEY_ACHIEVEMENT_REACH + achievementCode, true)
				.putLong(KEY_POINT, getUserPoint().getPoint() + achievement.getPoint())
				.apply();
		Toast.makeText(context, context.getString(R.string.moaicity_toast_achievement_success,
				achievement.getName(), achievement.getPoint()), Toast.LENGTH_SHORT).show();
	}

	public static List<String> getReachAchievementCodes() {
		List<String> codes = new ArrayList<String>();
		for (String achievementCode : MoaiCitySdkUtils.sHelper.getAllAchievementCodes()) {
			if (isReach(achievementCode)) {
				codes.add(achievementCode);
			}
		}
		return codes;
	}

	// account =====================================================================

	public static UserVO getUser() {
		return new UserVO(sPrefs.getBoolean(KEY_LOGIN, false));
	}

	/** Called by the sign-in screen when the player signed in. */
	static void signIn() {
		sPrefs.edit().putBoolean(KEY_LOGIN, true).apply();
	}

	/**
	 * Opens the sign-in screen; it returns to the activity's onActivityResult with requestCode.
	 */
	public static void startAuthenticate(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, MoaiCityAccountActivity.class), requestCode);
	}

	/**
	 * Opens the MoaiCity hub; it returns to the activity's onActivityResult with requestCode.
	 */
	public static void startMoaiCity(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, MoaiCityAccountActivity.class), requestCode);
	}

	// screens =====================================================================

	/**
	 * Lists the products of the given stores, with their prices; a tap buys one. Only products of
	 * display type "01" are listed, and of those only what the registered provider marks visible.
	 */
	public static void showStore(final Activity activity, String[] storeCodes) {
		Map<String, PRODUCT_VISIBILITY> visibility = sProductVisibilityProvider == null ? null
				: sProductVisibilityProvider.buildProductVisibility();
		final List<ExtProductVO> products = new ArrayList<ExtProductVO>();
		StringBuilder storeNames = new StringBuilder();
		for (String storeCode : storeCodes) {
			ExtStoreVO store = MoaiCitySdkUtils.sHelper.getStore(storeCode);
			storeNames.append(storeNames.length() == 0 ? "" : ", ").append(store.getName());
			for (ExtProductVO product : store.getProducts()) {
				if (ExtProductVO.DISPLAY_TYPE_LISTED.equals(product.getDisplayType())
						&& (visibility == null || visibility.get(product.getProductCode()) == PRODUCT_VISIBILITY.VISIBLE)) {
					products.add(product);
				}
			}
		}
		String[] labels = new String[products.size()];
		int[] icons = new int[products.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = products.get(i).getName() + "  " + products.get(i).getPoint();
			icons[i] = products.get(i).getIconResId();
		}
		String title = activity.getString(R.string.moaicity_store_title, storeNames, getUserPoint().getPoint());
		showList(activity, title, labels, icons, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				buyAndTell(activity, products.get(which));
			}
		});
	}

	/**
	 * Shows one product with its description and price, and a button that buys it.
	 */
	public static void showProduct(final Activity activity, String productCode) {
		final ExtProductVO product = MoaiCitySdkUtils.sHelper.getProduct(productCode);
		new AlertDialog.Builder(activity)
				.setIcon(product.getIconResId())
				.setTitle(product.getName() + "  " + product.getPoint())
				.setMessage(product.getDescription())
				.setPositiveButton(R.string.moaicity_buy_title, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						buyAndTell(activity, product);
					}
				})
				.setNegativeButton(R.string.moaicity_store_exit_button, null)
				.show();
	}

	/**
	 * Lists the achievements in catalogue order with their progress.
	 */
	public static void showAchievement(Activity activity) {
		ExtAchievementVO[] achievements = MoaiCitySdkUtils.sHelper.getAllAchievements();
		String[] labels = new String[achievements.length];
		int[] icons = new int[achievements.length];
		for (int i = 0; i < achievements.length; i++) {
			ExtAchievementVO achievement = achievements[i];
			String code = achievement.getAchievementCode();
			String progress = isReach(code) ? "\u2713"
					: getAchievementReachCount(code) + "/" + achievement.getRequireCount();
			labels[i] = achievement.getName() + "  " + progress + "\n" + achievement.getDescription();
			icons[i] = achievement.getIconResId();
		}
		String title = activity.getString(R.string.moaicity_achievement_title,
				getReachAchievementCodes().size(), achievements.length);
		showList(activity, title, labels, icons, null);
	}

	/**
	 * Welcomes a signed-in player back, or asks a guest to sign in.
	 */
	public static void showWelcomeToast(Activity activity, int durationMillis) {
		int text = getUser().isLogin() ? R.string.moaicity_toast_welcome_back : R.string.moaicity_join_tip;
		Toast.makeText(activity, text, durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	private static void buyAndTell(Activity activity, ExtProductVO product) {
		if (buy(activity, product.getProductCode())) {
			Toast.makeText(activity, activity.getString(R.string.moaicity_product_got, product.getName()),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, R.string.moaicity_no_gamepoint_msg, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A list dialog whose rows show an icon (0 for none) before their text.
	 */
	private static void showList(Activity activity, String title, String[] labels, final int[] icons,
			DialogInterface.OnClickListener listener) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item,
				android.R.id.text1, labels) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
				view.setCompoundDrawablePadding(view.getPaddingLeft());
				return view;
			}
		};
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setAdapter(adapter, listener)
				.setNegativeButton(R.string.moaicity_store_exit_button, null)
				.show();
	}
}
