package com.melrivel.cookmenu.loginAndVip;

/** A row of the back-end table vipProducts; type is forever, year or month; prices in yuan. */
public class VipProduct {
    private String type;
    private String name;
    private int price;
    private int originalPrice;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }
}
