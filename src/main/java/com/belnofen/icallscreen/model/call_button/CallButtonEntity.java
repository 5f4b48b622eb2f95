package com.belnofen.icallscreen.model.call_button;

import com.belnofen.icallscreen.f5.CoM4;

import java.util.List;

/**
 * Either field may be null if never set; getCode returns a boxed Integer, so unboxing it then
 * would throw.
 */
public class CallButtonEntity {

	@CoM4("code")
	private Integer code;

	@CoM4("data")
	private List<DataItem> data;

	@CoM4("status")
	private String status;

	public void setCode(Integer code){
		this.code = code;
	}

	public Integer getCode(){
		return code;
	}

	public void setData(List<DataItem> data){
		this.data = data;
	}

	public List<DataItem> getData(){
		return data;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}
}
