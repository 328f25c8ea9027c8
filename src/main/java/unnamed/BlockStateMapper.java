/*
 * Builds a lookup from block states to model locations. mapStates walks the block's property keys,
 * asks the subclass's getModelLocation for each one, and stores each pair in one insertion-ordered
 * map. getPropertyString separately renders a property map as comma-joined variant text.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class BlockStateMapper implements StateMapper {
    /**
     * Nothing clears this map, so entries from every mapStates call accumulate, and each call
     * returns this same instance.
     */
    protected Map mappedStates = Maps.newLinkedHashMap();

    public String getPropertyString(Map map) {
        StringBuilder builder = new StringBuilder();

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (builder.length() != 0) {
                builder.append(",");
            }

            Property2 key = (Property2)entry.getKey();
            Comparable value = (Comparable)entry.getValue();
            builder.append(key.getName());
            builder.append("=");
            builder.append(key.nameOf(value));
        }

        // An empty property map yields "normal". Two entries yield "a=x,b=y", with the key text
        // from getName and the value text from nameOf.
        if (builder.length() == 0) {
            builder.append("normal");
        }

        return builder.toString();
    }

    @Override
    public Map mapStates(Block block) {
        Iterator iterator = block.getBlockState().getPropertyKeys().iterator();

        while(iterator.hasNext()) {
            BlockState state = (BlockState)iterator.next();
            this.mappedStates.put(state, this.getModelLocation(state));
        }

        return this.mappedStates;
    }

    protected abstract VariantResourceLocation getModelLocation(BlockState state);
}
