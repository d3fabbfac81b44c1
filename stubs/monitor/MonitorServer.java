/*
 * Stand-in for the monitor server's open API, which can't be had here: not the real server.
 * Answers the five paths that the open-API examples post to, from stubs/monitor-data.json,
 * and refuses a request whose sign BaseVerify does not confirm.
 */
package monitor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daltalix.record.common.entity.ReturnMsg;
import com.daltalix.record.utils.BaseVerify;
import com.daltalix.record.utils.Const;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class MonitorServer {
	private static Logger logger = Logger.getLogger(MonitorServer.class);
	private static final String PREFIX = "/monitor/openapi/";

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
		logger.info("monitor server stand-in at http://127.0.0.1:" + server.getAddress().getPort());
	}

	/**
	 * 在127.0.0.1上启动, port为0时使用空闲端口
	 */
	public static HttpServer start(int port) throws IOException {
		JSONObject data;
		try (InputStream in = new FileInputStream("stubs/monitor-data.json")) {
			data = JSON.parseObject(in, JSONObject.class);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PREFIX, exchange -> {
			JSONObject req = JSON.parseObject(exchange.getRequestBody(), JSONObject.class);
			String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
			byte[] body = JSON.toJSONString(answer(data, path, req)).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	private static ReturnMsg<Object> answer(JSONObject data, String path, JSONObject req) {
		ReturnMsg<Object> ret = new ReturnMsg<Object>();
		ret.setMsg(Const.FAILED);
		if (req == null || !new BaseVerify().buildSign(req).equals(req.getString("sign"))) {
			ret.setMsgbox("签名验证失败!");
			return ret;
		}
		switch (path) {
		case "ecg/getBusinessEcgRecordById":
			return byId(data.getJSONArray("ecg"), req, ret);
		case "ecg/getBusinessEcgRecord":
			return page(data.getJSONArray("ecg"), req, ret);
		case "fetalrate/getBusinessFetalrateRecordById":
			return byId(data.getJSONArray("fetalrate"), req, ret);
		case "fetalrate/getBusinessFetalrateRecord":
			return page(data.getJSONArray("fetalrate"), req, ret);
		case "fetalrate/getBusinessFetalraetReprot":
			return byId(data.getJSONArray("report"), req, ret);
		default:
			ret.setMsgbox("接口不存在!");
			return ret;
		}
	}

	private static ReturnMsg<Object> byId(JSONArray records, JSONObject req, ReturnMsg<Object> ret) {
		for (int i = 0; i < records.size(); i++) {
			JSONObject record = records.getJSONObject(i);
			if (record.getInteger("id").equals(req.getInteger("id")) && record.getLong("businessId").equals(req.getLong("businessId"))) {
				ret.setMsg(Const.SUCCESS);
				ret.setMsgbox("查询成功!");
				ret.setData(record);
				return ret;
			}
		}
		ret.setMsgbox("记录不存在!");
		return ret;
	}

	/**
	 * 商户(及用户)在createTime及之后的记录, 按时间倒序分页
	 */
	private static ReturnMsg<Object> page(JSONArray records, JSONObject req, ReturnMsg<Object> ret) {
		String openUserId = req.getString("openUserId");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; i < records.size(); i++) {
			JSONObject record = records.getJSONObject(i);
			if (record.getLong("businessId").equals(req.getLong("businessId"))
					&& (openUserId == null || openUserId.equals(record.getString("openUserId")))
					&& record.getLongValue("createTime") >= req.getLongValue("createTime")) {
				found.add(record);
			}
		}
		found.sort((a, b) -> b.getLong("createTime").compareTo(a.getLong("createTime")));
		int pageSize = req.getIntValue("pageSize");
		int from = Math.min((Math.max(req.getIntValue("pageNum"), 1) - 1) * pageSize, found.size());
		JSONObject page = new JSONObject(true);
		page.put("total", found.size());
		page.put("list", found.subList(from, Math.min(from + pageSize, found.size())));
		ret.setMsg(Const.SUCCESS);
		ret.setMsgbox("查询成功!");
		ret.setData(page);
		return ret;
	}
}
