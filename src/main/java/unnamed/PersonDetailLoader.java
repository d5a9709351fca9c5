/*
 * Runnable that fetches the person detail page for the page's module info and binds it. A run that
 * finds the loading flag set returns at once. On success, the person data is bound, the flag is
 * cleared and the progress dialog dismissed. An unsuccessful status goes to PersonDetailUpdater
 * and an exception to PersonDetailErrorDialog, both posted on the UI handler.
 */
package unnamed;

import cn.zhui.client2793985.view.PersonDetailPageView;

public final class PersonDetailLoader
    implements Runnable {

    final PersonDetailPageView view;

    public PersonDetailLoader(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if(PersonDetailPageView.isLoading(view))
            return;
        PersonDetailPageView.setLoading(view, true);
        // The two debug log lines mark the start and end of the fetch, bracketing the request
        // time.
        ServerApi.log("ZhuiDebug", "StartLoadingHtml");
        try {
            // The fetch uses the module's zid, actionId and params; every other argument is fixed
            // for this page.
            PersonDetailPageView.setDetail(view, ServerApi.fetchPage(PersonDetailPageView.getActivity(view), PersonDetailPageView.getModuleInfo(view).zid, PersonDetailPageView.getModuleInfo(view).actionId, "", PersonDetailPageView.getModuleInfo(view).params, 1, 0, "", "", 200, PersonDetailPageView.getModuleInfo(view), true));
            ServerApi.log("ZhuiDebug", "EndLoadingHtml");
            if(!PersonDetailPageView.getDetail(view).status.success) {
                ResponseStatus commoditydetaildata = PersonDetailPageView.getDetail(view).status;
                PersonDetailPageView.getUiHandler(view).post(new PersonDetailUpdater(this, commoditydetaildata));
            } else {
                PersonDetailPageView.bindDetail(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getDetail(view).person);
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getProgressDialog(view).dismiss();
            }
        } catch(Exception exception) {
            exception.printStackTrace();
            // Clearing the flag before posting the dialog lets the dialog's retry start a load
            // that is not turned away.
            PersonDetailPageView.setLoading(view, false);
            PersonDetailPageView.getProgressDialog(view).dismiss();
            PersonDetailPageView.getUiHandler(view).post(new PersonDetailErrorDialog(this, exception));
        }
    }
}
