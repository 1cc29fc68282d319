package com.example.administrator.loancalculate.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One loan rate of the rate list the home page loads (the "business" and "public" arrays): its
 * name (rateStr, e.g. 基准利率), the text of its value (rateString, e.g. "(4.90%)") and the yearly
 * rate in percent (rate, 4.9 means 4.9%). The pick list shows rateStr + rateString.
 */
public class RateInfoBean implements Parcelable {
    private String rateStr;
    private String rateString;
    private float rate;

    public String getRateStr() {
        return rateStr;
    }

    public String getRateString() {
        return rateString;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    /**
     * A separate bean with the same values, so that a rate typed in for one loan does not change
     * the shared list entry.
     */
    public RateInfoBean copy() {
        RateInfoBean bean = new RateInfoBean();
        bean.rateStr = rateStr;
        bean.rateString = rateString;
        bean.rate = rate;
        return bean;
    }

    /**
     * A String equals this bean when it is its pick-list label (rateStr + rateString); another
     * bean when name, text and rate are the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof String) {
            return o.equals(rateStr + rateString);
        }
        if (!(o instanceof RateInfoBean)) {
            return false;
        }
        RateInfoBean other = (RateInfoBean) o;
        return rate == other.rate
                && (rateStr == null ? other.rateStr == null : rateStr.equals(other.rateStr))
                && (rateString == null ? other.rateString == null : rateString.equals(other.rateString));
    }

    @Override
    public int hashCode() {
        int result = rateStr != null ? rateStr.hashCode() : 0;
        result = 31 * result + (rateString != null ? rateString.hashCode() : 0);
        result = 31 * result + Float.floatToIntBits(rate);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rateStr);
        dest.writeString(this.rateString);
        dest.writeFloat(this.rate);
    }

    private RateInfoBean() {
    }

    protected RateInfoBean(Parcel in) {
        this.rateStr = in.readString();
        this.rateString = in.readString();
        this.rate = in.readFloat();
    }

    public static final Parcelable.Creator<RateInfoBean> CREATOR = new Parcelable.Creator<RateInfoBean>() {
        @Override
        public RateInfoBean createFromParcel(Parcel source) {
            return new RateInfoBean(source);
        }

        @Override
        public RateInfoBean[] newArray(int size) {
            return new RateInfoBean[size];
        }
    };
}
