/*
 * One share option: an icon resource, a label, and the numeric share type sent with the share
 * request.
 */
package unnamed;

import cn.zhui.client2793985.ShareActivity;

public final class ShareItem
{
  Integer iconRes;
  String label;
  int shareType;

  public ShareItem(ShareActivity activity, Integer iconRes, String label, int shareType)
  {
    this.iconRes = iconRes;
    this.label = label;
    this.shareType = shareType;
  }
}
