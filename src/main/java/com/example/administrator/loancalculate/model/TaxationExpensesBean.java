/*
 * Computes the taxes and fees on a house purchase from area and unit price and keeps each charge
 * in a public field. Callers run initNewHouse for a new house or initOldHouse for a resale, then
 * read the totals. getTotalTax sums the new-house charges, and getTotalTax2 sums the seller and
 * buyer shares of a resale. The totals are computed from the fields on each call and do not read
 * the stored totalTax field. Each init method assigns only some fields, and any field it does not
 * touch keeps its earlier value. The object is Parcelable and writes all ten fields in a fixed
 * order.
 */
package com.example.administrator.loancalculate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @title: 税费
 */

public class TaxationExpensesBean implements Parcelable {
    /**
     * 契税
     * <br>非普通住宅：面积*单价 *4%   <br>
     * 普通住宅：<br>
     * 面积*单价 <90平米    *1%<br>
     * 面积*单价 90-144平米 *2%<br>
     * 面积*单价 >144平米   *4%<br>
     */
    public float deedTax;

    /**
     * 印花税             面积*单价 *0.0005
     */
    public float stampTax;

    /**
     * 名义金额
     */
    public float nominalFee;

    /**
     * 公证费              面积*单价 *0.003
     */
    public float notarialFees;
    /**
     * 中介费              面积*单价 *0.003
     */
    public float commissionFees;

    /**
     * 评估费              面积 *2.5
     */
    public float poundage;

    /**
     * <br>营业税
     * <br>未满2年：   面积*单价 *5.56%
     * <br>满2年：0
     */
    public float businessTax;

    /**
     * 个人所得税
     */
    public float individualIncomeTax;

    /**
     * 土地出让金：面积*单价 *10%
     */
    public float landCost;

    /**
     * 总税费
     */
    public float totalTax;

    /**
     * Worked example: area 100, price 20000 and isSole true give num 2,000,000, which yields deed
     * tax 2% = 40,000, stamp 1,000, notarial 6,000, commission 6,000 and poundage 100*2.5 = 250.
     * getTotalTax then returns 53,250.
     */
    public void initNewHouse(float area, float price, boolean isSole, String housePropertytext) {
        float num = area * price;
        // A null property text makes the String switch throw a NullPointerException. Any text
        // other than the two cases leaves deedTax unchanged.
        switch (housePropertytext) {
            case "普通住宅":
                // The area bands are checked on area alone, not on num: below 90 gives 1%, 90 to
                // 144 inclusive gives 2%, and above 144 gives 4%. A buyer who is not sole always
                // pays 4%.
                if (isSole) {
                    if (area < 90) {
                        deedTax = num * 0.01f;
                    } else if (area >= 90 && area <= 144) {
                        deedTax = num * 0.02f;
                    } else if (area > 144) {
                        deedTax = num * 0.04f;
                    }
                } else {
                    deedTax = num * 0.04f;
                }
                break;
            case "非普通住宅":
                deedTax = num * 0.04f;
                break;
        }
        stampTax = num * 0.0005f;
        notarialFees = num * 0.003f;
        commissionFees = num * 0.003f;
        poundage = area * 2.5f;

    }

    /**
     * cost is compared with num after multiplying it by 10000, so it is given in units of ten
     * thousand of the price currency. housePropertyAgetext must not be null because equals is
     * called on it.
     */
    public void initOldHouse(float area, float price, String housePropertytext,
                             String housePropertyAgetext, boolean isSole, boolean isF5, float cost) {
        float num = area * price;
        // The business tax depends on the property type and, for ordinary housing, on holding age.
        // Any property text outside the three cases leaves businessTax unchanged.
        switch (housePropertytext) {
            case "普通住宅":
                if (housePropertyAgetext.equals("不满两年")) {
                    businessTax = num * 0.0556f;
                } else {
                    businessTax = 0;
                }
                break;
            case "非普通住宅":
                businessTax = num * 0.0556f;
                break;
            case "经济适用房":
                businessTax = 0;
                break;
        }
        // Example: num 2,000,000 and cost 150 give 1,500,000 < 2,000,000, so the tax is 0.2 *
        // 500,000 = 100,000. A cost of 0, or a cost at or above the sale value, falls back to 1%
        // of num, which is 20,000.
        if (housePropertyAgetext.equals("五年以上") && isF5) {
            individualIncomeTax = 0;
        } else if (cost > 0 && cost * 10000 < num) {
            individualIncomeTax = (num - cost * 10000) * 0.2f;
        } else {
            individualIncomeTax = num * 0.01f;
        }
        switch (housePropertytext) {
            case "普通住宅":
                if (isSole) {
                    if (area < 90) {
                        deedTax = num * 0.01f;
                    } else if (area >= 90 && area <= 144) {
                        deedTax = num * 0.02f;
                    } else if (area > 144) {
                        deedTax = num * 0.04f;
                    }
                } else {
                    deedTax = num * 0.04f;
                }
                break;
            case "非普通住宅":
                deedTax = num * 0.04f;
                break;
            case "经济适用房":
                deedTax = num * 0.04f;
                break;
        }
        // The resale path always sets stampTax to 0 and nominalFee to 5, whatever the inputs.
        stampTax = 0;
        nominalFee = 5;
        // landCost is assigned only for "经济适用房". For other types it keeps whatever value it held
        // before.
        if (housePropertytext.equals("经济适用房")) {
            landCost = num * 0.1f;
        }
    }

