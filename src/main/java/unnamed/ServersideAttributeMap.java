/*
 * Attribute map that creates modifiable instances, also indexes aliased attributes under their
 * alias in a case-insensitive map, and tracks watched instances when they change. Name lookups try
 * the base map first and then the alias map. onInstanceChanged adds changed watched instances to a
 * set and marks instances of dependent attributes dirty.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServersideAttributeMap extends AttributeMap {

	/**
	 * getUpdatingEntities returns this set itself, not a copy.
	 */
	private final Set updatingEntities = Sets.newHashSet();

	protected final Map entitiesByName = new CaseInsensitiveMap();

	public ModifiableAttributeInstance findInstance(Attribute attribute) {
		return (ModifiableAttributeInstance) super.getInstance(attribute);
	}

	public ModifiableAttributeInstance findByName(String key) {
		AttributeInstance iattributeinstance = super.getInstanceByName(key);
		// The alias map is used only when the base lookup by name finds nothing, so a real name
		// wins over an equal alias.
		if(iattributeinstance == null) {
			iattributeinstance = (AttributeInstance) entitiesByName.get(key);
		}
		return (ModifiableAttributeInstance) iattributeinstance;
	}

	@Override
	public AttributeInstance registerAttribute(Attribute attribute) {
		AttributeInstance iattributeinstance = super.registerAttribute(attribute);
		if(attribute instanceof AliasedAttribute && ((AliasedAttribute) attribute).getAlias() != null) {
			entitiesByName.put(((AliasedAttribute) attribute).getAlias(), iattributeinstance);
		}
		return iattributeinstance;
	}

	@Override
	protected AttributeInstance createInstance(Attribute attribute) {
		return new ModifiableAttributeInstance(this, attribute);
	}

	@Override
	public void onInstanceChanged(AttributeInstance attribute) {
		if(attribute.getAttribute().isShouldWatch()) {
			updatingEntities.add(attribute);
		}
		// Dependents that have no instance in this map are skipped.
		for (Attribute attr : (Collection<Attribute>) (Collection) dependencies.get(attribute.getAttribute())) {
			ModifiableAttributeInstance iattributeinstance = findInstance(attr);
			if(iattributeinstance != null) {
				iattributeinstance.markDirty();
			}
		}
	}

	public Set getUpdatingEntities() {
		return updatingEntities;
	}

	public Collection getTickableEntities() {
		// A new set is built on each call from all instances, not only the changed ones.
		HashSet hashset = Sets.newHashSet();
		for (AttributeInstance attr : (Collection<AttributeInstance>) getAllInstances()) {
			if(attr.getAttribute().isShouldWatch()) {
				hashset.add(attr);
			}
		}
		return hashset;
	}

	/**
	 * Routes the base class's name lookup through findByName, so aliases resolve there too.
	 */
	@Override
	public AttributeInstance getInstanceByName(String name) {
		return findByName(name);
	}

	@Override
	public AttributeInstance getInstance(Attribute attribute) {
		return findInstance(attribute);
	}

}
