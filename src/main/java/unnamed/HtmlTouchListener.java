/*
 * Touch listener for the HTML view. While the activity's panel is open, any touch hides a visible
 * overlay and shows the header and footer again. On down or up, it gives the touched view focus if
 * that view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2793985.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener {
  private HtmlSplashIconRunnable owner;
  
  HtmlTouchListener(HtmlSplashIconRunnable owner){
    super();
    this.owner = owner;
  }
  
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
      if(owner.layout.activity.panel.open) {
        if(HtmlModeActivity.getOverlay(owner.layout.activity).getVisibility() == View.VISIBLE) {
          HtmlModeActivity.getOverlay(owner.layout.activity).setVisibility(View.GONE);
          HtmlModeActivity.getHeader(owner.layout.activity).setVisibility(View.VISIBLE);
          HtmlModeActivity.getFooter(owner.layout.activity).setVisibility(View.VISIBLE);
        }
      }
      switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
          case MotionEvent.ACTION_UP:
              if (!v.hasFocus()) {
                  v.requestFocus();
              }
              break;
      }
      // Returning false leaves the event unconsumed, so the touched view's own touch handling
      // still runs.
      return false;
  }
}
