package unnamed;

/**
 * Marks the end of a list's items.
 */
public final class ListItemBlock {
}
