/*
 * Dialog button listener that only dismisses the dialog; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopEvaluationView;

public final class EvaluationDismissListener implements DialogInterface.OnClickListener {
	public EvaluationDismissListener(WeShopEvaluationView view) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
