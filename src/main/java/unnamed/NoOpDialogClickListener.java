package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2793985.view.WeShopLoginView;

/**
 * Dialog button handler whose click does nothing; the login view passed in is not kept.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
    public NoOpDialogClickListener(WeShopLoginView loginView)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
