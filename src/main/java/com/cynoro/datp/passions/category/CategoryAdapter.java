/*
 * Shows each category name as one list row, reusing recycled rows by keeping a CategoryHolder in
 * each row's tag so the name TextView is looked up only when a row is first inflated.
 */
package com.cynoro.datp.passions.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cynoro.datp.R;

public final class CategoryAdapter extends ArrayAdapter {

	private final Activity activity;
	/**
	 * This is the same array given to the superclass, and getView reads the row text from here by
	 * position.
	 */
	private final String[] categoryNames;

	public CategoryAdapter(final Activity activity, final String[] names) {
		super(activity, R.layout.category_list_item, names);
		this.activity = activity;
		categoryNames = names;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			final LayoutInflater inflator = activity.getLayoutInflater();
			view = inflator.inflate(R.layout.category_list_item, null);
			final CategoryHolder viewHolder = new CategoryHolder();
			viewHolder.nameView = (TextView) view.findViewById(R.id.txtCategoryName);
			view.setTag(viewHolder);
		}
		// Every row this adapter inflates carries a CategoryHolder tag, so a recycled convertView
		// skips the findViewById lookup.
		final CategoryHolder holder = (CategoryHolder) view.getTag();
		holder.nameView.setText(categoryNames[position]);
		return view;
	}
}
