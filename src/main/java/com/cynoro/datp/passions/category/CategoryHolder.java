/*
 * Holds a category row's name view, stored as the row's tag by CategoryAdapter.
 */
package com.cynoro.datp.passions.category;

import android.widget.TextView;

final class CategoryHolder {

	public TextView nameView;
}
