/*
 * Paged query for ECG records, signed through its MonitorBaseRequest fields. MonitorServer.page
 * reads pageNum, pageSize and createTime by key and returns matching records newest first.
 */
package com.daltalix.record.ecg.entity;

import com.daltalix.record.common.entity.MonitorBaseRequest;

public class EcgRecordQueryReq extends MonitorBaseRequest {
	private static final long serialVersionUID = -2947185630471829031L;
	private Integer pageNum;
	/**
	 * MonitorServer.page reads a null pageSize as 0, which gives an empty list with a correct
	 * total.
	 */
	private Integer pageSize;
	private Long createTime;
	public Integer getPageNum() {
		return pageNum;
	}
	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	
}
