package unnamed;

import cn.zhui.client2793985.view.PersonDetailPageView;

/**
 * Load callback that passes the page's current detail result to its activity.
 */
public final class PersonDetailLoadCallback implements LoadCallback {
    private PersonDetailPageView view;
    public PersonDetailLoadCallback(PersonDetailPageView view) {
        this.view=view;
    }

    @Override
    public final void onLoad() {
        PersonDetailPageView.getActivity(view).applyDetail(PersonDetailPageView.getDetail(view));
    }
}
