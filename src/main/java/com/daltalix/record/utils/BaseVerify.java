/*
 * Computes the signature that callers put in the sign field and that MonitorServer recomputes to
 * accept or refuse a request.
 */
package com.daltalix.record.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

public class BaseVerify {

	/**
	 * 生成签名:除sign与空值外的字段按名称排序,name=value以&连接,加上商户密钥后取MD5
	 * @param request 请求对象或收到的JSONObject
	 * @return
	 */
	public String buildSign(Object request) {
		// Passing a bean or an already parsed JSONObject gives the same map here, so both sides of
		// a request sign alike.
		JSONObject json = (JSONObject) JSON.toJSON(request);
		StringBuilder sb = new StringBuilder();
		// TreeMap orders keys by case-sensitive String order, so every caller builds the string in
		// the same order.
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(json).entrySet()) {
			// Leaving out sign lets a signed request verify against itself. For example, non-empty
			// fields id=3430 and businessId=10001 give "businessId=10001&id=3430&key=" followed by
			// the key.
			if (!"sign".equals(entry.getKey()) && entry.getValue() != null && StringUtils.isNotEmpty(entry.getValue().toString())) {
				sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
			}
		}
		sb.append("key=").append(Const.businessKey);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
			// %032x pads with zeros to 32 hex digits, because BigInteger drops leading zero bytes.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this should not be reached.
			throw new IllegalStateException(e);
		}
	}
}
