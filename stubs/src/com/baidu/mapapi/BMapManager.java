// Stand-in for the Baidu map SDK's engine manager (no registry serves the SDK): it holds the key
// and listener and starts no map engine.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private String key;
    private MKGeneralListener listener;

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        this.key = key;
        this.listener = listener;
        return true;
    }
}
