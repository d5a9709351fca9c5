/*
 * List adapter for the evaluation picture cells, backed by a raw ArrayList of EvaluationItem
 * entries. getView picks the layout by item type. Type 3 always gets a freshly inflated camera
 * cell whose click starts the picture selection activity. Other types reuse an
 * EvaluationViewHolder and show upload progress and a delete button. The adapter passes itself to
 * both click listeners, which reach the owning view through the view field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationAdapter extends BaseAdapter {
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final WeShopEvaluationView view;
	
	@Override
	public final Object getItem(int position) {
		return this.getEntry(position);
	}
	
	public EvaluationAdapter(WeShopEvaluationView view, ArrayList items) {
		super();
		this.view = view;
		// The caller's list is kept by reference, so entries the caller adds or removes show up
		// after notifyDataSetChanged.
		this.items=items;
		inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	public final ArrayList getItems() {
		return this.items;
	}
	
	public final EvaluationItem getEntry(int index) {
		return (EvaluationItem)items.get(index);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View v, ViewGroup parent) {
		EvaluationItem item = (EvaluationItem)items.get(position);
		if (item != null) {
			// Type 3 is the "add picture" cell
			if (item.type == 3) {
				// The camera cell is inflated on every call and gets no tag, so it is never reused
				// as an item cell.
				v = inflater.inflate(R.layout.evaluation_add, null);
				ImageView image = (ImageView) v.findViewById(R.id.evaluation_add_image);
				image.setImageResource(R.drawable.default_camera);
				image.setOnClickListener(new EvaluationImageClickListener(this));
			} else {
				EvaluationViewHolder holder = null;
				// Recycled views without an EvaluationViewHolder tag, such as a former camera
				// cell, are dropped and a fresh item layout is inflated.
				if (v == null || v.getTag() == null || !(v.getTag() instanceof EvaluationViewHolder)) {
					holder = new EvaluationViewHolder(this);
					v = inflater.inflate(R.layout.evaluation_item, null);
					holder.image = (ImageView) v.findViewById(R.id.evaluation_item_image);
					holder.percent = (TextView) v.findViewById(R.id.evaluation_item_percent);
					holder.progress = v.findViewById(R.id.evaluation_item_progress);
					holder.delete = (ImageView) v.findViewById(R.id.evaluation_item_delete);
					v.setTag(holder);
				} else {
					holder = (EvaluationViewHolder) v.getTag();
				}

				if (item.type == 1) {
					// Only type 1 items load an image, keyed by photoId turned into a string.
					WeShopEvaluationView.getActivity(view).imageLoader.loadImage(WeShopEvaluationView.getActivity(view), "" + item.photoId, holder.image, null, 0, 0, null, 5);
				}

				if (item.progress != 100) {
					holder.percent.setVisibility(View.VISIBLE);
					holder.progress.setVisibility(View.VISIBLE);
					holder.percent.setText(item.progress + "%");
					try {
						// The overlay covers the part not yet uploaded. With an image height of
						// 200 and progress 30, it gets 200 * 70 / 100 = 140. Failures here, such
						// as missing layout params, are only printed.
						holder.progress.getLayoutParams().height = holder.image.getLayoutParams().height * (100 - item.progress) / 100;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					holder.percent.setVisibility(View.GONE);
					holder.progress.setVisibility(View.GONE);
				}
				// Any non-zero deletable shows the delete button, whose listener carries this
				// row's position.
				if (item.deletable != 0) {
					holder.delete.setVisibility(View.VISIBLE);
					holder.delete.setOnClickListener(new EvaluationDeleteClickListener(this, position));
				} else {
					holder.delete.setVisibility(View.GONE);
				}
			}
		}
		// A null item returns the recycled view unchanged.
		return v;
	}
}
