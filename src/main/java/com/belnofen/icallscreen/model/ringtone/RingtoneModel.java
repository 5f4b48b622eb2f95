package com.belnofen.icallscreen.model.ringtone;

import com.belnofen.icallscreen.f5.CoM4;

import java.util.List;

/**
 * data stays null until set; callers should expect null as well as an empty list.
 */
public class RingtoneModel {

	@CoM4("data")
	private List<RingtoneDataItem> data;

	public void setData(List<RingtoneDataItem> data){
		this.data = data;
	}

	public List<RingtoneDataItem> getData(){
		return data;
	}
}
