package unnamed;

import java.io.Serializable;

/** The last row of a list that has more pages: tapping it loads the next. */
public class LoadMoreItem implements Serializable {
    public String title;

    public LoadMoreItem(String title) {
        this.title = title;
    }
}
