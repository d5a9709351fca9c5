package unnamed;

/** Run when the host activity is destroyed. */
public interface ShakeStopCallback {
    void onDestroy();
}
