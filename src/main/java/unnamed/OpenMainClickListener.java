package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2793985.main;

final class OpenMainClickListener
  implements View.OnClickListener
{
  private ImageAdapter adapter;

  OpenMainClickListener(ImageAdapter paramImageAdapter)
  {
    this.adapter = paramImageAdapter;
  }

  public final void onClick(View paramView) {
    Intent localIntent = new Intent(this.adapter.context, main.class);
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    this.adapter.context.startActivity(localIntent);
  }
}
