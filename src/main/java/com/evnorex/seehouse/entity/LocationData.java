/*
 * Value holder for one location fix: the constructor sets all six fields and no setter exists, so
 * a fix never changes once built. Only the city and the two coordinates have getters.
 */
package com.evnorex.seehouse.entity;

/**
 * A location fix as BaiduLocalUtil hands it on: province, city, district, full address and the
 * bd09ll coordinates.
 */
public class LocationData {
    private String province;
    private String city;
    private String district;
    private String address;
    private double latitude;
    private double longitude;

    public LocationData(String province, String city, String district, String address, double latitude,
                        double longitude) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Lists all six fields; this is the only way province, district and address can be read from
     * outside.
     */
    @Override
    public String toString() {
        return "LocationData{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", address='" + address + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
