/*
 * Gson wrapper whose data key holds the RingtoneDataItem list, which stays null if the key is
 * missing.
 */
package com.belnofen.icallscreen.model.ringtone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RingtoneModel {

	@SerializedName("data")
	private List<RingtoneDataItem> data;

	public void setData(List<RingtoneDataItem> data){
		this.data = data;
	}

	public List<RingtoneDataItem> getData(){
		return data;
	}
}
