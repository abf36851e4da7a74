/*
 * Reacts to a passion checkbox being toggled. It copies the box state into the Passion and stores
 * that passion in PassionManager under its module. It then builds a document from PassionManager
 * and passes it as "SetCategories", with the screen as callback. Last, it rebuilds the whole list.
 */
package com.cynoro.datp.register;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cynoro.datp.model.Passion;
import com.cynoro.datp.model.PassionManager;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;

final class PassionCheckListener implements CompoundButton.OnCheckedChangeListener {
   final SelectPassions passions;
   final Passion        passion;
   final CheckBox       box;
   final String         moduleId;

   PassionCheckListener(SelectPassions passions, Passion passion, CheckBox box, String moduleId) {
      this.passions = passions;
      this.passion = passion;
      this.box = box;
      this.moduleId = moduleId;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      passion.setSelected(box.isChecked());

      PassionManager.getInstance().setPassion(moduleId, passion);

      MBDocument setCategories = PassionManager.getInstance().createDocument();
      a_2.a().a("SetCategories", setCategories, passions);

      // Rebuilding replaces every row, including this box, with new views.
      passions.refreshPassions();
   }
}
