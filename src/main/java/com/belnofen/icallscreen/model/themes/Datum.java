/*
 * Serializable theme entry bound by Gson to file_name, is_premium and thumb_name. It can also be
 * built directly through its three-argument constructor.
 */
package com.belnofen.icallscreen.model.themes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

	@SerializedName("file_name")
	private String mFileName;

	@SerializedName("is_premium")
	private int is_premium;

	@SerializedName("thumb_name")
	private String thumb_name;


	/**
	 * Arguments arrive as file name, thumbnail name and premium flag, an order that differs from
	 * the fields. There is no no-argument constructor.
	 */
	public Datum(String fileName, String thumb,int premium) {
		mFileName = fileName;
		is_premium = premium;
		thumb_name = thumb;
	}

	public void setThumb_name(String thumb_name) {
		this.thumb_name = thumb_name;
	}

	public void setIs_premium(int is_premium) {
		this.is_premium = is_premium;
	}

	public int getIs_premium() {
		return is_premium;
	}

	public String getThumb_name() {
		return thumb_name;
	}


	public void setFileName(String mFileName) {
		this.mFileName = mFileName;
	}

	public String getFileName() {
		return mFileName;
	}
}
