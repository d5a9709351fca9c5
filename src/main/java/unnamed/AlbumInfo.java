package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A device album: its name and media ids, entry 0 being the camera cell. */
public class AlbumInfo implements Serializable {
    public String name = "";
    public ArrayList photos = new ArrayList();
}
