/*
 * Serializable result envelope with a status string, a message for the user and a typed payload.
 * MonitorServer.answer starts one as failed and sends it back as JSON.
 */
package com.daltalix.record.common.entity;

import java.io.Serializable;

public class ReturnMsg<T> implements Serializable {
	private static final long serialVersionUID = 3164729851265430972L;
	private String msg;		//结果(Const.SUCCESS/Const.FAILED)
	private String msgbox;	//提示信息
	private T data;			//返回数据
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getMsgbox() {
		return msgbox;
	}
	public void setMsgbox(String msgbox) {
		this.msgbox = msgbox;
	}
	public T getData() {
		return data;
	}
	public void setData(T data) {
		this.data = data;
	}
	
}
