/*
 * Plain stand-in for the Baidu location SDK (com.baidu.location): receives the located position.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
