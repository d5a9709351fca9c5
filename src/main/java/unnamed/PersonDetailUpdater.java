/*
 * Runnable posted when the person detail fetch returns an unsuccessful status; it asks the page to
 * show its status dialog for that status in the page's activity.
 */
package unnamed;

import cn.zhui.client2793985.view.PersonDetailPageView;

final class PersonDetailUpdater implements Runnable {
    private PersonDetailLoader loader;
    private ResponseStatus result;

    PersonDetailUpdater(PersonDetailLoader loader1, ResponseStatus commoditydetaildata) {
        loader = loader1;
        result = commoditydetaildata;
    }

    @Override
    public final void run() {
        loader.view.showStatusDialog(PersonDetailPageView.getActivity(loader.view), result);
    }
}
