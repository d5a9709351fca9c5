/*
 * Load callback whose onResume passes the detail already stored on the page to the activity's
 * showContent.
 */
package unnamed;

import cn.zhui.client2793985.view.PersonDetailPageView;

public final class PersonDetailLoadCallback implements LoadCallback {
    private PersonDetailPageView view;
    public PersonDetailLoadCallback(PersonDetailPageView view) {
        this.view=view;
    }

    @Override
    public final void onResume() {
        PersonDetailPageView.getActivity(view).showContent(PersonDetailPageView.getDetail(view));
    }
}
