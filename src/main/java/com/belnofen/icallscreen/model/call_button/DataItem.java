/*
 * One call-button entry deserialized by Gson, holding answer and decline strings, an id and a
 * premium flag.
 */
package com.belnofen.icallscreen.model.call_button;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("answer")
	private String answer;

	@SerializedName("decline")
	private String decline;

	@SerializedName("id")
	private String id;

	/**
	 * A boxed Integer, so it is null when the key is absent from the JSON. The int premium fields
	 * in the other models default to 0 instead.
	 */
	@SerializedName("is_premium")
	private Integer isPremium;

	public void setAnswer(String answer){
		this.answer = answer;
	}

	public String getAnswer(){
		return answer;
	}

	public void setDecline(String decline){
		this.decline = decline;
	}

	public String getDecline(){
		return decline;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setIsPremium(Integer isPremium){
		this.isPremium = isPremium;
	}

	public Integer getIsPremium(){
		return isPremium;
	}
}
