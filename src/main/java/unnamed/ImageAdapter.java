package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.ImageViewerActivity;

import java.util.ArrayList;

public final class ImageAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public ImageAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramImageViewerActivity;
    this.context = paramContext;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ImageViewHolder localImageViewHolder;
    if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ImageViewHolder)))
    {
      localImageViewHolder = (ImageViewHolder)paramView.getTag();
    }
    else
    {
      localImageViewHolder = new ImageViewHolder(this);
      paramView = this.inflater.inflate(2130903106, null);
      localImageViewHolder.icon = ((ImageView)paramView.findViewById(2131362081));
      localImageViewHolder.label = ((TextView)paramView.findViewById(2131361826));
      paramView.setTag(localImageViewHolder);
    }
    // 100 opens the main screen, 105 starts the image task
    switch (((ActionItem)this.items.get(paramInt)).type)
    {
    case 100:
      localImageViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837615));
      localImageViewHolder.label.setText(this.activity.getResources().getString(2131165266));
      paramView.setOnClickListener(new OpenMainClickListener(this));
      break;
    case 105:
      localImageViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837623));
      localImageViewHolder.label.setText(this.activity.getResources().getString(2131165342));
      paramView.setOnClickListener(new ImageDownloadClickListener(this));
    }
    return paramView;
  }
}
