/*
 * Request for one heart rate report by id. MonitorServer matches it on id and businessId.
 */
package com.daltalix.record.heartrate.entity;

import com.daltalix.record.common.entity.MonitorBaseRequest;

public class HeratrateReportQueryReq extends MonitorBaseRequest {
	private static final long serialVersionUID = 1863059472813906245L;
	private Integer id;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	
}
