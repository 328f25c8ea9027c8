/*
 * Declares callbacks through which a world can notify an observer of block placements and
 * removals, region fills, sounds, particles, entity updates, messages and block changes. Only the
 * signatures are given here, so what each argument means depends on the implementations and
 * callers.
 */
package unnamed;

public interface WorldListener
{
    void placeAt(final BlockPos p0);
    
    void placeAirAt(final BlockPos p0);
    
    void fillRegion(final int p0, final int p1, final int p2, final int p3, final int p4, final int p5);
    
    void playSoundAt(final String p0, final double p1, final double p2, final double p3, final float p4, final float p5);
    
    void playSoundFor(final Player p0, final String p1, final double p2, final double p3, final double p4, final float p5, final float p6);
    
    /**
     * Any number of trailing int values can follow the eight fixed arguments.
     */
    void spawnParticles(final int p0, final boolean p1, final double p2, final double p3, final double p4, final double p5, final double p6, final double p7, final int... p8);
    
    void sendUpdate(final Entity p0);
    
    void sendUpdateToAll(final Entity p0);
    
    void sendMessage(final String p0, final BlockPos p1);
    
    void setBlockAt(final int p0, final BlockPos p1, final int p2);
    
    void replaceBlockAt(final Player p0, final int p1, final BlockPos p2, final int p3);
    
    void updateAt(final int p0, final BlockPos p1, final int p2);
}
