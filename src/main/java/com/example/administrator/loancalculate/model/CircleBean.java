/*
 * Holds the data for one chart slice: a float angle, an int colour value and an optional taxpayer
 * label. The two-argument constructor leaves the label null, and every field can be changed later
 * through its setter.
 */
package com.example.administrator.loancalculate.model;

/**
 * @title: 雷达图数据
 */

public class CircleBean {


    public CircleBean(float degree, int colorRes) {
        this.degree = degree;
        this.colorRes = colorRes;
    }

    public CircleBean(float degree, int colorRes, String taxpayer) {
        this.degree = degree;
        this.colorRes = colorRes;
        this.taxpayer = taxpayer;
    }

    /**
     * 度
     */
    private float degree;
    /**
     * 颜色
     */
    private int colorRes;

    private String taxpayer;

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public String getTaxpayer() {
        return taxpayer;
    }

    public void setTaxpayer(String taxpayer) {
        this.taxpayer = taxpayer;
    }
}
