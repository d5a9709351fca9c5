package unnamed;

/**
 * Run by the host activity each time it resumes.
 */
public interface LoadCallback {
    void onResume();
}
