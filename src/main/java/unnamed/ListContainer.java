package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list view of a comment list. */
public class ListContainer extends ListView {
    public ListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
