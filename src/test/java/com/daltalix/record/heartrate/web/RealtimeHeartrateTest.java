/*
 * Drives the RealtimeHeartrate servlet with mocked requests. A POST body carries one upload step,
 * a GET reads back the current state, and the JSON written to the response is parsed for the
 * checks. The tests walk the start, add, reset and stop cycle, then the error answers and a full
 * clear.
 */
package com.daltalix.record.heartrate.web;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltalix.record.utils.Const;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Before;
import org.junit.Test;

public class RealtimeHeartrateTest {
	private RealtimeHeartrate servlet = new RealtimeHeartrate();

	@Before
	public void clear() {
		// The servlet's data outlives a single test, so it is cleared first to keep one test's
		// session from affecting another.
		servlet.clearAllRealTimeFetalrateData();
	}

	/**
	 * A null body means a GET. Otherwise the body is served through getReader to doPost, and the
	 * text written to the response is parsed as JSON.
	 */
	private JSONObject call(String body) throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter out = new StringWriter();
		when(response.getWriter()).thenReturn(new PrintWriter(out));
		if (body == null) {
			servlet.doGet(request, response);
		} else {
			when(request.getReader()).thenReturn(new BufferedReader(new StringReader(body)));
			servlet.doPost(request, response);
		}
		return JSON.parseObject(out.toString());
	}

	/**
	 * Always sends the same device and user. more is pasted in as raw text after operatorType, so
	 * it must be empty or start with a comma.
	 */
	private JSONObject post(String operatorType, String more) throws Exception {
		return call("{\"dataType\":\"heartRate\",\"deviceMac\":\"AA:BB\",\"openUserId\":\"11723\",\"seriesNumber\":\"S1\",\"operatorType\":\""
				+ operatorType + "\"" + more + "}");
	}

	@Test
	public void uploadAndRead() throws Exception {
		assertEquals(Const.SUCCESS, post("start", "").getString("msg"));
		// The later read shows fetalMove "1:05" stored as 65 (1 times 60 plus 5). The heartRate
		// values from both adds are appended in order, giving 140, 142, 145.
		post("add", ",\"data\":{\"fetalMove\":\"1:05\",\"heartRate\":[140,142],\"uterus\":[12]}");
		assertEquals(Const.SUCCESS, post("add", ",\"data\":{\"heartRate\":[145]}").getString("msg"));
		JSONObject data = call(null).getJSONObject("data");
		assertEquals("AA:BB", data.getJSONObject("user").getString("deviceMac"));
		assertEquals(JSON.parseObject("{\"fetalMove\":[65],\"heartRate\":[140,142,145],\"uterus\":[12]}"), data.getJSONObject("record"));

		// reset empties all three lists but keeps the session, so a GET still returns a record.
		assertEquals(Const.SUCCESS, post("reset", "").getString("msg"));
		assertEquals(JSON.parseObject("{\"fetalMove\":[],\"heartRate\":[],\"uterus\":[]}"), call(null).getJSONObject("data").getJSONObject("record"));

		// After stop, the GET data is an empty object.
		assertEquals(Const.SUCCESS, post("stop", "").getString("msg"));
		assertEquals("{}", call(null).getString("data"));
	}

	@Test
	public void errorAnswers() throws Exception {
		// deviceMac is checked before operatorType, so a valid start with no device still fails on
		// the device message.
		JSONObject ret = call("{\"dataType\":\"heartRate\",\"operatorType\":\"start\"}");
		assertEquals(Const.FAILED, ret.getString("msg"));
		assertEquals("设备mac地址不能不能为空!", ret.getString("msgbox"));
		// An empty operatorType and an unknown one such as pause get different messages.
		assertEquals("操作类型不能为空!", post("", "").getString("msgbox"));
		assertEquals("操作类型无效请检查!", post("pause", "").getString("msgbox"));
		// add without a prior start fails, since clear ran before this test.
		ret = post("add", ",\"data\":{\"heartRate\":[140]}");
		assertEquals(Const.FAILED, ret.getString("msg"));
		assertEquals("初始化接口未调用!", ret.getString("msgbox"));
	}

	@Test
	public void clearAll() throws Exception {
		post("start", "");
		// clearAll returns an answer whose data serializes to an empty object, and a later GET
		// agrees.
		assertEquals("{}", JSON.toJSONString(servlet.clearAllRealTimeFetalrateData().getData()));
		assertEquals("{}", call(null).getString("data"));
	}
}
