/*
 * One ringtone entry read by Gson, binding file_name, is_premium and name to a file name, an int
 * premium flag and a name.
 */
package com.belnofen.icallscreen.model.ringtone;

import com.google.gson.annotations.SerializedName;

public class RingtoneDataItem {

	@SerializedName("file_name")
	private String fileName;

	/**
	 * A primitive int, so a missing key leaves it at 0 rather than null.
	 */
	@SerializedName("is_premium")
	private int isPremium;

	@SerializedName("name")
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
