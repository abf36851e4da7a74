/*
 * Handles the remove icon on a passion row. It marks the passion inactive and selected, then
 * stores it under its module in PassionManager. It passes the rebuilt document as "SetCategories"
 * and redraws the list.
 */
package com.cynoro.datp.register;

import android.view.View;

import com.cynoro.datp.model.Passion;
import com.cynoro.datp.model.PassionManager;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a_2;

final class RemovePassionListener implements View.OnClickListener {
   final SelectPassions passions;
   final Passion        passion;
   final String         moduleId;

   RemovePassionListener(SelectPassions passions, Passion passion, String moduleId) {
      this.passions = passions;
      this.passion = passion;
      this.moduleId = moduleId;
   }

   @Override
   public final void onClick(View view) {
      passion.setActive(false);
      passion.setSelected(true);
      PassionManager.getInstance().setPassion(moduleId, passion);

      MBDocument setCategories = PassionManager.getInstance().createDocument();
      // Same document and call as PassionCheckListener, with the screen as callback.
      a_2.a().a("SetCategories", setCategories, passions);

      passions.refreshPassions();
   }
}
