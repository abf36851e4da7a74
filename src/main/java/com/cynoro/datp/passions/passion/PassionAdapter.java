/*
 * Builds a fresh row for every passion without reusing convertView, with a checkbox showing
 * isActive() and the label beside it; each checkbox gets its own PassionCheckListener holding that
 * row's position.
 */
package com.cynoro.datp.passions.passion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynoro.datp.R;
import com.cynoro.datp.model.Passion;

import java.util.List;

final class PassionAdapter extends ArrayAdapter {
	final ChoosePassion passionActivity;

	PassionAdapter(final ChoosePassion activity, final Context context, final int resource, final int textViewResourceId, final List objects) {
		// Resource ids of 0 are passed up because getView inflates passion_list_item itself; the
		// resource arguments this constructor receives are not read.
		super(context, 0, 0, objects);
		passionActivity = activity;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final Passion passion = (Passion) getItem(position);
		final LayoutInflater inflator = passionActivity.getLayoutInflater();
		final LinearLayout view = (LinearLayout) inflator.inflate(R.layout.passion_list_item, null);
		final CheckBox checkBox = (CheckBox) view.findViewById(R.id.ckbPassionToUse);
		// setChecked runs before the listener is attached, so filling in the row does not report a
		// change to PassionRepository.
		checkBox.setChecked(passion.isActive());
		checkBox.setOnCheckedChangeListener(new PassionCheckListener(this, position));
		final TextView passionName = (TextView) view.findViewById(R.id.txtPassionName);
		passionName.setText(passion.getLabel());
		return view;
	}
}
