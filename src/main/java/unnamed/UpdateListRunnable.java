/*
 * Applies the list view's latest load result on the UI thread. It hides the paging footer, clears
 * accumulated entries on a refresh, and shows the header or the empty view. It then appends the
 * result's content items, or its gallery images when there are no items. The first page gets a new
 * adapter, and later pages refresh the existing one. Finally it clears the loading flag and passes
 * the result to the activity's onListLoaded.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.view.CListView;

import java.util.ArrayList;

public final class UpdateListRunnable implements Runnable{
    private CListView listView;
    
    public UpdateListRunnable(CListView view) {
        listView = view;
    }
    
    @Override
    public final void run() {
        // The footer that ScrollLoadListener shows for a next-page load is hidden as soon as any
        // result is applied.
        CListView.getFooterView(listView).setVisibility(View.GONE);
        // A refresh drops entries from earlier pages; a next-page load leaves refresh false, so
        // new entries are appended to the kept ones.
        if (CListView.isRefresh(listView)) {
            CListView.getListItems(listView).clear();
            CListView.getGalleryItems(listView).clear();
        }

        // When the kept items end in a ListItemBlock and there is only one page, the adapter
        // already on the list is cast to ItemAdapter and re-pointed at the kept items.
        if (CListView.getListItems(listView).size() > 0 && CListView.getListItems(listView).get(CListView.getListItems(listView).size() - 1) instanceof ListItemBlock && CListView.getPageCount(listView) == 1) {
            CListView.setItemAdapter(this.listView, ((ItemAdapter) CListView.getListView(listView).getAdapter()));
            CListView.getItemAdapter(listView).items = CListView.getListItems(listView);
            CListView.getItemAdapter(listView).notifyDataSetChanged();
        }

        // The gallery counterpart: kept rows ending in a RowBlock on a single page are re-bound to
        // the list's current adapter, cast to RowAdapter.
        if (CListView.getGalleryItems(listView).size() > 0 && CListView.getGalleryItems(listView).get(CListView.getGalleryItems(listView).size() - 1) instanceof RowBlock && CListView.getPageCount(listView) == 1) {
            RowAdapter adapter = (RowAdapter) CListView.getListView(listView).getAdapter();
            adapter.rows = CListView.getGalleryItems(listView);
            adapter.notifyDataSetChanged();
        }
        
        // This check counts only entries kept from earlier pages, because this result's entries
        // are appended below; after a refresh both lists are empty here, so showEmptyView receives
        // the header.
        if (CListView.getListItems(listView).size() > 0 || CListView.getGalleryItems(listView).size() > 0) {
            CListView.setHeader(this.listView, CListView.getListResult(listView).header);
        } else {
            listView.showEmptyView(CListView.getListResult(listView).header);
        }
        
        // Content items take precedence, and gallery images are read only when the result has no
        // items.
        if (CListView.getListResult(listView).items.size() > 0) {
            ArrayList items = CListView.getListResult(listView).items;
            for (int index = 0; index < items.size(); index++) {
                CListView.getListItems(listView).add((ContentItem) items.get(index));
            }

            // On page 2, with 20 kept items and 20 new ones, listItems holds 40 and the existing
            // adapter is re-pointed and notified, with any failure there ignored. Page 1 instead
            // gets a new ItemAdapter over the same collection.
            if (CListView.getPageIndex(listView) > 1) {
                try {
                    CListView.setItemAdapter(this.listView, ((ItemAdapter) CListView.getListView(listView).getAdapter()));
                    CListView.getItemAdapter(listView).items = CListView.getListItems(listView);
                    CListView.getItemAdapter(listView).notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListView.setItemAdapter(listView, new ItemAdapter(this.listView, CListView.getActivity(listView), CListView.getStyle(listView), CListView.getListItems(listView)));
                CListView.getListView(listView).setAdapter(CListView.getItemAdapter(listView));
            }
        } else if (CListView.getListResult(listView).images.size() > 0) {
            ArrayList images = CListView.getListResult(listView).images;
            for (int index = 0; index < images.size(); index++) {
                CListView.getGalleryItems(listView).add((GalleryImage)images.get(index));
            }

            // Images follow the same split: later pages update the current RowAdapter's rows, and
            // page 1 installs a new RowAdapter.
            if (CListView.getPageIndex(listView) > 1) {
                try {
                    RowAdapter adapter = (RowAdapter) CListView.getListView(listView).getAdapter();
                    adapter.rows = CListView.getGalleryItems(listView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListView.getListView(listView).setAdapter(new RowAdapter(this.listView, CListView.getActivity(listView), CListView.getStyle(listView), CListView.getGalleryItems(listView)));
            }
        }
        // Loading is cleared only after the adapters are updated, so ScrollLoadListener cannot
        // start the next page before this one is shown.
        CListView.setLoading(listView, false);
        CListView.getActivity(listView).onListLoaded(CListView.getListResult(listView));
    }
}
