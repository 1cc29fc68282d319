/*
 * Wraps a single SeeRollEntity.DataEntity and, unlike the list models, does not extend BaseEntity.
 */
package com.evnorex.seehouse.entity;

public class SeeHouseDetailsEntity {

    private SeeRollEntity.DataEntity data;

    public void setData(SeeRollEntity.DataEntity data) {
        this.data = data;
    }

    public SeeRollEntity.DataEntity getData() {
        return data;
    }
}
