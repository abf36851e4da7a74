/*
 * Reports each checkbox change to PassionRepository.setPassionUsed, using ChoosePassion's
 * categoryKey as read at change time and the row position fixed when the row was built.
 */
package com.cynoro.datp.passions.passion;

import android.widget.CompoundButton;

import com.cynoro.datp.dialog.PassionRepository;

final class PassionCheckListener implements CompoundButton.OnCheckedChangeListener {
	final PassionAdapter adapter;
	final int position;

	PassionCheckListener(final PassionAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		PassionRepository.getInstance().setPassionUsed(adapter.passionActivity.categoryKey, position, isChecked);
	}
}
