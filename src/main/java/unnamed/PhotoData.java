package unnamed;

import java.util.ArrayList;

/** The album grid's media ids and their check marks, by grid position. */
public class PhotoData {
    public ArrayList photoIds = new ArrayList();
    public ArrayList checkedStates = new ArrayList();
}
