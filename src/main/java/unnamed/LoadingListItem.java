package unnamed;

/**
 * The placeholder at the end of a gallery's items while the next page loads.
 */
public final class LoadingListItem {
}
