package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.io.Serializable;

/**
 * Answer of a login (password or SMS code): data is the user. The whole answer is also kept as
 * JSON in the preferences (userInfo) and handed between screens as a Serializable.
 */
public class LoginEntity extends BaseEntity implements Serializable {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The user: user_app_secretkey is the key later calls send as onlyid, user_head the address of
     * the head picture, user_sex "男" or "女".
     */
    public static class DataEntity implements Serializable {
        private String user_app_secretkey;
        private String user_name;
        private String user_phone;
        private String user_sex;
        private String user_head;

        public String getUser_app_secretkey() {
            return user_app_secretkey;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }
    }
}
