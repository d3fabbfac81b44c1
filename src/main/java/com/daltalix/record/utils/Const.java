/*
 * Shared status strings, the merchant id and key that BaseVerify signs with, the monitor server
 * address, and one mutable static map for real-time data.
 */
package com.daltalix.record.utils;

import com.alibaba.fastjson.JSONObject;

public class Const {
	public static final String SUCCESS = "success";
	public static final String FAILED = "failed";
	//实时胎心测量数据(stop时重新创建)
	public static JSONObject realTimeHeartrateData = new JSONObject();
	//商户id
	public static final Long businessId = 10001L;
	//商户密钥,签名时使用
	public static final String businessKey = "daltalix-record-10001";
	
	/**
	 * 监测服务器地址,系统属性monitor.url
	 * @return
	 */
	public static String monitorUrl() {
		// The property is read on each call, so a test can set it before the examples run and
		// clear it afterwards.
		return System.getProperty("monitor.url", "http://192.168.0.2:8081");
	}
}
