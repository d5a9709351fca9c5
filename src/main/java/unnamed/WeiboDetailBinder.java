/*
 * Fills the post detail page from a loaded WeiboDetail and wires its click handlers; run does
 * nothing when data is null. It shows the author, the text, the image or the forwarded post, and
 * the time. It then labels both tabs with their counts and builds the list adapter for whichever
 * tab is current. The view, data and activity fields are package-visible because the listeners it
 * creates read them back later. For example, CommentTabRunnable uses data to build the comment
 * adapter on a later tab switch.
 */
package unnamed;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeiboDetailPageView;

public final class WeiboDetailBinder implements Runnable
{
  final WeiboDetailPageView view;
  final WeiboDetail data;
  final BaseActivity activity;

  public WeiboDetailBinder(WeiboDetailPageView view, WeiboDetail data, BaseActivity activity)
  {
    this.view = view;
    this.data = data;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    if (this.data != null)
    {
      if (this.data.content != null)
      {
        WeiboContent content = this.data.content;
        if (content.user != null)
        {
          // An empty avatar URL leaves the avatar view with no image load and no click handler. An
          // empty name likewise leaves the name view untouched.
          if (!content.user.avatarUrl.equals(""))
          {
            // 48 dp is converted to pixels for the device density. The result is passed both to
            // ServerApi.imageUrl and to loadImage as width and height.
            int size = DensityUtil.dip2px(this.activity, 48.0F);
            WeiboDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ServerApi.imageUrl(this.activity, content.user.avatarUrl, size, size), WeiboDetailPageView.getAvatarView(this.view), WeiboDetailPageView.getActivity(this.view).defaultImage, size, size, null, 0);
            WeiboDetailPageView.getAvatarView(this.view).setOnClickListener(new AvatarClickListener(this, content));
          }
          if (!content.user.name.equals(""))
          {
            WeiboDetailPageView.getNameView(this.view).setText(content.user.name);
            WeiboDetailPageView.getNameView(this.view).setOnClickListener(new UserNameClickListener(this, content));
          }
          // The post's text is rendered only inside the author check, so a post with no user shows
          // no text.
          if ((content.textParts != null) && (content.textParts.size() != 0))
            WeiboDetailPageView.showTextParts(this.view, content.textParts, WeiboDetailPageView.getTextLayout(this.view));
        }
        // The image view and the forward layout exclude each other. A post with its own image
        // hides the forwarded block even when forwarded is set, a post with neither hides both,
        // and only a post without an image shows the forwarded block.
        if ((content.image != null) && (!content.image.url.equals("")))
        {
          WeiboDetailPageView.getImageView(this.view).setVisibility(0);
          WeiboDetailPageView.getForwardLayout(this.view).setVisibility(8);
          int size = DensityUtil.dip2px(this.activity, 150.0F);
          WeiboDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ServerApi.imageUrl(this.activity, content.image.url, size, size), WeiboDetailPageView.getImageView(this.view), WeiboDetailPageView.getActivity(this.view).defaultImage, size, size, null, 0);
          WeiboDetailPageView.getImageView(this.view).setOnClickListener(new ImageClickListener(this, content));
        }
        else if (content.forwarded == null)
        {
          WeiboDetailPageView.getForwardLayout(this.view).setVisibility(8);
          WeiboDetailPageView.getImageView(this.view).setVisibility(8);
        }
        else
        {
          WeiboDetailPageView.getForwardLayout(this.view).setVisibility(0);
          WeiboDetailPageView.getImageView(this.view).setVisibility(8);
          if (content.forwarded != null)
          {
            WeiboContent forwarded = content.forwarded;
            // Each forwarded part is shown or hidden on its own. A forwarded post may therefore
            // show only a name, only text, only an image, or any mix of these.
            if (!forwarded.user.name.equals(""))
            {
              WeiboDetailPageView.getForwardNameView(this.view).setVisibility(0);
              WeiboDetailPageView.getForwardNameView(this.view).setText(forwarded.user.name);
              WeiboDetailPageView.getForwardNameView(this.view).setOnClickListener(new NicknameClickListener(this, forwarded));
            }
            else
            {
              WeiboDetailPageView.getForwardNameView(this.view).setVisibility(8);
            }
            if ((forwarded.textParts != null) && (forwarded.textParts.size() != 0))
            {
              WeiboDetailPageView.getForwardTextLayout(this.view).setVisibility(0);
              WeiboDetailPageView.showTextParts(this.view, forwarded.textParts, WeiboDetailPageView.getForwardTextLayout(this.view));
            }
            else
            {
              WeiboDetailPageView.getForwardTextLayout(this.view).setVisibility(8);
            }
            if ((forwarded.image != null) && (!forwarded.image.url.equals("")))
            {
              WeiboDetailPageView.getForwardImageView(this.view).setVisibility(0);
              int size = DensityUtil.dip2px(this.activity, 150.0F);
              WeiboDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ServerApi.imageUrl(this.activity, forwarded.image.url, size, size), WeiboDetailPageView.getForwardImageView(this.view), WeiboDetailPageView.getActivity(this.view).defaultImage, size, size, null, 0);
              WeiboDetailPageView.getForwardImageView(this.view).setOnClickListener(new ForwardImageClickListener(this, forwarded));
            }
            else
            {
              WeiboDetailPageView.getForwardImageView(this.view).setVisibility(8);
            }
            // Here the count is appended straight after the label string, with no colon, unlike
            // the tab labels below.
            WeiboDetailPageView.getForwardRepostView(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.reposts) + forwarded.repostCount);
            WeiboDetailPageView.getForwardCommentView(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.comments) + forwarded.commentCount);
          }
        }
        // An empty time text leaves the time view as it was.
        if (!content.timeText.equals(""))
          WeiboDetailPageView.getTimeView(this.view).setText(content.timeText);
        // A tab label is the label string, a colon and the count. For example, 12 comments gives
        // the comments label followed by ":12".
        WeiboDetailPageView.getCommentTab(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.comments) + ":" + content.commentCount);
        WeiboDetailPageView.getCommentTab(this.view).setOnClickListener(new CommentTabClickListener(this));
        // Only the repost tab is colored as selected here. The comments tab's color is not touched
        // until CommentTabRunnable recolors both tabs.
        WeiboDetailPageView.getRepostTab(this.view).setTextColor(this.view.getResources().getColor(R.color.weibo_tab_selected));
        WeiboDetailPageView.getRepostTab(this.view).setText(WeiboDetailPageView.getActivity(this.view).getString(R.string.reposts) + ":" + content.repostCount);
        WeiboDetailPageView.getRepostTab(this.view).setOnClickListener(new RepostTabClickListener(this));
      }
      // The adapter is built for the tab that is current when run executes: 1 for reposts, 2 for
      // comments. Any other value sets no new adapter.
      switch (WeiboDetailPageView.getCurrentTab(this.view))
      {
      case 1:
        if ((this.data.reposts != null) && (this.data.reposts.items.size() > 0))
        {
          WeiboDetailPageView.setRepostAdapter(this.view, new WeiboCommentListAdapter(this.view, this.activity, this.data.reposts.items));
          if (this.data.reposts.nextPage != null)
            WeiboDetailPageView.getAdapter(this.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.view).getString(R.string.loading_more)));
          WeiboDetailPageView.getListView(this.view).setAdapter(WeiboDetailPageView.getAdapter(this.view));
          this.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.view));
        }
        break;
      case 2:
        if ((this.data.comments != null) && (this.data.comments.items.size() > 0))
        {
          // Building the comment adapter here means CommentTabRunnable reuses it on a later switch
          // instead of building a second one.
          WeiboDetailPageView.setCommentAdapter(this.view, new WeiboCommentListAdapter(this.view, this.activity, this.data.comments.items));
          if (this.data.comments.nextPage != null)
          {
            WeiboDetailPageView.getCommentAdapter(this.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.view).getString(R.string.loading_more)));
            WeiboDetailPageView.setCommentNextPage(this.view, this.data.comments.nextPage);
          }
          WeiboDetailPageView.getListView(this.view).setAdapter(WeiboDetailPageView.getCommentAdapter(this.view));
          // The list is sized to its rows after the adapter is set, because the list's height
          // comes from its children.
          this.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.view));
        }
        break;
      default:
        break;
      }
      // The comment and repost buttons get listeners only when the detail carries the matching
      // entry. The share button gets one whenever data is present.
      if (this.data.commentEntry != null)
        WeiboDetailPageView.getCommentButton(this.view).setOnClickListener(new CommentCountClickListener(this));
      if (this.data.repostEntry != null)
        WeiboDetailPageView.getRepostButton(this.view).setOnClickListener(new RepostCountClickListener(this));
      WeiboDetailPageView.getShareButton(this.view).setOnClickListener(new WeiboShareClickListener(this));
    }
  }
}
