/*
 * Declares the user settings the app persists, one getter and setter pair per value, annotated for
 * the treasure library. @Default gives the value a getter returns when nothing is stored, @Remove
 * marks a method that deletes one entry, and @Clear marks one that empties the whole store. In
 * UserPreferences$$Preferences, each pair maps to one lowercase key, and each @Default text
 * becomes a typed default.
 */
package com.evnorex.seehouse.util;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Default;
import com.baoyz.treasure.Preferences;
import com.baoyz.treasure.Remove;

@Preferences
public interface UserPreferences {

    @Default("合肥")
    String getCityNames();
    void setCityNames(String username);

    @Default("340100")
    String getCityId();
    void setCityId(String cityid);

    @Default("true")
    boolean getIsNewHouseOpen();
    void setIsNewHouseOpen(boolean isopen);

    @Default("true")
    boolean getIsOldHouseOpen();
    void setIsOldHouseOpen(boolean isopen);

    @Default("true")
    boolean getIsDiDiOpen();
    void setIsDiDiOpen(boolean isopen);
    //纬度
    void setLatitude(String latitude);

    @Default("31.869766")
    String getLatitude();

    void setLongitude(String longitude);

    @Default("117.2901")
    String getLongitude();

    String getAllAccoutName();
    void setAllAccoutName(String username);

    String getAllAccoutNamePwd();
    void setAllAccoutNamePwd(String usernamePwd);

    String getUserInfo();
    void setUserInfo(String userInfo);

    /**
     * In the implementation, this deletes the userinfo key that getUserInfo and setUserInfo use.
     */
    @Remove
    void clearUserInfo();

    @Default("1")
    String getIsShowGuid();
    void setIsShowGuid(String IsShowGuid);

    String getPreference();
    void setPreference(String userPreference);

    String getOnlyId();
    void setOnlyId(String onlyID);// Onlyid

    //初始为true
    @Default("true")
    boolean getPushState();
    void setPushState(boolean pushState);

    //是否自动登录
    @Default("1")
    String getAutoLogin();
    void setAutoLogin(String autoLogin);

    //是否弹出红包引导
    @Default("true")
    boolean getIsShowHongBaoGuilde();
    void setIsShowHongBaoGuilde(boolean pushState);

    @Default("false")
    boolean getOnlyWifiLoadImg();
    void setOnlyWifiLoadImg(boolean pushState);

    @Clear
    void clear();

}
