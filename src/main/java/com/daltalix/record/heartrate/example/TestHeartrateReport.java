/*
 * Single JUnit example that requests one fetal-rate report by id: it fills the id and the business
 * id, builds the sign with BaseVerify and stores it, converts the request with fastjson and POSTs
 * it to the report endpoint under Const.monitorUrl(). It asserts only that a response string came
 * back, then logs it.
 */
package com.daltalix.record.heartrate.example;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltalix.record.heartrate.entity.HeratrateReportQueryReq;
import com.daltalix.record.utils.BaseVerify;
import com.daltalix.record.utils.Const;
import com.daltalix.record.utils.HttpClientTools;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class TestHeartrateReport {
	protected Logger logger = Logger.getLogger(getClass());

	@Test
	public void getHeartReport() {
		HeratrateReportQueryReq heratrateReportQueryReq = new HeratrateReportQueryReq();
		heratrateReportQueryReq.setId(1112);
		heratrateReportQueryReq.setBusinessId(Const.businessId);
		BaseVerify baseVerify = new BaseVerify();
		String sign = baseVerify.buildSign(heratrateReportQueryReq);
		heratrateReportQueryReq.setSign(sign);
		JSONObject json = (JSONObject) JSON.toJSON(heratrateReportQueryReq);
		String str = HttpClientTools.builder()
				.url(Const.monitorUrl() + "/monitor/openapi/fetalrate/getBusinessFetalraetReprot").json(json).build()
				.postJSON();

		Assert.assertNotNull(str);
		logger.info(str);
	}
}
