/*
 * Singleton that keeps active passions grouped per name, one flat list of active passions shared
 * by all names, and the names that currently have any. setPassion updates both lists through
 * updateList. getModules looks the names up as module ids. createDocument turns the flat list into
 * a SET_CATEGORIES request and records in UserProfile whether it is empty.
 */
package com.cynoro.datp.model;

import com.cynoro.datp.dialog.ServiceOperation;
import com.itude.mobile.a.a.c;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.services.a.b.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PassionManager {
	private static PassionManager instance = null;

	private final HashMap passionsByName = new HashMap();
	private final List selectedPassions = new ArrayList();
	private final List passionNames = new ArrayList();

	private PassionManager() {}
	
	public static PassionManager getInstance() {
		if (instance == null) {
			instance = new PassionManager();
		}
		return instance;
	}
	
	/**
	 * Matches by key through Passion.equals. An active passion replaces the equal entry or is
	 * appended, and an inactive one is removed. The name joins passionNames on an add, and it is
	 * removed when a removal leaves the given list empty.
	 */
	private void updateList(final String name, final Passion passion, final List list) {
		final int index = list.indexOf(passion);
		
		if (index >= 0) {
			if (passion.isActive()) {
				list.set(index, passion);
			}
			else {
				list.remove(index);
				if (list.size() <= 0) {
					passionNames.remove(name);
				}
			}
			
		} else if (passion.isActive()) {
			list.add(passion);
			if (!passionNames.contains(name)) {
				passionNames.add(name);
			}
		}
	}

	/**
	 * The stored list itself is returned, and when non-empty it is sorted in place by label.
	 */
	public final List getPassions(final String name) {
		List passions = (List)passionsByName.get(name);
		
		if (c.a(passions)) {	// Is a List with contents?
			Collections.sort(passions);
		}

		return passions;
	}

	public final void setPassion(final String name, final Passion passion) {
		// Get the list with passions for this name OR create a new one if there is none
		if (!passionsByName.containsKey(name)) {
			passionsByName.put(name, new ArrayList());
		}
		final List passionsOfName = (List)passionsByName.get(name);

		updateList(name, passion, passionsOfName);
		// selectedPassions is shared by every name, so a key appears there at most once, whichever
		// name it came through.
		updateList(name, passion, this.selectedPassions);
		
		// if no passions selected for this name, delete empty name entry from HashMap
		if (((List)passionsByName.get(name)).size() <= 0) {
			passionsByName.remove(name);
		}
	}

    public final boolean hasSelected() {
        return this.passionNames.size() > 0;
    }

	public final List getModules() {
		final List moduleList = new ArrayList();
		
		for (int i=0; i < passionNames.size(); i++) {
			final Module module = ModuleRegistry.getInstance().getModuleById((String)passionNames.get(i));
			
			if (module != null) {
				moduleList.add(module);
			}
		}
		
		// Sorted by module name through Module.compareTo; names with no registered module are left
		// out.
		Collections.sort(moduleList);
		return moduleList;
	}

	public final MBDocument createDocument() {
		final MBDocument setCategoriesRequest = ServiceOperation.SET_CATEGORIES.createRequest();
		final Iterator passionSelectionIterator = selectedPassions.iterator();
		
		if (selectedPassions.isEmpty()) {
			UserProfile.getInstance().setHasPassions(false);
		} else {
			UserProfile.getInstance().setHasPassions(true);
		}
		
		while (passionSelectionIterator.hasNext()) {
			final Passion selectedPassion = (Passion)passionSelectionIterator.next();
			// For example, key "music" with selected false gives "music,false", which is passed
			// with "passion" and the request to a.a.
			final String passionValue = selectedPassion.getKey() + "," + Boolean.toString(selectedPassion.isSelected());

			a.a(passionValue, "passion", setCategoriesRequest);
		}
		
		return setCategoriesRequest;
	}
}
