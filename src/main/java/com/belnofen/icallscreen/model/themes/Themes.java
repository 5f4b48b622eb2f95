/*
 * Serializable Gson wrapper for the theme list under the data key. getmData and getData, like
 * setmData and setData, are two names for the same field.
 */
package com.belnofen.icallscreen.model.themes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Themes implements Serializable {

	@SerializedName("data")
	private List<Datum> mData;

	public List<Datum> getmData() {
		return mData;
	}

	public void setmData(List<Datum> mData) {
		this.mData = mData;
	}

	public List<Datum> getData() {
		return mData;
	}

	public void setData(List<Datum> mData) {
		this.mData = mData;
	}
}
