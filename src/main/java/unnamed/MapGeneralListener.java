/*
 * Listener for the Baidu map SDK that logs network and permission errors through ServerApi.log. It
 * warns the user with a long toast built from the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {

  @Override
  public final void onGetNetworkState(int iError) {
    ServerApi.log("MyGeneralListener", "onGetNetworkState error is "+ iError);
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.error_network), 
        Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onGetPermissionState(int iError) {
    ServerApi.log("MyGeneralListener", "onGetPermissionState error is "+ iError);
    // Only code 300 shows a toast and clears permissionOk; other permission codes are only logged.
    if (iError == 300) {
      //手机未授权百度地图键
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.error_network), 
          Toast.LENGTH_LONG).show();
      MyApplication.instance.permissionOk = false;
    }
  }
}
