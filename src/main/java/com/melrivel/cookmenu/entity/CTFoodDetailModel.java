/*
 * Plain data holder for one food detail record: a title, cook time, story, id and several image
 * paths.
 */
package com.melrivel.cookmenu.entity;

public class CTFoodDetailModel{
    public String title;
    public String originalPhotoPath;
    public String cookTime;
    public String photoPath;
    public String image;
    public String thumbPath;// 小图
    public String cookstory;
    public String cookId;
}
