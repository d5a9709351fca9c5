package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.component.LayoutImageView;
import cn.zhui.client2793985.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Binds comment rows. The layout depends on the action type of the owning view.
 */
public final class CommentListAdapter
  extends ImageListAdapter
{
  final WeShopCommentListView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  ArrayList items;
  private int avatarSize;
  
  public CommentListAdapter(WeShopCommentListView paramContext, BaseActivity paramYD, ListContainer paramArrayList, ArrayList paramList)
  {
    super(paramYD, paramArrayList, paramList);
    this.view = paramContext;
    this.activity = paramYD;
    this.inflater = LayoutInflater.from(paramYD);
    this.items = paramList;
    // 40dp converted to pixels. The same value is used for the avatar thumbnail's width and
    // height, in both the URL and the loader.
    this.avatarSize = DensityUtil.dip2px(paramYD, 40.0F);
  }
  
  public final int getCount()
  {
    return items.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return items.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Comment localComment = (Comment)items.get(paramInt);
    // Binding happens only when the comment is non-null. Otherwise the row view is returned as
    // passed in.
    if (localComment != null)
    {
      CommentViewHolder localHolder;
      // A recycled row already carries its holder in the tag, so lookups are done only when
      // inflating.
      if ((paramView != null) && (paramView.getTag() != null)) {
        localHolder = (CommentViewHolder)paramView.getTag();
      } else {
        paramView = inflater.inflate(2130903168, null);
        localHolder = new CommentViewHolder(view);
        localHolder.avatarView = ((ImageView)paramView.findViewById(2131361890));
        localHolder.nickNameView = ((TextView)paramView.findViewById(2131361826));
        localHolder.genderView = ((ImageView)paramView.findViewById(2131362344));
        localHolder.contentView = ((TextView)paramView.findViewById(2131361891));
        localHolder.dateView = ((TextView)paramView.findViewById(2131361825));
        localHolder.replyButton = ((ImageView)paramView.findViewById(2131361991));
        localHolder.deleteButton = ((TextView)paramView.findViewById(2131362345));
        localHolder.imagesView = ((LayoutImageView)paramView.findViewById(2131361830));
        localHolder.approveCountView = ((TextView)paramView.findViewById(2131362347));
        localHolder.approveLayout = ((LinearLayout)paramView.findViewById(2131362346));
        paramView.setTag(localHolder);
      }
      // Under action type 222 the approve row replaces the reply button. The count text is the
      // label, a space and the count, e.g. "label 3", the same format the approve success handler
      // writes.
      if (WeShopCommentListView.getAction(view).type == 222)
      {
        localHolder.approveLayout.setVisibility(0);
        localHolder.replyButton.setVisibility(8);
        localHolder.approveCountView.setText(activity.getResources().getString(2131165653) + " " + localComment.approvalCount);
      }
      else
      {
        localHolder.replyButton.setVisibility(0);
        localHolder.approveLayout.setVisibility(8);
      }
      // Every field sets its visibility in both branches. Otherwise a recycled row would keep the
      // previous comment's state.
      if ((localComment.images == null) || (localComment.images.size() <= 0))
      {
        localHolder.imagesView.setVisibility(8);
      }
      else
      {
        localHolder.imagesView.setVisibility(0);
        localHolder.imagesView.setImageResource(activity, localComment.images);
      }
      // Empty strings, and a missing avatar URL, hide the view rather than showing a blank one.
      if ((localComment.avatarUrl != null) && (!localComment.avatarUrl.equals("")))
      {
        localHolder.avatarView.setVisibility(0);
        activity.imageLoader.loadImage(activity, ServerApi.imageUrl(activity, localComment.avatarUrl, avatarSize, avatarSize), localHolder.avatarView, activity.defaultImage, avatarSize, avatarSize, null, 0);
      }
      else
      {
        localHolder.avatarView.setVisibility(8);
      }
      if (!localComment.nickName.equals(""))
      {
        localHolder.nickNameView.setVisibility(0);
        localHolder.nickNameView.setText(localComment.nickName);
      }
      else
      {
        localHolder.nickNameView.setVisibility(8);
      }
      // Gender 0 hides the icon, 1 picks one drawable, and any other value picks the other.
      if (localComment.gender != 0)
      {
        localHolder.genderView.setVisibility(0);
        if (localComment.gender == 1) {
          localHolder.genderView.setImageResource(2130837725);
        } else {
          localHolder.genderView.setImageResource(2130837670);
        }
      }
      else
      {
        localHolder.genderView.setVisibility(8);
      }
      if (!localComment.content.equals(""))
      {
        localHolder.contentView.setVisibility(0);
        localHolder.contentView.setText(localComment.content);
      }
      else
      {
        localHolder.contentView.setVisibility(8);
      }
      if (!localComment.dateText.equals(""))
      {
        localHolder.dateView.setVisibility(0);
        localHolder.dateView.setText(localComment.dateText);
      }
      else
      {
        localHolder.dateView.setVisibility(8);
      }
      // Only deletable comments show the delete button and get a handler bound to this comment and
      // position.
      if (localComment.deletable)
      {
        localHolder.deleteButton.setVisibility(0);
        localHolder.deleteButton.setOnClickListener(new CommentDeleteClickListener(this, localComment, paramInt));
      }
      else
      {
        localHolder.deleteButton.setVisibility(8);
      }
      // Listeners are recreated on every bind so they capture the comment and position now shown
      // in the row.
      localHolder.replyButton.setOnClickListener(new ReplyClickListener(this, localComment, paramInt));
      localHolder.approveLayout.setOnClickListener(new ApproveClickListener(this, localComment, localHolder));
      localHolder.avatarView.setOnClickListener(new ProfileClickListener(this, localComment));
    }
    return paramView;
  }
}
