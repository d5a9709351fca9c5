/*
 * Click handler for the evaluation submit button. It hides the keyboard and shows the
 * wx_token_miss toast instead of submitting when the view cannot submit. Otherwise it joins the
 * uploaded picture ids and hands them to SubmitRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
    final WeShopEvaluationView evaluation;

    final ActionItem request;

    public SubmitClickListener(final WeShopEvaluationView p, final ActionItem a) {
        evaluation = p;
        request = a;
    }

    @Override
    public final void onClick(View v) {
        WeShopEvaluationView.getInputMethodManager(evaluation).hideSoftInputFromWindow(WeShopEvaluationView.getInputView(evaluation).getWindowToken(), 0);

        if (!WeShopEvaluationView.canSubmit(evaluation)) {
            Toast.makeText(WeShopEvaluationView.getActivity(evaluation), R.string.wx_token_miss, Toast.LENGTH_SHORT).show();
            return;
        }

        // comma-separated ids of the uploaded pictures
        String str = "";
        int n = 0;

        while (n < WeShopEvaluationView.getUploadResults(evaluation).size()) {
            // Only the first picture of each upload response is used, and each id gets a trailing
            // comma: ids 7 and 9 give "7,9,", and no uploads give "".
            str = str + ((PicInfo) ((UploadResponse) WeShopEvaluationView.getUploadResults(evaluation).get(n)).pics.get(0)).id + ",";
            ++n;
        }

        new Thread(new SubmitRunnable(this, str)).start();
    }
}
