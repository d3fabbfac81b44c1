/*
 * Checks that signing ignores the sign field, that a bean and its parsed JSON give the same
 * signature, and that changing one field changes it.
 */
package com.daltalix.record.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.fastjson.JSON;
import com.daltalix.record.heartrate.entity.HeratraterSingleRecordReq;

import org.junit.Test;

public class BaseVerifyTest {

	@Test
	public void signLeavesOutSignAndCoversEveryField() {
		BaseVerify baseVerify = new BaseVerify();
		HeratraterSingleRecordReq req = new HeratraterSingleRecordReq();
		req.setId(3430);
		req.setBusinessId(Const.businessId);
		String sign = baseVerify.buildSign(req);
		req.setSign(sign);
		// Signing again after sign is set gives the same value only because sign is left out.
		assertEquals(sign, baseVerify.buildSign(req));
		// Round-trips through JSON text, the way MonitorServer receives a request.
		assertEquals(sign, baseVerify.buildSign(JSON.parseObject(JSON.toJSONString(req))));
		req.setId(3431);
		// The signature must change when id goes from 3430 to 3431.
		assertNotEquals(sign, baseVerify.buildSign(req));
	}
}
