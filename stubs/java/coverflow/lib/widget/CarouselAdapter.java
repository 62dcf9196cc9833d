// Stand-in for the coverflow carousel library (not available): endless images of the items (the
// list repeats), each item's id its index in the list; a filter keeps the items whose name holds
// the text.
package coverflow.lib.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CarouselAdapter extends BaseAdapter implements Filterable {
	private final Context context;
	private final List<CarouselItem> allItems;
	private List<CarouselItem> items;
	private final int itemHeight;
	private final int itemWidth;

	public CarouselAdapter(Context context, List<CarouselItem> items, int itemHeight, int itemWidth) {
		this.context = context;
		this.allItems = items;
		this.items = items;
		this.itemHeight = itemHeight;
		this.itemWidth = itemWidth;
	}

	@Override
	public int getCount() {
		return items.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return items.isEmpty() ? null : items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		return items.isEmpty() ? 0 : position % items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		view.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setImageResource(((CarouselItem) getItem(position)).image);
		return view;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence text) {
				String wanted = text.toString().toLowerCase(Locale.ROOT);
				List<CarouselItem> found = new ArrayList<CarouselItem>();
				for (CarouselItem item : allItems) {
					if (item.name.toLowerCase(Locale.ROOT).contains(wanted)) found.add(item);
				}
				FilterResults results = new FilterResults();
				results.values = found;
				results.count = found.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence text, FilterResults results) {
				items = (List<CarouselItem>) results.values;
				notifyDataSetChanged();
			}
		};
	}
}
