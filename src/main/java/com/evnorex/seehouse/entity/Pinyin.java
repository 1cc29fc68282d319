/*
 * Pairs a String with a two-dimensional char array in public fields.
 */
package com.evnorex.seehouse.entity;

public class Pinyin {
    public String quan;
    public char[][] array;
    public Pinyin(String quan, char[][] array){
        this.quan = quan;
        this.array = array;
    }
    public Pinyin(){

    }


}
