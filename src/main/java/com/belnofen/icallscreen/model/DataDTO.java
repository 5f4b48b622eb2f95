/*
 * Gson-mapped category record. @SerializedName ties the snake_case JSON keys category_id,
 * category_icon, category_list and is_premium to these fields. It is Serializable so a parsed
 * record can be handed on whole.
 */
package com.belnofen.icallscreen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DataDTO implements Serializable{

	@SerializedName("category_icon")
	private String categoryIcon;

	@SerializedName("category_id")
	private String categoryId;

	@SerializedName("category_list")
	private ArrayList<CategoryListDTO> categoryList;

	/**
	 * A primitive int, so it stays 0 when the JSON omits the key.
	 */
	@SerializedName("is_premium")
	private int is_premium;


	public String getCategoryIcon(){
		return categoryIcon;
	}

	public String getCategoryId(){
		return categoryId;
	}

	public ArrayList<CategoryListDTO> getCategoryList(){
		return categoryList;
	}

    public int getIs_premium() {
        return is_premium;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryList(ArrayList<CategoryListDTO> categoryList) {
        this.categoryList = categoryList;
    }

    public void setIs_premium(int isPremium) {
        this.is_premium = isPremium;
    }

    /**
     * Prints id, icon and the list's own toString, but leaves out is_premium.
     */
    @Override
	public String toString(){
		return 
			"DataDTO{" + 
			"category_id = '" + categoryId + '\'' + 
			",category_icon = '" + categoryIcon + '\'' + 
			",category_list = '" + categoryList + '\'' + 
			"}";
		}
}
