/*
 * Real-time upload request that adds a HeartrateRecord, bound from the JSON data key, to the
 * common device and operation fields.
 */
package com.daltalix.record.heartrate.entity;

import com.daltalix.record.common.entity.RealTimeBaseRequset;

public class RealtimeUploadHeartrateReq extends RealTimeBaseRequset {
	private static final long serialVersionUID = -6175182044754719616L;
	private HeartrateRecord data;
	public HeartrateRecord getData() {
		return data;
	}
	public void setData(HeartrateRecord data) {
		this.data = data;
	}
	
}
