/*
 * JUnit examples calling two fetal-rate endpoints: a paged query filtered by business id, user id
 * and a creation time, and a single-record lookup by id. Each test sets the request fields, builds
 * the sign through BaseVerify before storing it on the request, converts the request with fastjson
 * and POSTs it under Const.monitorUrl(). Neither test checks the content of the reply; each
 * asserts only that it is non-null and logs it.
 */
package com.daltalix.record.heartrate.example;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltalix.record.heartrate.entity.HeartrateRecordQueryReq;
import com.daltalix.record.heartrate.entity.HeratraterSingleRecordReq;
import com.daltalix.record.utils.BaseVerify;
import com.daltalix.record.utils.Const;
import com.daltalix.record.utils.HttpClientTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class TestHeartate {
	protected Logger logger = Logger.getLogger(getClass());

	/**
	 *
	 * 描述：检索分页胎心率记录
	 *
	 * @return void
	 * @throws ParseException 
	 */
	@Test
	public void getBusinessFetalrateRecord() throws ParseException {
		HeartrateRecordQueryReq fetalrateRecordQueryReq = new HeartrateRecordQueryReq();
		fetalrateRecordQueryReq.setPageNum(1);
		fetalrateRecordQueryReq.setPageSize(10);
		fetalrateRecordQueryReq.setOpenUserId("11723");
		fetalrateRecordQueryReq.setBusinessId(Const.businessId);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Parsed in the JVM's default time zone, so the createTime milliseconds differ between
		// machines set to different zones.
		Date onSetTime = simpleDateFormat.parse("2017-03-14 11:07:14");
		fetalrateRecordQueryReq.setCreateTime(onSetTime.getTime());
		BaseVerify baseVerify = new BaseVerify();
		// The sign is built only after the paging, user, business and time fields are set, and
		// before setSign stores it, so none of these fields may be changed after this point.
		String sign = baseVerify.buildSign(fetalrateRecordQueryReq);
		fetalrateRecordQueryReq.setSign(sign);
		JSONObject json = (JSONObject) JSON.toJSON(fetalrateRecordQueryReq);
		String str = HttpClientTools.builder()
				.url(Const.monitorUrl() + "/monitor/openapi/fetalrate/getBusinessFetalrateRecord").json(json).build()
				.postJSON();

		Assert.assertNotNull(str);
		logger.info(str);
	}

	/**
	 *
	 * 描述：根据id查询单条胎心记录
	 *
	 * @return void
	 * @throws ParseException 
	 */
	@Test
	public void getBusinessFetalrateRecordById() throws ParseException {
		HeratraterSingleRecordReq heratraterSingleRecordRequest  = new HeratraterSingleRecordReq();
		// A fixed record id; the test passes as long as the service returns any body for it.
		heratraterSingleRecordRequest.setId(3430);
		heratraterSingleRecordRequest.setBusinessId(Const.businessId);
		BaseVerify baseVerify = new BaseVerify();
		String sign = baseVerify.buildSign(heratraterSingleRecordRequest);
		heratraterSingleRecordRequest.setSign(sign);
		JSONObject json = (JSONObject) JSON.toJSON(heratraterSingleRecordRequest);
		String str = HttpClientTools.builder().url(Const.monitorUrl() + "/monitor/openapi/fetalrate/getBusinessFetalrateRecordById")
				.json(json).build().postJSON();

		Assert.assertNotNull(str);
		logger.info(str);
	}
}
