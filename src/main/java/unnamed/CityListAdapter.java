/*
 * Backs the city picker's list: each CityItem in cities becomes one row inflated from item_city
 * and showing the item's name. getView reuses a recycled row only when its tag holds a
 * CityViewHolder. It then colours the row by position and the picker's level, and attaches new
 * touch and click listeners bound to that position. The listeners and CityLoader reach the picker
 * and the list through this adapter's view and cities fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2793985.R;
import cn.zhui.client2793985.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	/**
	 * The owning picker; listeners read its level, selected list, activity and progress dialog
	 * through it.
	 */
	final WeShopSelectCityView view;
	/**
	 * Row data indexed by list position; entries are cast to CityItem when read.
	 */
	public ArrayList cities;
	private LayoutInflater inflater;
	
	public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList cities) {
	      this.cities = new ArrayList();
	      this.view = view;
	      this.cities = cities;
	      this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
	}
	
	@Override
	public final int getCount() {
		 return this.cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids follow row order, not item identity.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
	     CityItem item	= (CityItem) this.cities.get(position);
	     // A null entry skips all binding, and convertView is returned exactly as it was passed
	     // in.
	     if (item != null) {
	          CityViewHolder holder	= null;

	          // A recycled view with a missing or foreign tag is treated like no view, and a new
	          // row is inflated.
	          if ((convertView == null) || (convertView.getTag() == null) || !(convertView.getTag() instanceof CityViewHolder)) {
	               holder	= new CityViewHolder(this, (byte) 0);
	               convertView	= this.inflater.inflate(R.layout.item_city, null);
	               holder.textView	= (TextView) convertView.findViewById(R.id.itemText);
	               convertView.setTag(holder);
	          }
	          else {
	               holder	= (CityViewHolder) convertView.getTag();
	          }
	          // Both branches leave the text equal to the name, so a recycled row never keeps its
	          // earlier text.
	          if (!item.name.equals("")) {
	               holder.textView.setText(item.name);
	          }
	          else {
	               holder.textView.setText("");
	          }
	          // Listeners are created on every bind because a recycled row may now stand at a
	          // different position.
	          convertView.setOnTouchListener(new CityItemTouchListener(this, position));
	          // At level 1 row 0 gets defaultColor; at level 2 rows 0 and 1 get defaultColor and
	          // its "#7f" alpha form; every other case is white. CityItemTouchListener restores
	          // these same colours.
	          switch (WeShopSelectCityView.getLevel(this.view)) {
		          case 1:
		               if (position == 0) {
		                    convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.string.defaultColor)));
		                    break;
		               }
		               else {
		                    convertView.setBackgroundColor(Color.WHITE);
		                    break;
		               }
		          case 2:
		               if (position == 0) {
		                    convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.string.defaultColor)));
		                    break;
		               }
		               if (position == 1) {
		            	   convertView.setBackgroundColor(Color.parseColor((WeShopSelectCityView.getActivity(this.view).getString(R.string.defaultColor)).replace("#ff", "#7f")));
		            	   break;
		               }
		               else {
		            	   convertView.setBackgroundColor(Color.WHITE);
		                   break;
		               }
		           default:
	            	   convertView.setBackgroundColor(Color.WHITE);
		               break;
	          }
	          convertView.setOnClickListener(new CityItemClickListener(this, position));
	      }
          return convertView;
	}
}
