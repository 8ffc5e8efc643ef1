/*
 * Recipe entry read from JSON, saved by LitePal as a favourite and passed between screens as a
 * Serializable intent extra.
 */
package com.melrivel.cookmenu.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class CTFoodModel extends LitePalSupport implements Serializable {
    public String title;
    /**
     * The JSON key "id" fills this field, and WebActivity looks up favourites by it.
     */
    @SerializedName("id")
    public String detailId;
    public String imgurl;
    public boolean isCollect;
}
