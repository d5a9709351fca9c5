/*
 * A single-method callback interface; implementers put their completion handling in onDone.
 */
package unnamed;

public interface FinishListener {
    void onDone();
}
