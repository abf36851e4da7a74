/*
 * Singleton registry that builds Module objects from elements and keeps them in insertion order,
 * as a parallel list of names, and keyed by id. Only addModule and clear change these collections,
 * and each changes all three, so position i in modules and moduleNames names the same module.
 */
package com.cynoro.datp.model;

import com.itude.mobile.mobbl.core.model.MBElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ModuleRegistry {
	private static ModuleRegistry instance = null;

	private final List modules = new ArrayList();
	private final List moduleNames = new ArrayList();
	private final Map modulesById = new HashMap();
	
	private ModuleRegistry() {}
	
	public static ModuleRegistry getInstance() {
		if (instance == null) {
			instance = new ModuleRegistry();
		}
		return instance;
	}

	public final Module getModule(int index) {
		return (Module)modules.get(index);
	}

	public final Module getModuleById(String moduleId) {
		return (Module)modulesById.get(moduleId);
	}

	public final String addModule(MBElement module) {
		final Module mod = new Module(module.b("id"), module.b("name"), module.c("paid"));

		modules.add(mod);
		moduleNames.add(mod.getName());
		// A repeated id replaces the earlier map entry, but both list entries stay, so
		// getModuleById returns the newest module with that id.
		modulesById.put(mod.getId(), mod);
		
		return mod.getId();
	}
	
	public final void clear() {
		modules.clear();
		moduleNames.clear();
		modulesById.clear();
	}

	public final String[] getModuleNames() {
		final String[] moduleNamesToReturn = new String[moduleNames.size()];
		
		return (String[])moduleNames.toArray(moduleNamesToReturn);
	}
}
