package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that pages: reachedEnd is set once the last page has been loaded. */
public class PagedListView extends ListView {
	public boolean reachedEnd;

	public PagedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
