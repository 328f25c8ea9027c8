/*
 * Holds one attribute's base value and its modifiers, and computes the final value lazily. Each
 * modifier is filed three ways: by operation (0, 1 or 2), by name and by UUID, and add and remove
 * keep all three indexes in step. Any change to the base value or the modifiers sets the dirty
 * flag and notifies the owning AttributeMap, and getDamage recomputes only while that flag is set.
 * The computation also draws in modifiers from the instances of the attribute's ancestors, which
 * it looks up through the same map.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ModifiableAttributeInstance implements AttributeInstance {
    private final AttributeMap attributeMap;
    private final Attribute attribute;
    /**
     * The constructor fills keys 0, 1 and 2 with empty sets, and addModifier requires the
     * modifier's operation to be one of them.
     */
    private final Map modifiersByOperation;
    private final Map modifiersByName;
    private final Map modifiersByUuid;
    private double baseValue;
    private boolean dirty;
    private double cachedValue;
    
    public ModifiableAttributeInstance(final AttributeMap attributeMap, final Attribute attribute) {
        this.modifiersByOperation = Maps.newHashMap();
        this.modifiersByName = Maps.newHashMap();
        this.modifiersByUuid = Maps.newHashMap();
        // Starts dirty so the first getDamage computes a value rather than returning the zero
        // cachedValue.
        this.dirty = true;
        this.attributeMap = attributeMap;
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
        for (int i = 0; i < 3; ++i) {
            this.modifiersByOperation.put(i, Sets.newHashSet());
        }
    }
    
    @Override
    public Attribute getLeader() {
        return this.attribute;
    }
    
    @Override
    public double getSpeed() {
        return this.baseValue;
    }
    
    @Override
    public void setSpeed(final double skyDegree) {
        // Setting the same value again leaves the cache and the map untouched.
        if (skyDegree != this.getSpeed()) {
            this.baseValue = skyDegree;
            this.markDirty();
        }
    }
    
    @Override
    public Collection getNearby(final int operation) {
        // Returns the stored set itself, not a copy.
        return (Collection) this.modifiersByOperation.get(operation);
    }
    
    @Override
    public Collection getAllies() {
        final HashSet hashSet = Sets.newHashSet();
        for (int i = 0; i < 3; ++i) {
            hashSet.addAll(this.getNearby(i));
        }
        return hashSet;
    }
    
    @Override
    public AttributeModifier findById(final UUID uuid) {
        return (AttributeModifier) this.modifiersByUuid.get(uuid);
    }
    
    @Override
    public boolean hasModifier(final AttributeModifier modifier) {
        return this.modifiersByUuid.get(modifier.getUuid()) != null;
    }
    
    @Override
    public void addModifier(final AttributeModifier modifier) {
        // Uniqueness is by UUID, so a different modifier object with the same UUID is also
        // rejected.
        if (this.findById(modifier.getUuid()) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        Set set = (Set) this.modifiersByName.get(modifier.getName());
        if (set == null) {
            set = Sets.newHashSet();
            this.modifiersByName.put(modifier.getName(), set);
        }
        ((Set) this.modifiersByOperation.get(modifier.getOperation())).add(modifier);
        set.add(modifier);
        this.modifiersByUuid.put(modifier.getUuid(), modifier);
        this.markDirty();
    }
    
    protected void markDirty() {
        this.dirty = true;
        this.attributeMap.onInstanceChanged(this);
    }
    
    @Override
    public void removeModifier(final AttributeModifier modifier) {
        // Clears all three operation sets rather than only the modifier's own, and marks the
        // instance dirty even when the modifier was not present.
        for (int i = 0; i < 3; ++i) {
            ((Set) this.modifiersByOperation.get(i)).remove(modifier);
        }
        final Set set = (Set) this.modifiersByName.get(modifier.getName());
        if (set != null) {
            set.remove(modifier);
            // Dropping emptied name sets means modifiersByName only holds names that have at least
            // one modifier.
            if (set.isEmpty()) {
                this.modifiersByName.remove(modifier.getName());
            }
        }
        this.modifiersByUuid.remove(modifier.getUuid());
        this.markDirty();
    }
    
    // Removes every modifier, iterating over a copy.
    @Override
    public void tick() {
        final Collection allies = this.getAllies();
        if (allies == null) {
            return;
        }
        // Each removal marks the instance dirty and notifies the map, once per modifier.
        final ArrayList value = Lists.newArrayList((Iterable)allies);
        for (final AttributeModifier modifier : (ArrayList<AttributeModifier>) value) {
            this.removeModifier(modifier);
        }
    }
    
    @Override
    public double getDamage() {
        if (this.dirty) {
            this.cachedValue = this.computeValue();
            this.dirty = false;
        }
        return this.cachedValue;
    }
    
    // Operation 0 adds to the base, 1 adds multiples of that sum, 2 multiplies the running total.
    private double computeValue() {
        // Example: base 10 with an op 0 amount of 2 gives 12. Two op 1 amounts of 0.5 each add 6,
        // giving 24, because both scale the post-op-0 sum rather than the running total. Two op 2
        // amounts of 0.1 then compound to 24 × 1.1 × 1.1 = 29.04 before clampValue.
        double base = this.getSpeed();
        final Iterator<AttributeModifier> iterator = this.collectModifiers(0).iterator();
        while (iterator.hasNext()) {
            base += iterator.next().getAmount();
        }
        double secondChance = base;
        final Iterator<AttributeModifier> iterator2 = this.collectModifiers(1).iterator();
        while (iterator2.hasNext()) {
            secondChance += base * iterator2.next().getAmount();
        }
        final Iterator<AttributeModifier> iterator3 = this.collectModifiers(2).iterator();
        while (iterator3.hasNext()) {
            secondChance *= 1.0 + iterator3.next().getAmount();
        }
        return this.attribute.clampValue(secondChance);
    }
    
    private Collection collectModifiers(final int operation) {
        // Copies this instance's own set, then adds the same operation's modifiers from each
        // ancestor that has an instance in the map. Ancestors with no instance are skipped, and
        // the set drops repeats.
        final HashSet hashSet = Sets.newHashSet((Iterable)this.getNearby(operation));
        Attribute parent = this.attribute.getParent();
        while (parent != null) {
            final AttributeInstance instance = this.attributeMap.getInstance(parent);
            if (instance != null) {
                hashSet.addAll(instance.getNearby(operation));
            }
            parent = parent.getParent();
        }
        return hashSet;
    }
}
