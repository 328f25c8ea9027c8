/*
 * Keeps a registry of attribute instances indexed both by attribute and by name, and records each
 * registered attribute under every one of its ancestors. Subclasses supply the instances through
 * createInstance, which is called once per successful registration. Lookups of unregistered
 * attributes or names return null. The two bulk methods walk a multimap of names to modifiers and
 * act only on names that are registered.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Map;

public abstract class AttributeMap {
    protected final Map attributesByKey;
    protected final Map attributesByName;
    protected final Multimap dependencies;
    
    public AttributeMap() {
        this.attributesByKey = Maps.newHashMap();
        this.attributesByName = new AttributeNameMap();
        this.dependencies = (Multimap)HashMultimap.create();
    }
    
    public AttributeInstance getInstance(final Attribute attribute) {
        return (AttributeInstance) this.attributesByKey.get(attribute);
    }
    
    public AttributeInstance getInstanceByName(final String name) {
        return (AttributeInstance) this.attributesByName.get(name);
    }
    
    /**
     * The duplicate check is by name and runs before createInstance, so a rejected attribute never
     * gets an instance.
     */
    public AttributeInstance registerAttribute(final Attribute attribute) {
        if (this.attributesByName.containsKey(attribute.getName())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        final AttributeInstance instance = this.createInstance(attribute);
        this.attributesByName.put(attribute.getName(), instance);
        this.attributesByKey.put(attribute, instance);
        // An attribute with parent P and grandparent G is filed as a dependent under both P and G.
        for (Attribute parent = attribute.getParent(); parent != null; parent = parent.getParent()) {
            this.dependencies.put((Object)parent, (Object)attribute);
        }
        return instance;
    }
    
    protected abstract AttributeInstance createInstance(final Attribute p0);
    
    public Collection getAllInstances() {
        return this.attributesByName.values();
    }
    
    /**
     * Empty hook, called by ModifiableAttributeInstance from markDirty on each change.
     */
    public void onInstanceChanged(final AttributeInstance instance) {
    }
    
    public void applyModifiers(final Multimap vector4d) {
        for (final Map.Entry entry : (Collection<Map.Entry>) (Collection) vector4d.entries()) {
            // Removes each listed modifier from the instance registered under its name; names with
            // no instance are skipped.
            final AttributeInstance instanceByName = this.getInstanceByName((String) entry.getKey());
            if (instanceByName != null) {
                instanceByName.removeModifier((AttributeModifier)entry.getValue());
            }
        }
    }
    
    public void reapplyModifiers(final Multimap vector4d) {
        for (final Map.Entry entry : (Collection<Map.Entry>) (Collection) vector4d.entries()) {
            final AttributeInstance instanceByName = this.getInstanceByName((String) entry.getKey());
            if (instanceByName != null) {
                // Removing first clears the UUID entry, so addModifier does not throw for a
                // modifier that is already applied.
                instanceByName.removeModifier((AttributeModifier)entry.getValue());
                instanceByName.addModifier((AttributeModifier)entry.getValue());
            }
        }
    }
}
