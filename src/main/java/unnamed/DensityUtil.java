package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client2793985.MyApplication;
import cn.zhui.client2793985.R;

public final class DensityUtil {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** True when a shop user is logged in; otherwise asks the user to log in. */
    public static boolean checkAccess(Context context) {
        if (MyApplication.token != null && !MyApplication.token.equals("")) {
            return true;
        }
        Toast.makeText(context, R.string.tip_login_first, Toast.LENGTH_SHORT).show();
        return false;
    }
}
