package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

/**
 * Answer of the pictures of a second-hand house or a village: data is the list of pictures.
 */
public class HousePicEntity extends BaseEntity {
    private List<ImgsBean> data;

    public List<ImgsBean> getData() {
        return data;
    }

    /**
     * One picture: type is its kind shown as page title (室内图, 户型图 ...), title its caption,
     * address the image address.
     */
    public static class ImgsBean {
        private String imgid;
        private String type;
        private String title;
        private String address;

        public String getImgid() {
            return imgid;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }
    }
}
