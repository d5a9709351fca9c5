/*
 * Every field starts null and is set by the code that builds the cell. The constructor's adapter
 * argument is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Holds one evaluation picture cell's views. */
final class EvaluationViewHolder {
    ImageView image;
    TextView percent;
    View progress;
    ImageView delete;

    EvaluationViewHolder(EvaluationAdapter adapter) {
    }
}
