package com.melrivel.cookmenu.entity;

/**
 * Plain data holder for one step: its text, image, thumbnail and an int position.
 */
public class CTFoodStepModel {
    public String content;
    public String image;
    public int position;
    public String thumb;
}
