package cn.zhui.client2793985.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2793985.R;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.MenuBarClickListener;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuItemAdapter;
import unnamed.MenuShowAnimationListener;

/**
 * The title bar with its menu button, and the side menu that the button opens and closes.
 */
public class BaseMenuBar extends LinearLayout {
    /** The menu rows the home page sent; every screen shows them. */
    public static ArrayList menuItems = new ArrayList();

    private final ImageLoader imageLoader = new ImageLoader();
    private final TextView title;
    private final ListView drawer;
    private boolean shown;
    private boolean animating;
    private boolean touchable = true;

    public BaseMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.menu_bar, this, true);
        title = (TextView) findViewById(R.id.menu_title);
        drawer = (ListView) findViewById(R.id.menu_list);
        findViewById(R.id.menu_button).setOnClickListener(new MenuBarClickListener(this));
    }

    public void bind(Activity activity, String text) {
        setTitle(text);
        drawer.setAdapter(new MenuItemAdapter(this, activity, menuItems, text));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void toggle() {
        if (animating) {
            return;
        }
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, shown ? 0 : -1,
                Animation.RELATIVE_TO_SELF, shown ? -1 : 0, 0, 0, 0, 0);
        animation.setDuration(250);
        animation.setAnimationListener(shown ? new MenuHideAnimationListener(this) : new MenuShowAnimationListener(this));
        drawer.setVisibility(VISIBLE);
        drawer.startAnimation(animation);
    }

    /** Whether a swipe on the page may move the menu; a page that swipes itself turns it off. */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public static void setShown(BaseMenuBar bar, boolean shown) {
        bar.shown = shown;
        bar.drawer.setVisibility(shown ? VISIBLE : GONE);
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.imageLoader;
    }
}
