/*
 * Process-wide cache of passions grouped by category key, built from a document's Category and
 * Passion elements, with a staging area for on/off edits. load rebuilds the module registry and
 * the grouping and passes each active passion to PassionManager. setPassionUsed stages a changed
 * copy by list index. commitPending writes the staged copies into one category's list and into
 * PassionManager, and clearPending drops them. load must run first, because passionsByCategory
 * stays null until it does.
 */
package com.cynoro.datp.dialog;

import com.cynoro.datp.model.ModuleRegistry;
import com.cynoro.datp.model.Passion;
import com.cynoro.datp.model.PassionManager;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.model.MBElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PassionRepository
{
    private static PassionRepository instance;

    /**
     * Staged copies are keyed by list index alone, so staging the same index twice keeps only the
     * latest copy. commitPending applies every staged copy to the single category it receives.
     */
    private final HashMap pendingChanges;
    private Map passionsByCategory;

    private PassionRepository()
    {
	super();
	pendingChanges = new HashMap();
    }

    public static PassionRepository getInstance()
    {
	if (instance == null)
	{
	    instance = new PassionRepository();
	}

	return instance;
    }

    public final void load(MBDocument document)
    {
	ModuleRegistry.getInstance().clear();
	passionsByCategory = new HashMap();
	for (MBElement categoryElement : (List<MBElement>) document.i("Category"))
	{
	    String module = ModuleRegistry.getInstance().addModule(categoryElement);
	    for (MBElement passionElement : (List<MBElement>) categoryElement.i("Passion"))
	    {
		Passion passion;
		// The third constructor argument is true for unused passions and the parsed visible
		// attribute for used ones. A missing attribute parses as false.
		if (Boolean.parseBoolean(passionElement.b("used")))
		{
		    passion = new Passion(passionElement.b("id"), passionElement.b("name"),
			    Boolean.parseBoolean(passionElement.b("visible")),
			    Boolean.parseBoolean(passionElement.b("used")));

		} else
		{
		    passion = new Passion(passionElement.b("id"), passionElement.b("name"), true,
			    Boolean.parseBoolean(passionElement.b("used")));
		}

		if (passionsByCategory.containsKey(module) == false)
		{
		    passionsByCategory.put(module, new ArrayList());
		}
		((List) passionsByCategory.get(module)).add(passion);

		if (passion.isActive())
		{
		    PassionManager.getInstance().setPassion(module, passion);
		}
	    }
	}
    }

    public final void commitPending(String category)
    {
	List passions = (List) passionsByCategory.get(category);
	for (Map.Entry entry : (Set<Map.Entry>) pendingChanges.entrySet())
	{
	    Passion passion = (Passion) entry.getValue();
	    passions.set((Integer) entry.getKey(), passion);
	    PassionManager.getInstance().setPassion(category, passion);
	}
	pendingChanges.clear();
    }

    public final void setPassionUsed(String category, int index, boolean used)
    {
	Passion pendingPassion = ((Passion) ((List) passionsByCategory.get(category)).get(index)).copy();
	pendingPassion.setActive(used);
	pendingChanges.put(index, pendingPassion);
    }

    public final List getPassions(String key)
    {
	return (List) passionsByCategory.get(key);
    }

    public final void clearPending()
    {
	pendingChanges.clear();
    }
}
