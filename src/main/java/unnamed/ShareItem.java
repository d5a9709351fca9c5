package unnamed;

import cn.zhui.client2793985.ShareActivity;

public final class ShareItem
{
  Integer iconRes;
  String label;
  int shareType;

  public ShareItem(ShareActivity paramShareActivity, Integer paramInteger, String paramString, int paramInt)
  {
    this.iconRes = paramInteger;
    this.label = paramString;
    this.shareType = paramInt;
  }
}
