package unnamed;

/** One picture of a picture grid. */
public class ImageItem2 {
    public String url;
}
