/*
 * Request for one heart rate record by id. MonitorServer matches it on id and businessId.
 */
package com.daltalix.record.heartrate.entity;

import com.daltalix.record.common.entity.MonitorBaseRequest;

public class HeratraterSingleRecordReq extends MonitorBaseRequest {
	private static final long serialVersionUID = -4410857362918450726L;
	private Integer id;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	
}
