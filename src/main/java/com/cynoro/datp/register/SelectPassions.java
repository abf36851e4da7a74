/*
 * Passion selection screen, used both during registration and later. onCreate starts a
 * "Categories" request while a progress indicator is shown. When the answer arrives, a(MBDocument)
 * loads it into PassionRepository and posts refreshPassions; a(Exception) posts the no-passions
 * dialog instead. On every call, refreshPassions rebuilds the whole list from PassionManager,
 * grouping passion rows under module labels. It wires each row to the check, row and remove
 * listeners, and those listeners call refreshPassions again. onResume also refreshes, so changes
 * made in ChooseCategory appear on return.
 */
package com.cynoro.datp.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynoro.datp.CynoroMap;
import com.cynoro.datp.R;
import com.cynoro.datp.dialog.PassionRepository;
import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.Module;
import com.cynoro.datp.model.Passion;
import com.cynoro.datp.model.PassionManager;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.passions.category.ChooseCategory;
import com.itude.mobile.a.a.c;
import com.itude.mobile.mobbl.core.a.j;
import com.itude.mobile.mobbl.core.controller.util.indicator.IndicatorType;
import com.itude.mobile.mobbl.core.controller.util.indicator.ProgressCallback;
import com.itude.mobile.mobbl.core.controller.util.indicator.ProgressIndicator;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;
import com.itude.mobile.mobbl.core.services.c.b;

import java.util.List;

public class SelectPassions extends FragmentActivity implements b {
   private ScrollView passionsScroll;
   /**
    * Defaults to true when the intent carries no such extra. While it is true, Back is ignored and
    * the save button is shown.
    */
   private boolean    duringRegistration = true;

   @Override
   public final void a(MBDocument doc) {
      // Documents with any other name are ignored. The listeners also pass this screen as the
      // callback for their SetCategories calls.
      if ("Categories".equals(doc.getName())) {
         PassionRepository.getInstance().load(doc);

         runOnUiThread(new RefreshPassionsRunnable(this));
      }
   }

   @Override
   public final void a(Exception e) {
      runOnUiThread(new NoPassionsRunnable(this));
   }

   public void doneSelectingPassion(View view) {
      startActivity(new Intent(getBaseContext(), CynoroMap.class));
      finish();
   }

   protected final void refreshPassions() {
      // A ScrollView holds a single direct child, so the old list must be removed before the new
      // one is added.
      passionsScroll.removeAllViewsInLayout();

      // This only ever sets the flag to true. Clearing every selection leaves it unchanged.
      if (PassionManager.getInstance().hasSelected()) {
         UserProfile.getInstance().setHasPassions(true);
      }

      LinearLayout passionsLayout = new LinearLayout(this);
      passionsLayout.setLayoutParams(new ViewGroup.LayoutParams(
         ViewGroup.LayoutParams.FILL_PARENT,
         ViewGroup.LayoutParams.WRAP_CONTENT
      ));
      passionsLayout.setOrientation(LinearLayout.VERTICAL);

      List<Module> modules = PassionManager.getInstance().getModules();

      // When c.a rejects the module list, the scroll view still receives an empty layout.
      if (c.a(modules)) {
         for (Module module : modules) {
            // Add a label for the module

            TextView moduleTextView = new TextView(this);

            moduleTextView.setText(module.getName());
            moduleTextView.setPadding(0, j.e, 0, 0);
            moduleTextView.setTextSize(j.i);

            passionsLayout.addView(moduleTextView);

            // Each row's listeners get this module's id, and setPassion stores the changed passion
            // under it.
            final String moduleId = module.getId();

            // Add the passions in this module

            List<Passion> passions = PassionManager.getInstance().getPassions(module.getId());

            for (Passion passion : passions) {
               // Inflated with a null parent, so no parent applies layout params to the item's
               // root.
               RelativeLayout passionLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.selectpassion_list_item, null);
               CheckBox checkBox = (CheckBox)passionLayout.findViewById(R.id.ckbShowPassion);

               // The checked state is set before the listener is attached, so filling in the box
               // does not trigger a save.
               checkBox.setChecked(passion.isSelected());
               checkBox.setOnCheckedChangeListener(new PassionCheckListener(this, passion, checkBox, moduleId));

               passionLayout.setOnClickListener(new RowClickListener(this, checkBox));

               ImageView removePassionImageView = (ImageView)passionLayout.findViewById(R.id.ivRemovePassion);
               removePassionImageView.setOnClickListener(new RemovePassionListener(this, passion, moduleId));

               TextView txtPassion = (TextView)passionLayout.findViewById(R.id.txtPassion);
               txtPassion.setText(passion.getLabel());

               passionsLayout.addView(passionLayout);
            }
         }
      }

      passionsScroll.addView(passionsLayout);
   }

   @Override
   public void onBackPressed() {
      // During registration Back does nothing, and the screen is left only through
      // doneSelectingPassion.
      if ( !duringRegistration) {
         super.onBackPressed();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      duringRegistration = getIntent().getBooleanExtra("duringRegistration", true);

      setContentView(R.layout.select_passions);

      MBDocument getCategories = ServiceOperation.GET_CATEGORIES.createRequest();

      ProgressIndicator progress = ProgressIndicator.show(this, IndicatorType.activity);
      a_2.a().a("Categories", getCategories, new ProgressCallback(this, progress), "JSON");

      // refreshPassions needs this view, and onResume, which follows onCreate, calls it.
      passionsScroll = (ScrollView)findViewById(R.id.scrPassions);

      Button saveButton = (Button)findViewById(R.id.saveButton);
      // GONE also removes the button's space from the layout.
      saveButton.setVisibility(duringRegistration ? View.VISIBLE : View.GONE);
   }

   @Override
   protected void onResume() {
      super.onResume();
      refreshPassions();
   }

   public void showCategories(View view) {
      // This screen stays on the back stack, unlike in doneSelectingPassion, which finishes it.
      startActivity(new Intent(this, ChooseCategory.class));
   }
}
