package unnamed;

import java.io.Serializable;

/** The last row of a list that has more pages: tapping it loads the next. */
public class SectionHeaderItem implements Serializable {
    public String title;

    public SectionHeaderItem(String title) {
        this.title = title;
    }
}
