package com.selrelin.moaicitysdk;

import android.content.Context;

/**
 * An achievement: reached when its count comes to requireCount, paying point game points.
 * fillResource takes the name, description and icon from the resources "achievement_name_",
 * "achievement_desp_" and "achievement_icon_" + code; an achievement without an icon shows none.
 */
public class ExtAchievementVO {

	private String achievementCode;
	private String gameKey;
	private Long order;
	private Long point;
	private Long requireCount;
	private String name;
	private String description;
	private int iconResId;

	public String getAchievementCode() {
		return achievementCode;
	}

	public void setAchievementCode(String achievementCode) {
		this.achievementCode = achievementCode;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public void setOrder(Long order) {
		this.order = order;
	}

	/** The reward in game points. */
	public Long getPoint() {
		return point;
	}

	public void setPoint(Long point) {
		this.point = point;
	}

	public Long getRequireCount() {
		return requireCount;
	}

	public void setRequireCount(Long requireCount) {
		this.requireCount = requireCount;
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
		name = context.getString(MoaiCitySdkUtils.getResId(context, "achievement_name_" + achievementCode, "string"));
		description = context.getString(MoaiCitySdkUtils.getResId(context, "achievement_desp_" + achievementCode, "string"));
		iconResId = MoaiCitySdkUtils.getResId(context, "achievement_icon_" + achievementCode, "drawable");
	}
}
