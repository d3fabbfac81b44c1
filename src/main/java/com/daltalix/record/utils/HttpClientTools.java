/*
 * Sends a JSON object as a POST body and returns the reply text. The builder fills url and json on
 * one instance that postJSON then reads, so both must be set before postJSON is called.
 */
package com.daltalix.record.utils;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

public class HttpClientTools {
	private static Logger logger = Logger.getLogger(HttpClientTools.class);
	private String url;
	private JSONObject json;
	
	public static Builder builder() {
		return new Builder();
	}
	
	public static class Builder {
		/**
		 * Each Builder holds one instance and build returns that same object, so a setter called
		 * after build still changes it.
		 */
		private HttpClientTools tools = new HttpClientTools();
		public Builder url(String url) {
			tools.url = url;
			return this;
		}
		public Builder json(JSONObject json) {
			tools.json = json;
			return this;
		}
		public HttpClientTools build() {
			return tools;
		}
	}
	
	/**
	 * 以JSON方式POST请求,返回应答内容;请求失败时返回null
	 * @return
	 */
	public String postJSON() {
		HttpPost post = new HttpPost(url);
		// APPLICATION_JSON declares application/json with a UTF-8 charset, and the body is encoded
		// with that charset.
		post.setEntity(new StringEntity(json.toJSONString(), ContentType.APPLICATION_JSON));
		// A new client is created for each call, and both the response and the client are closed
		// when the call returns.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(post)) {
			// The charset from the response's content type is used first, and UTF-8 only when the
			// response names none.
			return EntityUtils.toString(response.getEntity(), "utf-8");
		} catch (IOException e) {
			logger.error("HttpClientTools.postJSON.error", e);
			// Callers must treat null as a failed request.
			return null;
		}
	}
}
