package unnamed;

import android.os.Bundle;

/**
 * Run by the host activity when it saves its instance state.
 */
public interface SaveStateCallback {
    void onSaveState(Bundle outState);
}
