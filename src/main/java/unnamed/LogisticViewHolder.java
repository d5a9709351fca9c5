/*
 * Holds the container and three text views of a logistic row; the constructor ignores its view
 * argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.view.WeShopLogisticView;

public final class LogisticViewHolder {
	RelativeLayout container;
	TextView titleView;
	TextView subtitleView;
	TextView valueView;
	
	LogisticViewHolder(WeShopLogisticView view) {
	}
}
