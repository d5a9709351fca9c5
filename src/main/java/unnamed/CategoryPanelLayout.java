/*
 * Builds the category panel shown over the shop home view, made of an expandable list with an
 * "all" header row and a bottom bar. bindCategories fills the list and wires group clicks. show
 * and hide start the list's animations. The visible and animating flags, updated by the animation
 * listeners, keep a show or hide from starting mid-animation or in the wrong state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class CategoryPanelLayout extends RelativeLayout {
	LinearLayout bottomBar;
	ExpandableListView listView;
	ShopCategoryExpandableAdapter adapter;
	/**
	 * Set true by PanelAnimationListener when the show animation ends. show does nothing while it
	 * is true, and hide does nothing while it is false.
	 */
	boolean visible;
	/**
	 * True while the show animation runs; show and hide both return early while it is set.
	 */
	boolean animating;
	private Animation hideAnimation;
	private Animation showAnimation;
	final WeShopShopHomeView homeView;

	public CategoryPanelLayout(WeShopShopHomeView homeView, Context context) {
		super(context);
		this.animating = false;
		this.visible = false;
		this.homeView = homeView;
		// 加载View
		inflate(context, R.layout.weshop_category_panel, this);
		this.listView = (ExpandableListView) findViewById(R.id.category_list);
		TextView textView = new TextView(context);
		textView.setBackgroundColor(context.getResources().getColor(R.color.category_header_bg));
		textView.setPadding(20, 15, 5, 5);
		textView.setTextSize(20.0F);
		textView.setTextColor(Resources.getSystem().getColor(
				android.R.color.white));
		textView.setText(context.getResources().getString(R.string.category_all));
		// The header is added in the constructor, before bindCategories sets an adapter, which
		// older Android versions require for header views.
		this.listView.addHeaderView(textView);
		this.bottomBar = (LinearLayout) findViewById(R.id.category_bottom);
		this.hideAnimation = AnimationUtils.loadAnimation(context,
				R.anim.category_hide);
		this.showAnimation = AnimationUtils.loadAnimation(context,
				R.anim.category_show);
		// Matches the 400 ms delay PanelAnimationListener uses before posting its follow-up
		// runnable.
		this.showAnimation.setDuration(400L);
		this.showAnimation.setAnimationListener(new PanelAnimationListener(
				this));
		this.hideAnimation.setAnimationListener(new PanelHideAnimationListener(this));
		this.bottomBar.setOnClickListener(new BottomBarClickListener(this));
		textView.setOnClickListener(new PanelHeaderClickListener(this));
	}

	public final void bindCategories(BaseActivity context,
			ArrayList<CategoryGroup> groups) {
		this.adapter = new ShopCategoryExpandableAdapter(this,
				context, groups);
		this.listView.setAdapter(this.adapter);
		// Only groups with child items are expanded. Empty groups stay collapsed and act as direct
		// picks in CategoryGroupClickListener.
		for (int i = 0; i < groups.size(); i++) {
			if (((CategoryGroup) groups.get(i)).items.size() == 0) {
				continue;
			}
			this.listView.expandGroup(i);
		}
		this.listView.setOnGroupClickListener(new CategoryGroupClickListener(
				this, groups));
	}

	public final void show() {
		if (this.visible || this.animating)
			return;
		// 0 is View.VISIBLE; the list has to be visible for its show animation to be drawn.
		this.listView.setVisibility(0);
		this.listView.startAnimation(this.showAnimation);
	}

	public final void hide() {
		if (!this.visible || this.animating) {
			return;
		}
		// 8 is View.GONE; the bottom bar and the list leave the layout before the hide animation
		// starts.
		this.bottomBar.setVisibility(8);
		this.listView.setVisibility(8);
		this.listView.startAnimation(this.hideAnimation);
	}
}
