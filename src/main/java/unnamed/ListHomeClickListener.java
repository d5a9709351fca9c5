/*
 * A tap returns from the list's activity to the main activity. The intent is started from the list
 * view's own activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.main;
import cn.zhui.client2793985.view.CListView;

public final class ListHomeClickListener implements View.OnClickListener {
    public ListHomeClickListener(CListView listView){
        this.listView = listView;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(CListView.getActivity(listView), main.class);
        // CLEAR_TOP plus SINGLE_TOP: returns to an existing main instance, closing activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // addFlags keeps the CLEAR_TOP set above; a second setFlags call would have replaced it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CListView.getActivity(listView).startActivity(intent);
    }

    /**
     * Set once by the constructor; supplies the activity for the intent.
     */
    private CListView listView;
}
