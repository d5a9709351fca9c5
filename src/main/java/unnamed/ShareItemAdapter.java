package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter
{
  private ShareActivity activity;
  private Context context;
  private List items;
  private LayoutInflater inflater;

  public ShareItemAdapter(ShareActivity paramShareActivity, Context paramContext, List paramList)
  {
    this.activity = paramShareActivity;
    this.context = paramContext;
    this.items = paramList;
    this.inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt) {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt) {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ShareItemViewHolder localShareItemViewHolder;
    if (paramView == null)
    {
      localShareItemViewHolder = new ShareItemViewHolder(this.activity);
      paramView = this.inflater.inflate(2130903150, null);
      localShareItemViewHolder.icon = ((ImageView)paramView.findViewById(2131362196));
      localShareItemViewHolder.label = ((TextView)paramView.findViewById(2131362197));
      paramView.setTag(localShareItemViewHolder);
    } else {
      localShareItemViewHolder = (ShareItemViewHolder)paramView.getTag();
    }
    localShareItemViewHolder.icon.setImageResource(((ShareItem)this.items.get(paramInt)).iconRes.intValue());
    localShareItemViewHolder.label.setText(((ShareItem)this.items.get(paramInt)).label);
    return paramView;
  }
}
