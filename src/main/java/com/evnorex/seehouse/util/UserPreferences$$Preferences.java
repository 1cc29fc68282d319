/*
 * Implements UserPreferences by tying each getter and setter to one fixed key in an app-private
 * SharedPreferences file. Getters read their key and return a hard-coded default when the key has
 * never been written. Setters write through an editor with apply(), which updates the in-memory
 * values at once and writes to disk in the background. All methods share the single mPreferences
 * instance chosen by the constructor, so instances built with different ids read and write
 * separate files under the same key names.
 */
package com.evnorex.seehouse.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;

/**
 * Preferences 存储字段工具类
 */
public class UserPreferences$$Preferences implements UserPreferences {

    /**
     * Backing store for every accessor below; each constructor assigns it before any accessor can
     * run.
     */
    private SharedPreferences mPreferences;
    private SharedPreferences mConfigPreferences;
    private Converter.Factory mConverterFactory;


    /**
     * Opens the shared file named userpreferences, so every instance built this way sees the same
     * values.
     */
    public UserPreferences$$Preferences(Context context, Converter.Factory converterFactory) {
        mPreferences = context.getSharedPreferences("userpreferences", Context.MODE_PRIVATE);
        mConverterFactory = converterFactory;
    }


    /**
     * Opens a file named userpreferences_ plus id, e.g. id 42 gives userpreferences_42, so each id
     * keeps its own values; a null id becomes the text null under string concatenation.
     */
    public UserPreferences$$Preferences(Context context, Converter.Factory converterFactory, String id) {
        mConverterFactory = converterFactory;
        mPreferences = context.getSharedPreferences("userpreferences" + "_" + id, Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        // Removes every key in this file, after which each getter returns its default again, e.g.
        // getCityId gives 340100 and getPushState gives true.
        mPreferences.edit().clear().apply();
    }


    @Override
    public String getCityNames() {
        return mPreferences.getString("citynames", "合肥");
    }

    @Override
    public void setCityNames(String username) {
        mPreferences.edit().putString("citynames", username).apply();
    }


    @Override
    public String getCityId() {
        return mPreferences.getString("cityid", "340100");
    }

    @Override
    public void setCityId(String cityid) {
        mPreferences.edit().putString("cityid", cityid).apply();
    }

    @Override
    public boolean getIsNewHouseOpen() {
        return mPreferences.getBoolean("isnewhouseopen", true);
    }

    @Override
    public void setIsNewHouseOpen(boolean isopen) {
        mPreferences.edit().putBoolean("isnewhouseopen", isopen).apply();
    }

    @Override
    public boolean getIsOldHouseOpen() {
        return mPreferences.getBoolean("isoldhouseopen", true);
    }

    @Override
    public void setIsOldHouseOpen(boolean isopen) {
        mPreferences.edit().putBoolean("isoldhouseopen", isopen).apply();
    }

    @Override
    public boolean getIsDiDiOpen() {
        return mPreferences.getBoolean("isdidiopen", true);
    }

    @Override
    public void setIsDiDiOpen(boolean isopen) {
        mPreferences.edit().putBoolean("isdidiopen", isopen).apply();
    }

    @Override
    public void setLatitude(String latitude) {
        mPreferences.edit().putString("latitude", latitude).apply();
    }

    @Override
    public String getLatitude() {
        // Coordinates are kept as strings, so callers must parse them; the default is used only
        // while the key is absent, not when a stored value is empty.
        return mPreferences.getString("latitude", "31.869766");
    }

    @Override
    public void setLongitude(String longitude) {
        mPreferences.edit().putString("longitude", longitude).apply();
    }

    @Override
    public String getLongitude() {
        return mPreferences.getString("longitude", "117.2901");
    }

    @Override
    public String getAllAccoutName() {
        // Returns null when nothing was stored, unlike the city and location getters, which have
        // defaults.
        return mPreferences.getString("allaccoutname", null);
    }

    @Override
    public void setAllAccoutName(String username) {
        mPreferences.edit().putString("allaccoutname", username).apply();
    }

    @Override
    public String getAllAccoutNamePwd() {
        return mPreferences.getString("allaccoutnamepwd", null);
    }

    @Override
    public void setAllAccoutNamePwd(String usernamePwd) {
        mPreferences.edit().putString("allaccoutnamepwd", usernamePwd).apply();
    }

    @Override
    public String getUserInfo() {
        return mPreferences.getString("userinfo", null);
    }

    @Override
    public void setUserInfo(String userInfo) {
        mPreferences.edit().putString("userinfo", userInfo).apply();
    }

    @Override
    public void clearUserInfo() {
        // Deletes only the userinfo key and leaves accounts, city and all other settings;
        // getUserInfo then returns null.
        mPreferences.edit().remove("userinfo").apply();
    }

    @Override
    public String getIsShowGuid() {
        // Kept as a string with default 1 rather than as a boolean, so this key must not be read
        // with getBoolean, which fails on a stored string.
        return mPreferences.getString("isshowguid", "1");
    }

    @Override
    public void setIsShowGuid(String IsShowGuid) {
        mPreferences.edit().putString("isshowguid", IsShowGuid).apply();
    }

    @Override
    public String getPreference() {
        return mPreferences.getString("preference", null);
    }

    @Override
    public void setPreference(String userPreference) {
        mPreferences.edit().putString("preference", userPreference).apply();
    }

    @Override
    public String getOnlyId() {
        return mPreferences.getString("onlyid", null);
    }

    @Override
    public void setOnlyId(String onlyID) {
        mPreferences.edit().putString("onlyid", onlyID).apply();
    }

    @Override
    public boolean getPushState() {
        return mPreferences.getBoolean("pushstate", true);
    }

    @Override
    public void setPushState(boolean pushState) {
        mPreferences.edit().putBoolean("pushstate", pushState).apply();
    }

    @Override
    public String getAutoLogin() {
        return mPreferences.getString("autologin", "1");
    }

    @Override
    public void setAutoLogin(String autoLogin) {
        mPreferences.edit().putString("autologin", autoLogin).apply();
    }

    @Override
    public boolean getIsShowHongBaoGuilde() {
        return mPreferences.getBoolean("isshowhongbaoguilde", true);
    }

    @Override
    public void setIsShowHongBaoGuilde(boolean pushState) {
        mPreferences.edit().putBoolean("isshowhongbaoguilde", pushState).apply();
    }

    @Override
    public boolean getOnlyWifiLoadImg() {
        // The only boolean key here whose default is false; the other five boolean getters default
        // to true.
        return mPreferences.getBoolean("onlywifiloadimg", false);
    }

    @Override
    public void setOnlyWifiLoadImg(boolean isLoad) {
        mPreferences.edit().putBoolean("onlywifiloadimg", isLoad).apply();
    }
}
