/*
 * Returns to the main activity. CLEAR_TOP removes the activities above an existing main instance,
 * and SINGLE_TOP delivers the intent to that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.main;

final class OpenMainClickListener
  implements View.OnClickListener
{
  private ImageAdapter adapter;

  OpenMainClickListener(ImageAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(this.adapter.context, main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.adapter.context.startActivity(intent);
  }
}
