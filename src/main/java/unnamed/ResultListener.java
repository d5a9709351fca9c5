/*
 * Callback that receives a single integer result code.
 */
package unnamed;

public interface ResultListener {
    void onResultCode(int resultCode);
}
