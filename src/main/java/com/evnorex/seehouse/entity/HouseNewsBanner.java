/*
 * Models a banner response whose data holds a list of GdtEntity entries, each made of five String
 * fields. Accessors only store and return references; nothing is parsed, checked or copied, and
 * the list and every field stay null until set.
 */
package com.evnorex.seehouse.entity;

import com.evnorex.seehouse.base.BaseEntity;

import java.util.List;

public class HouseNewsBanner extends BaseEntity{
     private DataEntity data;

     public void setData(DataEntity data) {
          this.data = data;
     }

     public DataEntity getData() {
          return data;
     }

     public static class DataEntity {
          /**
           * Returned as the stored list itself, so changes made through getGdt affect this object.
           */
          private List<GdtEntity> gdt;

          public void setGdt(List<GdtEntity> gdt) {
               this.gdt = gdt;
          }

          public List<GdtEntity> getGdt() {
               return gdt;
          }

          /**
           * One banner entry. All fields, select among them, are Strings, so any test on select is
           * a string comparison made by the caller, and url is kept as text with no format check.
           */
          public static class GdtEntity {
               private String contentid;

               private String title;

               private String thumb;

               private String select;

               private String url;

               public void setContentid(String contentid) {
                    this.contentid = contentid;
               }

               public void setTitle(String title) {
                    this.title = title;
               }

               public void setThumb(String thumb) {
                    this.thumb = thumb;
               }

               public void setSelect(String select) {
                    this.select = select;
               }

               public void setUrl(String url) {
                    this.url = url;
               }

               public String getContentid() {
                    return contentid;
               }

               public String getTitle() {
                    return title;
               }

               public String getThumb() {
                    return thumb;
               }

               public String getSelect() {
                    return select;
               }

               public String getUrl() {
                    return url;
               }
          }
     }
}
