/*
 * JUnit examples that each build an ECG request, fill the business id from Const, sign it with
 * BaseVerify, convert it to a fastjson JSONObject and POST it to an endpoint under
 * Const.monitorUrl(). One test looks up a single record by id and the other asks for the first
 * page of ten records after a creation time. Each test only asserts that a response string came
 * back and then logs it, so both need the remote service to be reachable.
 */
package com.daltalix.record.ecg.example;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltalix.record.ecg.entity.EcgRecordQueryReq;
import com.daltalix.record.ecg.entity.EcgSingleRecordReq;
import com.daltalix.record.utils.BaseVerify;
import com.daltalix.record.utils.Const;
import com.daltalix.record.utils.HttpClientTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class TestEcgRecord {
	protected Logger logger = Logger.getLogger(getClass());
	
	/**
	 *
	 * 描述：查看单条心电记录
	 *
	 * @return void
	 */
	@Test
	public void getBusinessEcgRecordById(){
		EcgSingleRecordReq singleEcgReq = new EcgSingleRecordReq();
		singleEcgReq.setBusinessId(Const.businessId);
		singleEcgReq.setId(136);
		BaseVerify baseVerify = new BaseVerify();
		// Order matters here: all payload fields are set first, then the sign is built, and only
		// afterwards stored, so the sign field is still unset while the sign is built.
		String sign = baseVerify.buildSign(singleEcgReq);
		singleEcgReq.setSign(sign);
		JSONObject json = (JSONObject)JSON.toJSON(singleEcgReq);
		String str = HttpClientTools.builder().url(Const.monitorUrl() + "/monitor/openapi/ecg/getBusinessEcgRecordById").json(json)
				.build().postJSON();

		Assert.assertNotNull(str);
		logger.info(str);
	}

	/**
	 *
	 * 描述：分页查询商户下的所有单条心电记录
	 *
	 * @return void
	 * @throws ParseException 
	 */
	@Test
	public void getBusinessEcgRecord() throws ParseException{
		EcgRecordQueryReq ecgRecordQueryReq = new EcgRecordQueryReq();
		ecgRecordQueryReq.setPageNum(1);
		ecgRecordQueryReq.setPageSize(10);
		ecgRecordQueryReq.setBusinessId(Const.businessId);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The fixed timestamp is parsed in the JVM's default time zone, so the epoch milliseconds
		// sent as createTime change with the machine's zone.
		Date onSetTime = simpleDateFormat.parse("2017-03-13 11:07:14");
		ecgRecordQueryReq.setCreateTime(onSetTime.getTime());		
		BaseVerify baseVerify = new BaseVerify();
		String sign = baseVerify.buildSign(ecgRecordQueryReq);
		ecgRecordQueryReq.setSign(sign);
		JSONObject json = (JSONObject)JSON.toJSON(ecgRecordQueryReq);
		String str = HttpClientTools.builder().url(Const.monitorUrl() + "/monitor/openapi/ecg/getBusinessEcgRecord").json(json)
				.build().postJSON();

		Assert.assertNotNull(str);
		logger.info(str);
	}
	
	
}