    public TaxationExpensesBean() {

    }

    public float getTotalTax() {
        return deedTax + stampTax + notarialFees + commissionFees + poundage;
    }

    public float getTotalTax2() {
        // The sum of the seller's charges (business and income tax) and the buyer's charges (deed,
        // stamp, land cost and nominal fee). Notarial, commission and poundage fees are not
        // counted.
        return getTotalTax_sell() + getTotalTax_buy();
    }

    public float getTotalTax_sell() {
        return businessTax + individualIncomeTax;
    }

    public float getTotalTax_buy() {
        return deedTax + stampTax + landCost + nominalFee;
    }

    public void setTotalTax(float totalTax) {
        this.totalTax = totalTax;
    }

    public float getDeedTax() {
        return deedTax;
    }

    public void setDeedTax(float deedTax) {
        this.deedTax = deedTax;
    }

    public float getStampTax() {
        return stampTax;
    }

    public void setStampTax(float stampTax) {
        this.stampTax = stampTax;
    }

    public float getNominalFee() {
        return nominalFee;
    }

    public void setNominalFee(float nominalFee) {
        this.nominalFee = nominalFee;
    }

    public float getNotarialFees() {
        return notarialFees;
    }

    public void setNotarialFees(float notarialFees) {
        this.notarialFees = notarialFees;
    }

    public float getCommissionFees() {
        return commissionFees;
    }

    public void setCommissionFees(float commissionFees) {
        this.commissionFees = commissionFees;
    }

    public float getPoundage() {
        return poundage;
    }

    public void setPoundage(float poundage) {
        this.poundage = poundage;
    }

    public float getBusinessTax() {
        return businessTax;
    }

    public void setBusinessTax(float businessTax) {
        this.businessTax = businessTax;
    }

    public float getIndividualIncomeTax() {
        return individualIncomeTax;
    }

    public void setIndividualIncomeTax(float individualIncomeTax) {
        this.individualIncomeTax = individualIncomeTax;
    }

    public float getLandCost() {
        return landCost;
    }

    public void setLandCost(float landCost) {
        this.landCost = landCost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor below exactly, field for field.
        dest.writeFloat(this.deedTax);
        dest.writeFloat(this.stampTax);
        dest.writeFloat(this.nominalFee);
        dest.writeFloat(this.notarialFees);
        dest.writeFloat(this.commissionFees);
        dest.writeFloat(this.poundage);
        dest.writeFloat(this.businessTax);
        dest.writeFloat(this.individualIncomeTax);
        dest.writeFloat(this.landCost);
        dest.writeFloat(this.totalTax);
    }

    protected TaxationExpensesBean(Parcel in) {
        this.deedTax = in.readFloat();
        this.stampTax = in.readFloat();
        this.nominalFee = in.readFloat();
        this.notarialFees = in.readFloat();
        this.commissionFees = in.readFloat();
        this.poundage = in.readFloat();
        this.businessTax = in.readFloat();
        this.individualIncomeTax = in.readFloat();
        this.landCost = in.readFloat();
        this.totalTax = in.readFloat();
    }

    public static final Parcelable.Creator<TaxationExpensesBean> CREATOR = new Parcelable.Creator<TaxationExpensesBean>() {
        @Override
        public TaxationExpensesBean createFromParcel(Parcel source) {
            return new TaxationExpensesBean(source);
        }

        @Override
        public TaxationExpensesBean[] newArray(int size) {
            return new TaxationExpensesBean[size];
        }
    };


}
