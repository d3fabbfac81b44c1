/*
 * Runs the three open-API example classes against a local MonitorServer on a free port and checks
 * what they logged. monitor.url points Const.monitorUrl at that server. A log4j appender on
 * com.daltalix.record turns each logged answer into the short logger name plus data.total for a
 * page or data.id for a single record. The property, appender and server are removed in finally,
 * and the collected set must then equal the five expected answers.
 */
package com.daltalix.record.example;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltalix.record.ecg.example.TestEcgRecord;
import com.daltalix.record.heartrate.example.TestHeartate;
import com.daltalix.record.heartrate.example.TestHeartrateReport;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import monitor.MonitorServer;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class OpenApiExamplesTest {

	@Test
	public void examplesGetTheirRecordsFromTheMonitorStandIn() throws Exception {
		HttpServer server = MonitorServer.start(0);
		// This must be set before the examples run, because Const.monitorUrl reads it on each
		// call.
		System.setProperty("monitor.url", "http://127.0.0.1:" + server.getAddress().getPort());
		Set<String> answers = new HashSet<String>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				JSONObject data = JSON.parseObject(event.getRenderedMessage()).getJSONObject("data");
				// The part after the last dot, so a logger named after a class in
				// com.daltalix.record.ecg.example.TestEcgRecord gives TestEcgRecord.
				String name = event.getLoggerName().substring(event.getLoggerName().lastIndexOf('.') + 1);
				// Only page answers carry total, which tells them apart from single-record
				// answers.
				answers.add(name + (data.containsKey("total") ? " total=" + data.get("total") : " id=" + data.get("id")));
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getLogger("com.daltalix.record").addAppender(appender);
		try {
			Result result = JUnitCore.runClasses(TestEcgRecord.class, TestHeartate.class, TestHeartrateReport.class);
			// Five example tests must pass. The failures text is the assertion message, to show
			// what went wrong.
			assertEquals(result.getFailures().toString(), 5, result.getRunCount() - result.getFailureCount());
		} finally {
			Logger.getLogger("com.daltalix.record").removeAppender(appender);
			System.clearProperty("monitor.url");
			server.stop(0);
		}
		// Comparing sets ignores the order of answers and any answer logged twice.
		assertEquals(new HashSet<String>(Arrays.asList("TestEcgRecord id=136", "TestEcgRecord total=2",
				"TestHeartate total=2", "TestHeartate id=3430", "TestHeartrateReport id=1112")), answers);
	}
}
