package com.belnofen.icallscreen.model.call_button;

import com.belnofen.icallscreen.f5.CoM4;

/**
 * isPremium is a boxed Integer, so it can be null; unboxing null throws a NullPointerException.
 */
public class DataItem{

	@CoM4("answer")
	private String answer;

	@CoM4("decline")
	private String decline;

	@CoM4("id")
	private String id;

	@CoM4("is_premium")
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
