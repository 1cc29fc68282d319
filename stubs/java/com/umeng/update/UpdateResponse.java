/*
 * Plain stand-in for Umeng update (com.umeng.update): a newer version on offer. The stand-in
 * never offers one.
 */
package com.umeng.update;

public class UpdateResponse {

    public String version;
}
