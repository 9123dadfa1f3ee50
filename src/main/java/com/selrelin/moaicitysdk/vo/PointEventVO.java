/*
 * Mutable holder of one point event, filled through its setters. MoaiCitySDK.addPoint looks it up
 * by code and adds getPoint to the stored balance once for each event code.
 */
package com.selrelin.moaicitysdk.vo;

/**
 * A point event: type "00" pays point game points once per player.
 */
public class PointEventVO {

	private String eventNote;
	private String gameKey;
	private Long maxPoint;
	private Long minPoint;
	/**
	 * Boxed, and addPoint adds it to a long, so a catalogue entry whose point was never set cannot
	 * be paid.
	 */
	private Long point;
	private String pointEventCode;
	private String pointEventKey;
	private String pointEventType;

	public void setEventNote(String eventNote) {
		this.eventNote = eventNote;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public void setMaxPoint(Long maxPoint) {
		this.maxPoint = maxPoint;
	}

	public void setMinPoint(Long minPoint) {
		this.minPoint = minPoint;
	}

	public Long getPoint() {
		return point;
	}

	public void setPoint(Long point) {
		this.point = point;
	}

	public String getPointEventCode() {
		return pointEventCode;
	}

	public void setPointEventCode(String pointEventCode) {
		this.pointEventCode = pointEventCode;
	}

	public void setPointEventKey(String pointEventKey) {
		this.pointEventKey = pointEventKey;
	}

	public void setPointEventType(String pointEventType) {
		this.pointEventType = pointEventType;
	}
}
