package unnamed;

import java.io.Serializable;

/**
 * An entry of a list page; its detail holds the entry's images and action.
 */
public class ContentItem implements Serializable {
    public ItemPart detail;
}
