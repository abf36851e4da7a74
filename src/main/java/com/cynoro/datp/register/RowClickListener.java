/*
 * Lets a tap anywhere on a passion row toggle its checkbox. The toggle then fires that box's
 * PassionCheckListener.
 */
package com.cynoro.datp.register;

import android.view.View;
import android.widget.CheckBox;

final class RowClickListener implements View.OnClickListener {
   final SelectPassions passions;
   final CheckBox       box;

   RowClickListener(SelectPassions passions, CheckBox box) {
      this.passions = passions;
      this.box = box;
   }

   @Override
   public final void onClick(View view) {
      box.toggle();
   }
}
