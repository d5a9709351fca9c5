// Stand-in for Cordova's plugin manager, which no registry serves: it records each service's class name.
package org.apache.cordova.api;

import java.util.HashMap;

public class PluginManager {
    public final HashMap<String, String> services = new HashMap<String, String>();

    public void addService(String service, String className) {
        services.put(service, className);
    }
}
