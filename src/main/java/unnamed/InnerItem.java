package unnamed;

import java.io.Serializable;

/**
 * The extra handed on with an opened action.
 */
public class InnerItem implements Serializable {
}
