/*
 * Request for one ECG record by id. MonitorServer answers only when both id and businessId match.
 */
package com.daltalix.record.ecg.entity;

import com.daltalix.record.common.entity.MonitorBaseRequest;

public class EcgSingleRecordReq extends MonitorBaseRequest {
	private static final long serialVersionUID = 5281937460183725514L;
	private Integer id;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	
}
