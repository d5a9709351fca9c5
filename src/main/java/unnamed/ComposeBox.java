/*
 * Inflates the compose card layout and exposes its icon, button, text input and counter as public
 * fields; CharLimitWatcher reads the input and writes the counter to enforce a 140-character
 * limit.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.ActionView;

public final class ComposeBox extends LinearLayout {
	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView counter;

	public ComposeBox(ActionView outer, Context context) {
		super(context);
		// Must precede the lookups, which search only this view's inflated children.
		inflate(context, R.layout.card_compose, this);
		icon = (ImageView) findViewById(R.id.card_compose_icon);
		button = (Button) findViewById(R.id.card_compose_button);
		input = (EditText) findViewById(R.id.card_compose_input);
		counter = (TextView) findViewById(R.id.card_compose_counter);
	}
}
