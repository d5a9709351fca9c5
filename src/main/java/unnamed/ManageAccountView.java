/*
 * A list built in code for the account-management screen, with four fixed text rows and one
 * item-click listener that receives the activity.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zhui.client2793985.ManageAccountActivity;
import cn.zhui.client2793985.R;

/**
 * The rows of ManageAccountActivity; OptionManageAccountClickListener opens the tapped row's screen.
 */
public class ManageAccountView extends ListView {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity) {
        super(activity);
        this.activity = activity;
        // Rows are at positions 0 to 3 in this array order (username, password, login, user info),
        // and the item-click listener is told the tapped position.
        setAdapter(new ArrayAdapter<String>(activity, R.layout.main_row, R.id.itemtext, new String[] {
                activity.getString(R.string.change_username), activity.getString(R.string.change_password),
                activity.getString(R.string.login_title), activity.getString(R.string.user_info) }));
        setOnItemClickListener(new OptionManageAccountClickListener(this, activity));
    }
}
