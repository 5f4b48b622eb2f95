/*
 * Top-level Gson response for call buttons: a numeric code, a status string and a list of this
 * package's DataItem entries, each bound by SerializedName.
 */
package com.belnofen.icallscreen.model.call_button;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallButtonEntity {

	@SerializedName("code")
	private Integer code;

	/**
	 * Stays null when the JSON has no data key, since nothing else initializes the list.
	 */
	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("status")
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
