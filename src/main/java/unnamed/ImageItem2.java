package unnamed;

import java.io.Serializable;

/** One picture of an image grid. */
public class ImageItem2 implements Serializable {
    public String url;
}
