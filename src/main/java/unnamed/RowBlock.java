package unnamed;

/**
 * Marks the end of a list's image rows.
 */
public final class RowBlock {
}
