/*
 * Serializable bean carrying the common fields of a request: device serial number, device MAC,
 * user id, a numeric business id and a sign string, each with a plain getter and setter. Because
 * businessId is a boxed Long, an unset value reads as null rather than zero.
 */
package com.daltalix.record.common.entity;

import java.io.Serializable;

public class MonitorBaseRequest implements Serializable{
	private static final long serialVersionUID = -7980620070481056751L;
	private String seriesNumber;	//设备序列号
	private String deviceMac;		//设备mac地址
	private String openUserId;		//用户id
	private Long businessId;		//商户id
	private String sign;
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
	public Long getBusinessId() {
		return businessId;
	}
	public void setBusinessId(Long businessId) {
		this.businessId = businessId;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getOpenUserId() {
		return openUserId;
	}
	public void setOpenUserId(String openUserId) {
		this.openUserId = openUserId;
	}
	
}
