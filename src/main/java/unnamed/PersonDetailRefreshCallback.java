/*
 * Reload callback that, when triggered, calls the page's static reload helper with the page and
 * its activity.
 */
package unnamed;

import cn.zhui.client2793985.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements PageReloadCallback {
    private PersonDetailPageView view;
    public PersonDetailRefreshCallback(PersonDetailPageView view) {
        this.view=view;
    }

    @Override
    public final void onReload() {
        PersonDetailPageView.reload(view, PersonDetailPageView.getActivity(view));
    }
}
