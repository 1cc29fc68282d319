/*
 * Plain holder of seven values with setters and getters; unlike the paged list models, it does not
 * extend BaseEntity.
 */
package com.evnorex.seehouse.entity;

public class RedPacketEntity {
    /**
     * money is stored as a String, so arithmetic or comparison needs parsing first.
     */
    private String money;
    /**
     * A primitive boolean, false until setSupport(true) is called; its getter uses the isSupport
     * form rather than getSupport.
     */
    private boolean support;
    /**
     * Exposed through getGet and setGet, which mirror the field name directly.
     */
    private String get;
    private String peoples;
    private String hongbao_id;
    private String use_text;
    private String limit_text;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public void setPeoples(String peoples) {
        this.peoples = peoples;
    }

    public void setHongbao_id(String hongbao_id) {
        this.hongbao_id = hongbao_id;
    }

    public void setUse_text(String use_text) {
        this.use_text = use_text;
    }

    public void setLimit_text(String limit_text) {
        this.limit_text = limit_text;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSupport() {
        return support;
    }

    public String getGet() {
        return get;
    }

    public String getPeoples() {
        return peoples;
    }

    public String getHongbao_id() {
        return hongbao_id;
    }

    public String getUse_text() {
        return use_text;
    }

    public String getLimit_text() {
        return limit_text;
    }
}
