/*
 * Reports a scroll as the first visible index, the visible count and the total count.
 */
package unnamed;

public interface ScrollListener {
    void onScrolled(int firstVisible, int visibleCount, int totalCount);
}
