// Stand-in for the Baidu map SDK's listener interface (no registry serves the SDK).
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
