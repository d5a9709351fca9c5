// Stand-in for Cordova's web view, which no registry serves: an android WebView with its plugin manager.
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

import org.apache.cordova.api.PluginManager;

public class CordovaWebView extends WebView {
    public PluginManager pluginManager = new PluginManager();

    public CordovaWebView(Context context) {
        super(context);
    }
}
