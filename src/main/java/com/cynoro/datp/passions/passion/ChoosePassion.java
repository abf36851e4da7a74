/*
 * Shows the passions of the category at the "position" extra as checkable rows, and each tick goes
 * to PassionRepository.setPassionUsed through PassionCheckListener. savePassions commits pending
 * changes for categoryKey and sends a "SetCategories" request built by PassionManager, with this
 * activity as its callback. The callback taking an MBDocument finishes the screen, and the one
 * taking an Exception shows a message on the UI thread. Back is ignored, and finish is called from
 * dismiss, after clearing pending changes, and from the document callback.
 */
package com.cynoro.datp.passions.passion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynoro.datp.R;
import com.cynoro.datp.dialog.Dialogs;
import com.cynoro.datp.dialog.PassionRepository;
import com.cynoro.datp.model.Module;
import com.cynoro.datp.model.ModuleRegistry;
import com.cynoro.datp.model.PassionManager;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;

public class ChoosePassion extends Activity implements com.itude.mobile.mobbl.core.services.c.b {

	@Override
	public final void a(final MBDocument response) {
		finish();
	}

	@Override
	public final void a(final Exception e) {
		runOnUiThread(() -> Dialogs.showMessageDialog(this, "title_nosavepassions", "msg_nosavepassions"));
	}

	public void dismiss(View view) {
		PassionRepository.getInstance().clearPending();
		finish();
	}

	@Override
	public void onBackPressed() {
		// we won't do anything here
	}

	/**
	 * Set in onCreate from the module's id; PassionCheckListener reads it on each tick, and
	 * savePassions commits under it.
	 */
	String categoryKey;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_passions);
		final Intent caller = getIntent();
		final int moduleIndex = caller.getIntExtra("position", 0);
		final Module module = ModuleRegistry.getInstance().getModule(moduleIndex);
		final TextView title = (TextView) findViewById(R.id.textShowPassionsTitle);
		title.setText(getString(R.string.category) + " " + module.getName());

		final ListView listView = (ListView) findViewById(R.id.lvPassions);
		categoryKey = module.getId();
		listView.setAdapter(new PassionAdapter(this, this, 0, 0, PassionRepository.getInstance().getPassions(categoryKey)));
	}

	public void savePassions(final View view) {
		PassionRepository.getInstance().commitPending(categoryKey);
		final MBDocument document = PassionManager.getInstance().createDocument();
		a_2.a().a("SetCategories", document, this);
	}
}
