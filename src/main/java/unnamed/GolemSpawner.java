/*
 * Drives a nightly spawn event from repeated tick calls through the state field. Daylight resets
 * the state, a narrow sun-angle window at dusk rolls the chance, and a successful roll makes
 * tryPlaceSite search for an edge point around a qualifying village near a living player.
 * tryPlaceSite fills the shared chosen village and x, y, z, which spawnVillageMob and
 * findSpawnPoint then read, so a site must be placed before any spawn. Spawns then come on every
 * third tick until the count runs out.
 */
package unnamed;

import java.util.List;

/**
 * Once per night, with a 1 in 10 chance, picks a spot at the edge of a large village and makes up
 * to 20 zombie spawn attempts there.
 */
public class GolemSpawner {
    private World world;
    /**
     * True once a site has been found this night; cleared at each dusk roll.
     */
    private boolean placed;
    // -1 before the first day, 0 waiting for dusk, 1 spawning, 2 done for this night
    private int state = -1;
    /**
     * Spawn attempts left; set to 20 when a site is placed.
     */
    private int count;
    /**
     * Ticks to wait before the next attempt; resetting it to 2 gives one attempt every third tick.
     */
    private int cooldown;
    private Village chosen;
    private int x;
    private int y;
    private int z;

    public GolemSpawner(World world) {
        this.world = world;
    }

    public void tick() {
        if (this.world.isDaytime()) {
            this.state = 0;
        } else if (this.state != 2) {
            if (this.state == 0) {
                float sunAngle = this.world.getSunAngle(0.0f);
                // Only a sun angle from 0.5 to 0.501 triggers the roll; once it fires the state
                // leaves 0, so a night rolls at most once.
                if (sunAngle < 0.5 || sunAngle > 0.501) {
                    return;
                }
                // nextInt(10) returns 0 to 9, and only 0 starts spawning, which gives the 1 in 10
                // chance.
                this.state = this.world.random.nextInt(10) == 0 ? 1 : 2;
                this.placed = false;
                if (this.state == 2) {
                    return;
                }
            }
            // State -1 means no daytime has been seen yet, so nothing spawns on a first night.
            if (this.state != -1) {
                if (!this.placed) {
                    // On failure, placed stays false and the state stays 1, so the search repeats
                    // on every tick that night.
                    if (!this.tryPlaceSite()) {
                        return;
                    }
                    this.placed = true;
                }
                // Count drops whether or not the spawn succeeds, so 20 caps attempts, not mobs.
                // Example: cooldown 0 spawns, then 2 and 1 are counted down, and the next tick
                // spawns again.
                if (this.cooldown > 0) {
                    this.cooldown--;
                } else {
                    this.cooldown = 2;
                    if (this.count > 0) {
                        this.spawnVillageMob();
                        --this.count;
                    } else {
                        this.state = 2;
                    }
                }
            }
        }
    }

    private boolean tryPlaceSite() {
        for (Player villagerMob : (List<Player>) this.world.players) {
            if (villagerMob.isDead()) continue;
            Village village = this.chosen = this.world.getVillages().findNearestVillage(new BlockPos(villagerMob), 1);
            // A village needs at least 10 doors, 20 ticks since stable and 20 population.
            if (village == null || village.getDoorCount() < 10 || village.getTicksSinceStable() < 20 || village.getPopulation() < 20) continue;
            BlockPos blockPos = village.getCenter();
            float f = village.getRadius();
            // picks a point near the village edge that lies in no other village
            boolean found = false;
            for (int i = 0; i < 10; ++i) {
                // A random angle from 0 to 2π places the point at 0.9 of the radius; with radius
                // 32 and angle 0, x becomes center + 28 (28.8 truncated) and z stays at the
                // center.
                float float2 = this.world.random.nextFloat() * 3.1415927f * 2.0f;
                this.x = blockPos.getX() + (int)(MathHelper.cos(float2) * f * 0.9);
                this.y = blockPos.getY();
                this.z = blockPos.getZ() + (int)(MathHelper.sin(float2) * f * 0.9);
                found = false;
                for (Village village2 : (List<Village>) this.world.getVillages().getVillageList()) {
                    if (village2 == village || !village2.isNearCenter(new BlockPos(this.x, this.y, this.z))) continue;
                    found = true;
                    break;
                }
                if (!found) break;
            }
            // If all ten points fell inside another village, the whole search gives up for this
            // tick instead of trying the next player.
            if (found) {
                return false;
            }
            if (this.findSpawnPoint(new BlockPos(this.x, this.y, this.z)) != null) {
                // A zero cooldown makes the first spawn happen on the same tick the site is
                // placed.
                this.cooldown = 0;
                this.count = 20;
                return true;
            }
        }
        return false;
    }

    private boolean spawnVillageMob() {
        // Each spawn searches a fresh random spot around the fixed edge point.
        BlockPos spot = this.findSpawnPoint(new BlockPos(this.x, this.y, this.z));
        if (spot == null) {
            return false;
        }
        ZombieEntity ironGolem;
        try {
            ironGolem = new ZombieEntity(this.world);
            ironGolem.finalizeSpawn(this.world.getLocalDifficulty(new BlockPos(ironGolem)), null);
            ironGolem.setPersistent(false);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
        // The yaw is random from 0 to 360 degrees and the pitch is level.
        ironGolem.setLocationAndAngles(spot.x, spot.y, spot.z, this.world.random.nextFloat() * 360.0f, 0.0f);
        this.world.spawnEntity(ironGolem);
        ironGolem.moveTo(this.chosen.getCenter(), this.chosen.getRadius());
        return true;
    }

    // tries ten random spots around blockPos that lie inside the chosen village
    private BlockPos findSpawnPoint(BlockPos blockPos) {
        for (int j = 0; j < 10; ++j) {
            // The x and z offsets range from -8 to 7, and y from -3 to 2.
            BlockPos blockPos2 = blockPos.offset(this.world.random.nextInt(16) - 8, this.world.random.nextInt(6) - 3, this.world.random.nextInt(16) - 8);
            if (!this.chosen.isNearCenter(blockPos2) || !MobSpawner.canSpawnAt(SpawnPlacementType.ON_GROUND, this.world, blockPos2)) continue;
            return new BlockPos(blockPos2.getX(), blockPos2.getY(), blockPos2.getZ());
        }
        return null;
    }
}
