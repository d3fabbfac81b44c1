/*
 * Servlet that keeps one live fetal monitoring session in the shared Const.realTimeHeartrateData
 * object: a POST body with dataType heartRate runs an operation (start, add, stop or reset) on it,
 * and a GET returns its current contents as JSON. The object holds a user entry with user id,
 * device MAC and serial number, and a record entry with fetalMove, heartRate and uterus integer
 * lists. start must run first, because add, stop and reset reply with a failure while no record
 * entry exists, and stop discards the whole object. Every change, and the GET serialization, locks
 * RealtimeHeartrate.class, so serialization never overlaps a change.
 */
package com.daltalix.record.heartrate.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltalix.record.common.entity.ReturnMsg;
import com.daltalix.record.heartrate.entity.HeartrateRecord;
import com.daltalix.record.heartrate.entity.RealtimeUploadHeartrateReq;
import com.daltalix.record.utils.Const;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class RealtimeHeartrate extends HttpServlet {
       
	private static final long serialVersionUID = 1L;
	protected Logger logger = Logger.getLogger(getClass());
	
    /**
     * @see HttpServlet#HttpServlet()
     */
    public RealtimeHeartrate() {
        super();
    }

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// The reply wraps the live shared object itself, which is only turned into text inside the
		// lock below.
		ReturnMsg<JSONObject> ret = new ReturnMsg<JSONObject>();
		ret.setMsg(Const.SUCCESS);
		ret.setMsgbox("获取所有实时胎心测量数据成功!");
		ret.setData(Const.realTimeHeartrateData);
		response.setCharacterEncoding("utf-8");
		response.setContentType("application/json");
		// These headers let a page from any origin read this GET reply.
		response.setHeader("Access-Control-Allow-Origin", "*");   
		response.setHeader("Access-Control-Allow-Methods", "GET");   
		response.setHeader("Access-Control-Allow-Headers", "x-requested-with,content-type");   
		String json;
		synchronized (RealtimeHeartrate.class) {
			json = JSON.toJSONString(ret);
		}
		PrintWriter pw = response.getWriter();
		pw.println(json);
		pw.close();
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("utf-8");
		BufferedReader reader = request.getReader();
		String line = null;
		StringBuilder sb = new StringBuilder();
		// Lines are joined without their line breaks, which is harmless for JSON since newlines
		// there are only whitespace.
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		reader.close();
		//将字符串转化为json对象
		JSONObject realTimeJSON = JSON.parseObject(sb.toString());
		//获取数据类型
		String dataType = realTimeJSON == null ? null : realTimeJSON.getString("dataType");
		// If parsing gave null, dataType is null and the else branch answers with the invalid-type
		// failure instead of throwing.
		ReturnMsg<JSONObject> ret = null;
	    if ("heartRate".equals(dataType)) {
	    	// Only after the type check is the whole body bound to the request class, with its
	    	// data key becoming the HeartrateRecord.
	    	RealtimeUploadHeartrateReq realTimeHeartrateRecordReq = realTimeJSON.toJavaObject(RealtimeUploadHeartrateReq.class);
	    	ret = uploadRealTimeFetalrate(realTimeHeartrateRecordReq);
	    } else {
	    	ret = new ReturnMsg<JSONObject>();
	    	ret.setMsg(Const.FAILED);
	    	ret.setMsgbox("数据类型无效请检查!");
	    }
		response.setCharacterEncoding("utf-8");
		response.setContentType("application/json");
		PrintWriter pw = response.getWriter();
		pw.println(JSON.toJSONString(ret));
		pw.close();
	}

	/**
	 * 上传实时数据
	 * @param realTimeHeartrateRecordReq
	 * @return
	 */
	public ReturnMsg<JSONObject> uploadRealTimeFetalrate(RealtimeUploadHeartrateReq realTimeHeartrateRecordReq) {
		// This single reply is filled in place by whichever operation runs, so each helper only
		// sets msg and msgbox on it.
		ReturnMsg<JSONObject> ret = new ReturnMsg<JSONObject>();
		//设备mac地址不能为空
		if (StringUtils.isBlank(realTimeHeartrateRecordReq.getDeviceMac())) {		
			ret.setMsg(Const.FAILED);
			ret.setMsgbox("设备mac地址不能不能为空!");
			return ret;
		}
		//参数有效性校验
		if (StringUtils.isBlank(realTimeHeartrateRecordReq.getOperatorType())) {		
			ret.setMsg(Const.FAILED);
			ret.setMsgbox("操作类型不能为空!");
			return ret;
		}
		// Any exception from an operation, such as a missing data payload on add or a fetal-move
		// string without a colon, is caught below and turned into a failure reply.
		try {
			String operatorType = realTimeHeartrateRecordReq.getOperatorType();	
			// The class lock orders the operations against each other, against doGet and against
			// the clear method, since all of them touch the same shared object.
			synchronized (RealtimeHeartrate.class) {
				// operatorType is non-blank here, so the switch never gets null.
				switch (operatorType) {
				case "start":				//初始化
					start(realTimeHeartrateRecordReq,ret);
					break;
				case "add":					//添加
					add(realTimeHeartrateRecordReq.getData(),ret);
					break;
				case "stop":				//清楚数据
					stop(realTimeHeartrateRecordReq.getData(),ret);
					break;
				case "reset":				//重置数据
					reset(realTimeHeartrateRecordReq.getData(),ret);
					break;
				default:
					ret.setMsg(Const.FAILED);
					ret.setMsgbox("操作类型无效请检查!");
					break;
				}
			}
			return ret;
		} catch (Exception e) {
			logger.error("RealtimeHeartrate.uploadRealTimeFetalrate.error",e);
			ret.setMsg(Const.FAILED);
			ret.setMsgbox("添加实时监测用户异常!");
			return ret;
		}
	}
	/**
	 * 清空所有实时数据
	 * @return
	 */
	public ReturnMsg<JSONObject> clearAllRealTimeFetalrateData() {
		// Empties user and record in place; afterwards add, stop and reset fail until start runs
		// again.
		synchronized (RealtimeHeartrate.class) {
			Const.realTimeHeartrateData.clear();
		}
		ReturnMsg<JSONObject> ret = new ReturnMsg<JSONObject>();
		ret.setMsg(Const.SUCCESS);
		ret.setMsgbox("获取所有实时胎心测量数据成功!");
		ret.setData(Const.realTimeHeartrateData);
		return ret;
	}
	
	/**
	 * 开始初始化 
	 * user:记录用户信息
	 * record:记录测量的数据
	 * @param realTimeHeartrateRecordReq
	 * @param ret
	 */
	private void start(RealtimeUploadHeartrateReq realTimeHeartrateRecordReq, ReturnMsg<JSONObject> ret) {
		// user and record are always added together and removed together, so the else branch can
		// rely on record existing.
		if( !Const.realTimeHeartrateData.containsKey("user")){			
			// true makes the JSONObject keep insertion order, so the GET output lists keys in the
			// order they were put.
			JSONObject userJSON = new JSONObject(true);
			userJSON.put("userId", realTimeHeartrateRecordReq.getOpenUserId());				//记录用户Id
			userJSON.put("deviceMac", realTimeHeartrateRecordReq.getDeviceMac());			//记录设备mac地址
			userJSON.put("seriesNumber", realTimeHeartrateRecordReq.getSeriesNumber());		//记录设备序列号			
			JSONObject recordJSON = new JSONObject(true);
			recordJSON.put("fetalMove", new ArrayList<Integer>());
			recordJSON.put("heartRate", new ArrayList<Integer>());
			recordJSON.put("uterus", new ArrayList<Integer>());	
			Const.realTimeHeartrateData.put("user", userJSON);
			Const.realTimeHeartrateData.put("record", recordJSON);
			
		} else {		//清除已经保存的数据
			// A repeated start keeps the stored user id, MAC and serial number and ignores those
			// in this request; only the three lists are emptied.
			JSONObject recordJSON = Const.realTimeHeartrateData.getJSONObject("record");
			recordJSON.put("fetalMove", new ArrayList<Integer>());
			recordJSON.put("heartRate", new ArrayList<Integer>());
			recordJSON.put("uterus", new ArrayList<Integer>());	
		}
		ret.setMsg(Const.SUCCESS);
		ret.setMsgbox("初始化完成!");
	}

	/**
	 * 添加实时数据
	 * @param heartrateRecord
	 * @param ret
	 */
	private void add(HeartrateRecord heartrateRecord, ReturnMsg<JSONObject> ret) {
		if( !Const.realTimeHeartrateData.containsKey("record"))	{	//当前初始化接口未调用
			ret.setMsg(Const.FAILED);
			ret.setMsgbox("初始化接口未调用!");
			return;
		} else {
			JSONObject recordJSON = Const.realTimeHeartrateData.getJSONObject("record");
			if (StringUtils.isNotBlank(heartrateRecord.getFetalMove())) {
				List<Integer> fetalMove = (List<Integer>)recordJSON.get("fetalMove");
				//将分钟与秒的形式转换为秒
				String[] tempTime = heartrateRecord.getFetalMove().split(":");
				// Minutes times 60 plus seconds, so 12:07 becomes 727; text after a second colon
				// is ignored, and a value with no colon or non-numeric parts throws.
				Integer second = Integer.parseInt(tempTime[0]) * 60 + Integer.parseInt(tempTime[1]);
				fetalMove.add(second);
				recordJSON.put("fetalMove", fetalMove);
			}
			if (heartrateRecord.getHeartRate() != null && heartrateRecord.getHeartRate().length > 0) {
				List<Integer> heartRate = (List<Integer>)recordJSON.get("heartRate");
				// Readings are appended to the running list in array order, null elements
				// included.
				for (Integer hr : heartrateRecord.getHeartRate()) {
					heartRate.add(hr);
				}
				recordJSON.put("heartRate", heartRate);
			}
			if (heartrateRecord.getUterus() != null && heartrateRecord.getUterus().length > 0) {
				List<Integer> uterus = (List<Integer>)recordJSON.get("uterus");
				for (Integer ut : heartrateRecord.getUterus()) {
					uterus.add(ut);
				}
				recordJSON.put("uterus", uterus);
			}
		}
		ret.setMsg(Const.SUCCESS);
		ret.setMsgbox("添加胎心成功!");
	}

	/**
	 * 描述：清楚数据信息
	 *
	 * @param heartrateRecord
	 * @param ret
	 * @return void
	 */
	private void stop(HeartrateRecord heartrateRecord, ReturnMsg<JSONObject> ret){
		if (!Const.realTimeHeartrateData.containsKey("record")) {
			ret.setMsg(Const.FAILED);
			ret.setMsgbox("非法请求!");
			return;
		} else {
			// Replacing the object drops user and record at once, so add, stop and reset fail
			// until the next start.
			Const.realTimeHeartrateData = new JSONObject();
			ret.setMsg(Const.SUCCESS);
			ret.setMsgbox("清楚数据完成!");
		}
		
	}
	
	/**
	 *
	 * 描述：重置数据信息
	 *
	 * @return void
	 */
	public void reset(HeartrateRecord heartrateRecord, ReturnMsg<JSONObject> ret){
		if (!Const.realTimeHeartrateData.containsKey("record")) {
			ret.setMsg(Const.FAILED);
			ret.setMsgbox("非法请求!");
			return;
		} else {
			// Unlike stop, this keeps the user entry, so add can go on right after a reset without
			// another start.
			JSONObject recordJSON = Const.realTimeHeartrateData.getJSONObject("record");
			recordJSON.put("fetalMove", new ArrayList<Integer>());
			recordJSON.put("heartRate", new ArrayList<Integer>());
			recordJSON.put("uterus", new ArrayList<Integer>());
			
			ret.setMsg(Const.SUCCESS);
			ret.setMsgbox("重置数据完成!");
		}
		
	}
}
