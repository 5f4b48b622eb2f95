package com.belnofen.icallscreen.model.ringtone;

import com.belnofen.icallscreen.f5.CoM4;

/**
 * isPremium is a primitive int and reads 0 when unset.
 */
public class RingtoneDataItem {

	@CoM4("file_name")
	private String fileName;

	@CoM4("is_premium")
	private int isPremium;

	@CoM4("name")
	private String name;

	public void setFileName(String fileName){
		this.fileName = fileName;
	}

	public String getFileName(){
		return fileName;
	}

	public void setIsPremium(int isPremium){
		this.isPremium = isPremium;
	}

	public int getIsPremium(){
		return isPremium;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
