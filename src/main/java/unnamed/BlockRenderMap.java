/*
 * Builds one identity-keyed map by running a state mapper over every block in Block.REGISTRY:
 * register picks a block's mapper, exclude removes blocks from the run, and collectRenderers
 * merges each mapper's mapStates result.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public class BlockRenderMap
{
    /**
     * Identity collections, so blocks are matched by reference, not by equals.
     */
    private Map rendererMap = Maps.newIdentityHashMap();
    private Set excluded = Sets.newIdentityHashSet();

    public void register(Block state, BlockStateMapper mapper)
    {
        this.rendererMap.put(state, mapper);
    }

    public void exclude(Block ... states)
    {
        Collections.addAll(this.excluded, states);
    }

    public Map collectRenderers()
    {
        IdentityHashMap map = Maps.newIdentityHashMap();
        for (Block state : (Iterable<Block>) Block.REGISTRY)
        {
            if (!this.excluded.contains(state))
            {
                // A block with no registered mapper gets a fresh DefaultBlockStateMapper; putAll
                // lets a later block's entries replace earlier ones under the same key.
                map.putAll(((BlockStateMapper)Objects.firstNonNull(this.rendererMap.get(state), new DefaultBlockStateMapper())).mapStates(state));
            }
        }
        return map;
    }
}
