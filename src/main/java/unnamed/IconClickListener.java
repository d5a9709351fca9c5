/*
 * Click handler for the splash icon. If the loader has any items, it launches the first item's
 * action, removes the pending fade-out task from the activity handler and hides the splash at
 * once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
  private IconLoadTask owner;
  
  IconClickListener(IconLoadTask owner){
    super();
    this.owner = owner;
  }
  
  @Override
  public final void onClick(View view) {
      if(owner.items.size() > 0) {
          ActionLauncher.launch(owner.activity, (ActionItem) owner.items.get(0), null);
          // remove runnable anyway
          owner.activity.handler.removeCallbacks(HtmlModeActivity.getFadeOutTask(owner.activity));
          HtmlModeActivity.getSplashView(owner.activity).setVisibility(View.GONE);
      }
  }
}
