package unnamed;

/**
 * Run by the host activity when it pauses.
 */
public interface ShakeStopCallback {
    void onShakeStop();
}
