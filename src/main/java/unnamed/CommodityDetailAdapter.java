/*
 * Adapts a CommodityDetailPageView's commodity items into list rows. Each row shows an image and a
 * label and launches the item's action when tapped. Rows are recycled through a
 * CommodityViewHolder stored in the view tag. Images go through the activity's image loader at a
 * 96 dp square size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class CommodityDetailAdapter extends BaseAdapter {
	BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Raw list of CommodityItem objects taken from the page view; getView casts each entry.
     */
    private ArrayList items;

    public CommodityDetailAdapter(CommodityDetailPageView aView,BaseActivity theActivity) {
    	activity=theActivity;
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        items=CommodityDetailPageView.getItems(aView);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        CommodityItem aItem = (CommodityItem)items.get(i);
        // A null entry returns the passed view unchanged, which is null when there was no recycled
        // row.
        if(aItem != null) {
            CommodityViewHolder holder;
            // A row without a holder tag is inflated fresh; otherwise its cached child views are
            // reused.
            if(view == null || view.getTag() == null)
            {
                holder = new CommodityViewHolder();
                view = inflater.inflate(R.layout.commodity_item, null);
                holder.icon = (ImageView)view.findViewById(R.id.comodity_item_image);
                holder.label = (TextView)view.findViewById(R.id.comodity_itemlabel);
                view.setTag(holder);
            } else
            {
                holder = (CommodityViewHolder)view.getTag();
            }
            // An empty image URL clears the icon, so a recycled row does not keep the previous
            // item's picture.
            if(!aItem.imageUrl.equals("")){
            	// 96 dp is converted to pixels and used both as the requested server image size
            	// and as the loader's target size.
            	int aWidth=DensityUtil.dip2px(activity, 96);
            	activity.imageLoader.loadImage(activity, ServerApi.imageUrl(activity, aItem.imageUrl, aWidth, aWidth),holder.icon,activity.defaultImage, aWidth,aWidth, null,0);
            } else {
            	holder.icon.setImageDrawable(null);
            }
            if(!aItem.text.equals("")){
            	holder.label.setText(aItem.text);
            } else {
            	holder.label.setText("");
            }
            // A new listener is set on every bind, so a recycled row launches the current item's
            // action.
            view.setOnClickListener(new CommodityItemClickListener(this,aItem));
        }
        return view;
    }
}
