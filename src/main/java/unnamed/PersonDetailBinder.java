/*
 * Fills the person detail page from a loaded result. It first handles a header with the person's
 * avatar, name, gender flag, signature, intro and three stat cells, plus an action button and a
 * second button. It then handles the item list and its more button. Each part is made visible when
 * its data is present and set to GONE otherwise. Click listeners receive this binder and read its
 * activity field to launch actions.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.PersonDetailPageView;

public final class PersonDetailBinder implements Runnable {
    private PersonDetailPageView view;
    private PersonDetailResult data;
    /**
     * Package-visible so that the click listeners built below can launch actions in this activity.
     */
    final BaseActivity activity;

    public PersonDetailBinder(PersonDetailPageView view, PersonDetailResult data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A null result leaves every view exactly as it was.
        if(data != null) {
            // The header itself is dereferenced without a check, so it must be non-null. Only its
            // person and buttons may be null, and it is shown while any of them is there.
            PersonInfo persondata = data.header.person;
            if(persondata != null || data.header.actionButton != null || data.header.secondButton != null) {
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.VISIBLE);
                if(persondata != null) {
                    // Empty strings hide a field. The person's text fields are dereferenced here,
                    // so they must be non-null.
                    if(!persondata.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                        // k is 64 passed through DensityUtil.dip2px. The same k is used for width
                        // and height, both in the server image url and in the image loader call.
                        int k = DensityUtil.dip2px(activity, 64F);
                        PersonDetailPageView.getActivity(view).imageLoader.loadImage(activity, ServerApi.imageUrl(activity, persondata.avatarUrl, k, k), PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getActivity(view).defaultImage, k, k, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                    }
                    if(!persondata.name.equals("")) {
                        PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(view).setText(persondata.name);
                    } else {
                        PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
                    }
                    if(persondata.male)
                        PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.card_flag_on);
                    else
                        PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.card_flag_off);
                    if(!persondata.signature.equals("")) {
                        PersonDetailPageView.getSignatureView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSignatureView(view).setText(persondata.signature);
                    } else {
                        PersonDetailPageView.getSignatureView(view).setVisibility(View.GONE);
                    }
                    if(!persondata.intro.equals("")) {
                        PersonDetailPageView.getIntroView(view).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getIntroView(view).setText(persondata.intro);
                    } else {
                        PersonDetailPageView.getIntroView(view).setVisibility(View.GONE);
                    }
                    // Each stat cell is a third of the screen width minus 10, using integer
                    // division; e.g. a width of 1080 gives 360 - 10 = 350 per cell.
                    PersonDetailPageView.getFirstStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getSecondStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getThirdStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    // Appending "" turns each numeric count into text for setText, e.g. 12 becomes
                    // "12".
                    PersonDetailPageView.getFirstStatCountView(view).setText((new StringBuilder()).append(persondata.firstStat.count).append("").toString());
                    PersonDetailPageView.getFirstStatLabelView(view).setText(persondata.firstStat.label);
                    PersonDetailPageView.getSecondStatCountView(view).setText((new StringBuilder()).append(persondata.secondStat.count).append("").toString());
                    PersonDetailPageView.getSecondStatLabelView(view).setText(persondata.secondStat.label);
                    PersonDetailPageView.getThirdStatCountView(view).setText((new StringBuilder()).append(persondata.thirdStat.count).append("").toString());
                    PersonDetailPageView.getThirdStatLabelView(view).setText(persondata.thirdStat.label);
                    // Each stat cell gets its own listener holding this binder and persondata; the
                    // first cell's listener launches firstStat.action through ActionLauncher.
                    PersonDetailPageView.getFirstStatLayout(view).setOnClickListener(new PersonDetailLinkClickListener(this, persondata));
                    PersonDetailPageView.getSecondStatLayout(view).setOnClickListener(new GLinkClickListener(this, persondata));
                    PersonDetailPageView.getThirdStatLayout(view).setOnClickListener(new HLinkClickListener(this, persondata));
                }
                // Buttons are handled even without a person, because the header is also shown when
                // only a button is present.
                PersonActionButton personactionbutton = data.header.actionButton;
                if(personactionbutton != null) {
                    PersonDetailPageView.getActionButton(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getActionButton(view).setText(personactionbutton.text);
                    // A text colour of -1 as an ARGB int is 0xFFFFFFFF, opaque white.
                    if(personactionbutton.active) {
                        PersonDetailPageView.getActionButton(view).setBackgroundResource(R.drawable.btn_active);
                        PersonDetailPageView.getActionButton(view).setTextColor(-1);
                    } else {
                        PersonDetailPageView.getActionButton(view).setBackgroundResource(R.drawable.btn_inactive);
                        PersonDetailPageView.getActionButton(view).setTextColor(view.getResources().getColor(R.color.button_text_inactive));
                    }
                    // The listener is set in both states, so an inactive action button still
                    // responds to taps.
                    PersonDetailPageView.getActionButton(view).setOnClickListener(new CLinkClickListener(this, personactionbutton));
                } else {
                    PersonDetailPageView.getActionButton(view).setVisibility(View.GONE);
                }
                PersonActionButton personlinkbutton = data.header.secondButton;
                if(personlinkbutton != null) {
                    PersonDetailPageView.getSecondActionButton(view).setVisibility(View.VISIBLE);
                    // Only an active second button gets new text and a listener. An inactive one
                    // is disabled but keeps whatever text and listener it had before.
                    if(personlinkbutton.active) {
                        PersonDetailPageView.getSecondActionButton(view).setEnabled(true);
                        PersonDetailPageView.getSecondActionButton(view).setText(personlinkbutton.text);
                        PersonDetailPageView.getSecondActionButton(view).setOnClickListener(new DLinkClickListener(this, personlinkbutton));
                    } else {
                        PersonDetailPageView.getSecondActionButton(view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getSecondActionButton(view).setVisibility(View.GONE);
                }
            } else {
                // With no person and no buttons, the whole header is hidden and its inner views
                // are left as they were.
                PersonDetailPageView.getHeaderLayout(view).setVisibility(View.GONE);
            }
            // The list is shown whenever the result has one, even an empty one. The more button
            // also needs its action.
            PersonItemList personitemlist = data.items;
            if(personitemlist != null) {
                PersonDetailPageView.getItemListView(view).setVisibility(View.VISIBLE);
                // A new adapter is built from the list's items on every bind and replaces any
                // earlier adapter.
                PersonDetailAdapter persondetailadapter = new PersonDetailAdapter(view, activity, personitemlist.items);
                PersonDetailPageView.getItemListView(view).setAdapter(persondetailadapter);
                if(personitemlist.action != null) {
                    PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
                    // The more listener receives the whole item list, including its action.
                    PersonDetailPageView.getMoreButton(view).setOnClickListener(new BLinkClickListener(this, personitemlist));
                } else {
                    PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
                }
            } else {
                PersonDetailPageView.getItemListView(view).setVisibility(View.GONE);
                PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
            }
        }
    }
}
