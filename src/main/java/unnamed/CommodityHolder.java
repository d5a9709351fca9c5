package unnamed;

import android.content.Context;

import cn.zhui.client2793985.view.CommodityDetailPageView;

/** What the commodity page's buttons act on. */
public class CommodityHolder {
    public Context context;
    public CommodityDetailPageView pageView;
    public HtmlPageInfo commodity;

    public CommodityHolder(Context context, CommodityDetailPageView pageView, HtmlPageInfo commodity) {
        this.context = context;
        this.pageView = pageView;
        this.commodity = commodity;
    }

    public android.view.View.OnClickListener actionListener() {
        return new CommodityActionClickListener(this);
    }

    public android.view.View.OnClickListener entryListener() {
        return new CommodityEntryClickListener(this);
    }
}
