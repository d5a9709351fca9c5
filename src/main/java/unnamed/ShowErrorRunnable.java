/*
 * The two constructors choose the branch: the loader one sets only loader, the submit one sets
 * parent and status, and run checks loader first.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopEvaluationView;

/**
 * Shows the status message of a failed order-finish request (SubmitRunnable), or that a content page failed to
 * load (LoadContentRunnable).
 */
final class ShowErrorRunnable implements Runnable {
    private SubmitRunnable parent;

    private ResponseStatus status;

    private LoadContentRunnable loader;

    ShowErrorRunnable(LoadContentRunnable loader, Exception error) {
        this.loader = loader;
    }

    ShowErrorRunnable(SubmitRunnable parent, ResponseStatus status) {
        this.parent = parent;
        this.status = status;
    }

    @Override
    public final void run() {
        // A load failure shows a long toast with the load_failed string in the loader view's
        // context and stops there; otherwise the status message goes to the evaluation view.
        if (loader != null) {
            Toast.makeText(loader.view.context, loader.view.context.getString(R.string.load_failed), Toast.LENGTH_LONG).show();
            return;
        }
        WeShopEvaluationView.showMessage(parent.parent.evaluation, WeShopEvaluationView.getActivity(parent.parent.evaluation),  status.message);
    }
}
