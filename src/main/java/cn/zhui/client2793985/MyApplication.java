/*
 * Process-wide setup and shared state. onCreate stores the application in the static context
 * fields, initializes the Baidu map manager with map_key and registers the WeChat API under
 * wx_app_id. Other code reads and writes the public static fields, such as the token, the shop
 * user, the category ids and cartCount.
 */
package cn.zhui.client2793985;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ApplicationInitTask;
import unnamed.MapGeneralListener;

public class MyApplication extends Application {
    /**
     * The instance and context fields are set once in onCreate and can be read from any class
     * without a Context.
     */
    public static MyApplication instance;
    public static Context context;
    public static Context currentContext;
    public static String token;
    public static String shopUserId;
    public static String shopUserName;
    public static String shopUserKey;
    public static String firstCategoryId;
    public static String secondCategoryId;
    public static int cartCount;
    public static BMapManager mapManager;
    public static IWXAPI wxApi;
    public boolean permissionOk = true;
    private boolean ready;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = currentContext = this;
        mapManager = new BMapManager(this);
        // Initialized before any activity is created, so map views can use mapManager when they
        // are built.
        mapManager.init(getString(R.string.map_key), new MapGeneralListener());
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        wxApi.registerApp(getString(R.string.wx_app_id));
        ready = true;
    }

    @Override
    public void onTerminate() {
        // run() executes ApplicationInitTask on the calling thread before super.onTerminate, not
        // on a new thread.
        new ApplicationInitTask(this).run();
        super.onTerminate();
    }

    public static void setReady(MyApplication application, boolean ready) {
        application.ready = ready;
    }
}
