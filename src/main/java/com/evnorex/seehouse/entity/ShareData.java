package com.evnorex.seehouse.entity;

/**
 * What a share carries to ShareUtil: title, text, target address and image address. An empty
 * title falls back to getDefaultTitle, an empty image to the app logo.
 */
public class ShareData {
    /**
     * The app's name (app_name), used as title where a share has none.
     */
    private static final String DEFAULT_TITLE = "看房";

    private String title;
    private String content;
    private String url;
    private String imgPath;

    public String getDefaultTitle() {
        return DEFAULT_TITLE;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
