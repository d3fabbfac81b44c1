/*
 * Paged query for fetal heart rate records. MonitorServer.page treats a pageNum below 1 as page 1
 * and keeps only records whose createTime is at or after this createTime.
 */
package com.daltalix.record.heartrate.entity;

import com.daltalix.record.common.entity.MonitorBaseRequest;

public class HeartrateRecordQueryReq extends MonitorBaseRequest {
	private static final long serialVersionUID = 7719302846152093847L;
	private Integer pageNum;
	private Integer pageSize;
	/**
	 * A null createTime reads as 0 in MonitorServer.page, so it applies no time limit.
	 */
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
