/*
 * Binds comments to rows of the comment list and wires each row's reply, delete, approve and
 * avatar actions. Every bind creates new listeners holding the comment and its position. Those
 * listeners start the delete, approval and reply flows, which share state through the owning
 * WeShopCommentListView. The list field is the same list the view appends to and removes from, so
 * its edits appear after a data-set change notification.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2793985.BaseActivity;
import cn.zhui.client2793985.R;
import cn.zhui.client2793985.component.LayoutImageView;
import cn.zhui.client2793985.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter
  extends ImageListAdapter
{
  final WeShopCommentListView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  ArrayList items;
  /**
   * Avatar edge in pixels, derived once from 40dp and used for both the image URL size and the
   * loader.
   */
  private int avatarSize;
  
  public CommentListAdapter(WeShopCommentListView view, BaseActivity activity, ListContainer list, ArrayList items)
  {
    super(activity, list, items);
    this.view = view;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.items = items;
    this.avatarSize = DensityUtil.dip2px(activity, 40.0F);
  }
  
  public final int getCount()
  {
    return items.size();
  }
  
  public final Object getItem(int position)
  {
    return items.get(position);
  }
  
  public final long getItemId(int position)
  {
    // The row index doubles as the id.
    return position;
  }
  
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    Comment comment = (Comment)items.get(position);
    // Binding happens only when the comment is non-null. Otherwise the row view is returned as
    // passed in.
    if (comment != null)
    {
      CommentViewHolder holder;
      // Only a view that already carries a holder tag is reused; any other view is replaced by a
      // fresh inflation.
      if ((convertView != null) && (convertView.getTag() != null)) {
        holder = (CommentViewHolder)convertView.getTag();
      } else {
        convertView = inflater.inflate(R.layout.weshop_comment_item, null);
        holder = new CommentViewHolder(view);
        holder.avatarView = ((ImageView)convertView.findViewById(R.id.comment_avatar));
        holder.nickNameView = ((TextView)convertView.findViewById(R.id.name));
        holder.genderView = ((ImageView)convertView.findViewById(R.id.comment_gender));
        holder.contentView = ((TextView)convertView.findViewById(R.id.comment_text));
        holder.dateView = ((TextView)convertView.findViewById(R.id.comment_time));
        holder.replyButton = ((ImageView)convertView.findViewById(R.id.comment_reply_icon));
        holder.deleteButton = ((TextView)convertView.findViewById(R.id.comment_delete_text));
        holder.imagesView = ((LayoutImageView)convertView.findViewById(R.id.layout_images));
        holder.approveCountView = ((TextView)convertView.findViewById(R.id.comment_approve_count));
        holder.approveLayout = ((LinearLayout)convertView.findViewById(R.id.comment_approve));
        convertView.setTag(holder);
      }
      // When the action type is 222, rows show the approval count and hide the reply icon; for
      // every other type it is the reverse.
      if (WeShopCommentListView.getAction(view).type == 222)
      {
        holder.approveLayout.setVisibility(0);
        holder.replyButton.setVisibility(8);
        // The text is the approval label, a space, then the count, for example the label followed
        // by 3.
        holder.approveCountView.setText(activity.getResources().getString(R.string.label_approval) + " " + comment.approvalCount);
      }
      else
      {
        holder.replyButton.setVisibility(0);
        holder.approveLayout.setVisibility(8);
      }
      // A null or empty image list hides the image strip.
      if ((comment.images == null) || (comment.images.size() <= 0))
      {
        holder.imagesView.setVisibility(8);
      }
      else
      {
        holder.imagesView.setVisibility(0);
        holder.imagesView.setImageResource(activity, comment.images);
      }
      // Empty strings, and a missing avatar URL, hide the view rather than showing a blank one.
      if ((comment.avatarUrl != null) && (!comment.avatarUrl.equals("")))
      {
        holder.avatarView.setVisibility(0);
        activity.imageLoader.loadImage(activity, ServerApi.imageUrl(activity, comment.avatarUrl, avatarSize, avatarSize), holder.avatarView, activity.defaultImage, avatarSize, avatarSize, null, 0);
      }
      else
      {
        holder.avatarView.setVisibility(8);
      }
      // Nickname, content and date each hide their view when empty and show it otherwise, because
      // a recycled row may have hidden it earlier.
      if (!comment.nickName.equals(""))
      {
        holder.nickNameView.setVisibility(0);
        holder.nickNameView.setText(comment.nickName);
      }
      else
      {
        holder.nickNameView.setVisibility(8);
      }
      // Gender 0 hides the icon, 1 shows the male icon, and any other value shows the female icon.
      if (comment.gender != 0)
      {
        holder.genderView.setVisibility(0);
        if (comment.gender == 1) {
          holder.genderView.setImageResource(R.drawable.icon_male);
        } else {
          holder.genderView.setImageResource(R.drawable.icon_female);
        }
      }
      else
      {
        holder.genderView.setVisibility(8);
      }
      if (!comment.content.equals(""))
      {
        holder.contentView.setVisibility(0);
        holder.contentView.setText(comment.content);
      }
      else
      {
        holder.contentView.setVisibility(8);
      }
      if (!comment.dateText.equals(""))
      {
        holder.dateView.setVisibility(0);
        holder.dateView.setText(comment.dateText);
      }
      else
      {
        holder.dateView.setVisibility(8);
      }
      // The delete button appears only for deletable comments, with a listener bound to this
      // comment and position.
      if (comment.deletable)
      {
        holder.deleteButton.setVisibility(0);
        holder.deleteButton.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
      }
      else
      {
        holder.deleteButton.setVisibility(8);
      }
      // Reply, approve and avatar listeners are replaced on every bind so they act on the comment
      // now shown, even in recycled rows.
      holder.replyButton.setOnClickListener(new ReplyClickListener(this, comment, position));
      // The approve listener also keeps the holder so that a success can update this row's count
      // text directly.
      holder.approveLayout.setOnClickListener(new ApproveClickListener(this, comment, holder));
      holder.avatarView.setOnClickListener(new ProfileClickListener(this, comment));
    }
    return convertView;
  }
}
