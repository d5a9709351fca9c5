/*
 * Click handler for the local settings option. It starts LocalSettingsActivity, using the
 * adapter's OptionListActivity as the context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.LocalSettingsActivity;

final class OptionLocalSettingsClickListener implements View.OnClickListener {
  private OptionListAdapter adapter;

  OptionLocalSettingsClickListener(OptionListAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    Intent it = new Intent(adapter.activity, LocalSettingsActivity.class);
    adapter.activity.startActivity(it);
  }
}
