/*
 * Holds the inputs for one loan: the total price, the down-payment rate and amount, the term in
 * years, the amount borrowed and a rate choice. It implements Parcelable so one object can be
 * written into a Parcel, for example inside an Intent, and rebuilt on the other side. The months
 * are not stored but derived from the year count, so the year count is the only field that
 * controls the schedule length. Fields are written and read back in one fixed order. Both sides
 * must stay in step when a field is added.
 */
package com.example.administrator.loancalculate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @title: 借款信息
 */

public class LoanInfoBean implements Parcelable {
    /**
     * 借款总额
     */
    private float amountNum;

    /**
     * 首付比例
     */
    private float downPaymentRate;

    /**
     * 期限
     */
    private int year;
    /**
     * 贷款总额
     */
    private float loanNum;
    /**
     * 利率类型
     */
    private RateInfoBean rateInfoBean;

    /**
     * 首付
     */
    private float downPayment;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public float getLoanNum() {
        return loanNum;
    }

    public void setLoanNum(float loanNum) {
        this.loanNum = loanNum;
    }

    public float getAmountNum() {
        return amountNum;
    }

    public void setAmountNum(float amountNum) {
        this.amountNum = amountNum;
    }

    public float getDownPaymentRate() {
        return downPaymentRate;
    }

    public void setDownPaymentRate(float downPaymentRate) {
        this.downPaymentRate = downPaymentRate;
    }

    public RateInfoBean getRateInfoBean() {
        return rateInfoBean;
    }

    public void setRateInfoBean(RateInfoBean rateInfoBean) {
        this.rateInfoBean = rateInfoBean;
    }

    /**
     * Derived from the year count on each call, so it follows every setYear; for example, 30 years
     * gives 360 months and 0 years gives 0.
     */
    public int getMonth() {
        return year * 12;
    }

    public float getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(float downPayment) {
        this.downPayment = downPayment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (amountNum, downPaymentRate, year, loanNum, rateInfoBean, downPayment) is the
        // wire layout, and the Parcel constructor below reads it in the same order. Reordering
        // only one side silently shifts every later value.
        dest.writeFloat(this.amountNum);
        dest.writeFloat(this.downPaymentRate);
        dest.writeInt(this.year);
        dest.writeFloat(this.loanNum);
        // writeParcelable requires RateInfoBean to implement Parcelable, and it writes the class
        // name first so the reader can find the right creator.
        dest.writeParcelable(this.rateInfoBean, flags);
        dest.writeFloat(this.downPayment);
    }

    public LoanInfoBean() {
    }

    protected LoanInfoBean(Parcel in) {
        this.amountNum = in.readFloat();
        this.downPaymentRate = in.readFloat();
        this.year = in.readInt();
        this.loanNum = in.readFloat();
        // Reading a Parcelable needs a class loader that can see RateInfoBean, so it is passed in
        // explicitly.
        this.rateInfoBean = in.readParcelable(RateInfoBean.class.getClassLoader());
        this.downPayment = in.readFloat();
    }

    /**
     * Android finds this static field by reflection under the name CREATOR to rebuild instances
     * from a Parcel, so it must stay public static and keep that name.
     */
    public static final Parcelable.Creator<LoanInfoBean> CREATOR = new Parcelable.Creator<LoanInfoBean>() {
        @Override
        public LoanInfoBean createFromParcel(Parcel source) {
            return new LoanInfoBean(source);
        }

        @Override
        public LoanInfoBean[] newArray(int size) {
            return new LoanInfoBean[size];
        }
    };
}
