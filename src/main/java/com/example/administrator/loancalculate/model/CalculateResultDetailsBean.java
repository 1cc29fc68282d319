/*
 * Holds one period of a repayment schedule: the period number, the payment, its principal and
 * interest parts, and the principal left afterwards. It travels between activities as a
 * Parcelable. The values are fixed at construction and are only read afterwards.
 */
package com.example.administrator.loancalculate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @title: 每期还款明细
 */

public class CalculateResultDetailsBean implements Parcelable {
    /**
     * 期数，从1开始
     */
    private int month;
    /**
     * 月供
     */
    private float repayment;
    /**
     * 月供中的本金
     */
    private float principal;
    /**
     * 月供中的利息
     */
    private float interest;
    /**
     * 本期还款后剩余本金
     */
    private float remainLoan;

    public CalculateResultDetailsBean(int month, float repayment, float principal, float interest, float remainLoan) {
        this.month = month;
        this.repayment = repayment;
        this.principal = principal;
        this.interest = interest;
        this.remainLoan = remainLoan;
    }

    public int getMonth() {
        return month;
    }

    public float getRepayment() {
        return repayment;
    }

    public float getPrincipal() {
        return principal;
    }

    public float getInterest() {
        return interest;
    }

    public float getRemainLoan() {
        return remainLoan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them. Changing one
        // order without the other mixes up the values.
        dest.writeInt(this.month);
        dest.writeFloat(this.repayment);
        dest.writeFloat(this.principal);
        dest.writeFloat(this.interest);
        dest.writeFloat(this.remainLoan);
    }

    protected CalculateResultDetailsBean(Parcel in) {
        this.month = in.readInt();
        this.repayment = in.readFloat();
        this.principal = in.readFloat();
        this.interest = in.readFloat();
        this.remainLoan = in.readFloat();
    }

    /**
     * Rebuilds beans from a Parcel, which is needed when a list of them is passed through an
     * Intent extra.
     */
    public static final Parcelable.Creator<CalculateResultDetailsBean> CREATOR = new Parcelable.Creator<CalculateResultDetailsBean>() {
        @Override
        public CalculateResultDetailsBean createFromParcel(Parcel source) {
            return new CalculateResultDetailsBean(source);
        }

        @Override
        public CalculateResultDetailsBean[] newArray(int size) {
            return new CalculateResultDetailsBean[size];
        }
    };
}
