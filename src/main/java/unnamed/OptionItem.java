/*
 * Holds a menu entry's title and type; OptionListAdapter uses the type to pick the entry's click
 * action.
 */
package unnamed;

import cn.zhui.client2793985.OptionListActivity;

public final class OptionItem {
  String title = "";  //菜单上的标题文字
  int type = 0;  //菜单类型
  
  public OptionItem(OptionListActivity activity, String title, int type){
    super();
    this.title = title;
    this.type = type;
  }
}
