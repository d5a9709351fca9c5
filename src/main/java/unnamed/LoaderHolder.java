/*
 * Pairs a Context with an InnerItem; both fields are assigned directly.
 */
package unnamed;

import android.content.Context;

final class LoaderHolder {
    Context context;
    InnerItem extra;
}
