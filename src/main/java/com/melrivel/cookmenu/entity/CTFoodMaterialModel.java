package com.melrivel.cookmenu.entity;

/**
 * Plain data holder pairing a title with a note string.
 */
public class CTFoodMaterialModel{
    public String note;
    public String title;
}
