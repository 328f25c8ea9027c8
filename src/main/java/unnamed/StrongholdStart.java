package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * The first piece of a stronghold: a spiral staircase whose box starts at x, z. It keeps the
 * pieces placed but not yet grown further, and the portal room once one is placed.
 */
public class StrongholdStart extends StrongholdStairs {
    /** The portal room of this stronghold, or null while none is placed. */
    public SpawnerRoom room;
    /** Pieces placed whose postProcess has not run yet. */
    public final List pendingChildren = Lists.newArrayList();

    public StrongholdStart() {
    }

    public StrongholdStart(Random random, int x, int z) {
        super(0, random, x, z);
    }
}
