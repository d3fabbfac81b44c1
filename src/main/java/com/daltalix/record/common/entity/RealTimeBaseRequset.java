/*
 * Serializable bean for real-time uploads, holding device serial number, device MAC, user id, a
 * data type and an operation type, each with a plain getter and setter.
 */
package com.daltalix.record.common.entity;

import java.io.Serializable;

public class RealTimeBaseRequset implements Serializable {
	private static final long serialVersionUID = -6008794720850287370L;
	private String seriesNumber;	//设备序列号
	private String deviceMac;		//设备mac地址
	private String openUserId;		//用户id
	/**
	 * RealtimeHeartrate reads this key straight from the raw JSON before binding, and accepts only
	 * the exact value heartRate.
	 */
	private String dataType;		//数据类型(heartRate)
	/**
	 * RealtimeHeartrate rejects blank values, then accepts only start, add, stop and reset,
	 * matched exactly and case-sensitively.
	 */
	private String operatorType;		//操作类型	
	public String getSeriesNumber() {
		return seriesNumber;
	}
	public void setSeriesNumber(String seriesNumber) {
		this.seriesNumber = seriesNumber;
	}
	public String getDeviceMac() {
		return deviceMac;
	}
	public void setDeviceMac(String deviceMac) {
		this.deviceMac = deviceMac;
	}
	public String getOpenUserId() {
		return openUserId;
	}
	public void setOpenUserId(String openUserId) {
		this.openUserId = openUserId;
	}
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public String getOperatorType() {
		return operatorType;
	}
	public void setOperatorType(String operatorType) {
		this.operatorType = operatorType;
	}
	
}
