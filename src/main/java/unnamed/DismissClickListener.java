/*
 * Dialog button handler that only closes the dialog; the list view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.CListView;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(CListView listView){
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
    }
}
