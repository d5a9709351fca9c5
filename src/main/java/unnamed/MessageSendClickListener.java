package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.WeShopMessageHistroyListView;

/** The chat's send button: sends the typed message off the UI thread. */
public final class MessageSendClickListener implements View.OnClickListener {
    final WeShopMessageHistroyListView historyView;

    public MessageSendClickListener(WeShopMessageHistroyListView historyView) {
        this.historyView = historyView;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new MessageSendTask(this)).start();
    }
}
