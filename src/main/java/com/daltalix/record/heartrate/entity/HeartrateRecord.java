/*
 * Serializable payload of one real-time fetal upload: a fetal-move time string, arrays of
 * heart-rate and uterus readings, and an alarm value.
 */
package com.daltalix.record.heartrate.entity;

import java.io.Serializable;

public class HeartrateRecord implements Serializable {
	private static final long serialVersionUID = -7429344829430264789L;
	/**
	 * Expected as minutes and seconds separated by a colon; RealtimeHeartrate.add turns, for
	 * example, 3:20 into 3*60+20 = 200 seconds.
	 */
	private String fetalMove;
	private Integer[] heartRate;
	private Integer[] uterus;
	private Integer alarm;
	public String getFetalMove() {
		return fetalMove;
	}
	public void setFetalMove(String fetalMove) {
		this.fetalMove = fetalMove;
	}
	public Integer[] getHeartRate() {
		return heartRate;
	}
	public void setHeartRate(Integer[] heartRate) {
		this.heartRate = heartRate;
	}
	public Integer[] getUterus() {
		return uterus;
	}
	public void setUterus(Integer[] uterus) {
		this.uterus = uterus;
	}
	public Integer getAlarm() {
		return alarm;
	}
	public void setAlarm(Integer alarm) {
		this.alarm = alarm;
	}
	
}
