/*
 * Item click handler for the manage-account list. It maps the row position to a target screen and
 * starts that screen with the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2793985.ChangePasswordActivity;
import cn.zhui.client2793985.ChangeUsernameActivity;
import cn.zhui.client2793985.LoginActivity;
import cn.zhui.client2793985.ManageAccountActivity;
import cn.zhui.client2793985.UserInfoActivity;

//add an event to the options.
final class OptionManageAccountClickListener implements AdapterView.OnItemClickListener {
    
    private ManageAccountView owner;
    
    OptionManageAccountClickListener(ManageAccountView owner, ManageAccountActivity activity){
      super();
      this.owner = owner;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent();
      // Positions 0 to 3 open change username, change password, login and user info, in that
      // order.
      switch(position) {
      case 0:
          intent.setClass(owner.activity, ChangeUsernameActivity.class);
          break;
      case 1:
          intent.setClass(owner.activity, ChangePasswordActivity.class);
          break;
      case 2:
          intent.setClass(owner.activity, LoginActivity.class);
          break;
      case 3:
          intent.setClass(owner.activity, UserInfoActivity.class);
          break;
      }
      // The extra is set after the switch, so every target screen receives it.
      intent.putExtra("isExtends", true);
      owner.activity.startActivity(intent);
    }
  }
