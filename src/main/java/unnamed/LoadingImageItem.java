package unnamed;

/**
 * The placeholder at the end of a gallery's images while the next page loads.
 */
public final class LoadingImageItem {
}
