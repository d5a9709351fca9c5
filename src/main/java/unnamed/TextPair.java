/*
 * Holds two strings, first and second, as public fields; the view argument is not kept.
 */
package unnamed;

import cn.zhui.client2793985.view.ActionView;

public final class TextPair {
	public String first;
	public String second;

	public TextPair(ActionView outer, String first, String second) {
		this.first = first;
		this.second = second;
	}
}
