package unnamed;

import java.io.Serializable;

/** One picture of an image grid. */
public class GridImage implements Serializable {
    public String url;
}
