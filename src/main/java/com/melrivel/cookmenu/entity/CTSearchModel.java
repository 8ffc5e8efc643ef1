package com.melrivel.cookmenu.entity;

import java.util.List;

/**
 * Holds a page number, a total count and a list of CTFoodModel rows.
 */
public class CTSearchModel{
    public int page;
    public int total;
    public List<CTFoodModel> rows;
}
