/*
 * AI task that pairs an animal in love with the closest mateable animal of its class, found in a
 * box grown by 8 blocks, and moves toward it each tick. shouldExecute stores the partner,
 * updateTask counts ticks and moves, and resetTask clears the partner and counter so each run
 * starts at zero. On the 60th tick a child spawns if the pair is within 3 blocks. Breeding gives
 * both parents a growing age of 6000, clears their love state and credits any recorded breeding
 * player.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MateTask extends AiTask {

    private Animal animal;
    World level;
    private Animal partner;
    int breedTicks;
    double speed;

    public MateTask(Animal animal, double speed) {
        this.animal = animal;
        this.level = animal.world;
        this.speed = speed;
        setPriority(3);
    }

    @Override
    public boolean shouldExecute() {
        if(!animal.isInLove())
            return false;

        this.partner = findPartner();
        if(partner != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean continueExecuting() {
        // updateTask raises breedTicks to 60 and tests the distance on that same tick, so this
        // check ends the run right after the single breeding attempt.
        if(partner.isEntityAlive() && partner.isInLove() && breedTicks < 60) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void resetTask() {
        partner = null;
        breedTicks = 0;
    }

    @Override
    public void updateTask() {
        animal.getLookHelper().setLookPositionWithEntity(partner, 10F, animal.getVerticalFaceSpeed());
        animal.getNavigator().tryMoveToEntityLiving(partner, speed);
        breedTicks++;
        // A squared distance under 9 means within 3 blocks; if the pair is farther apart at tick
        // 60, the run ends without a child.
        if(breedTicks >= 60 && (double)animal.getDistanceSqToEntity(partner) < 9D)
            spawnBaby();
    }

    private Animal findPartner() {
        float range = 8F;
        List list = level.getEntitiesWithinAABB(animal.getClass(), animal.getBoundingBox().expand(range, range, range));
        // Starting at Double.MAX_VALUE makes the first mateable candidate become closest.
        double closestDistance = 1.7976931348623157E+308D;
        Animal closest = null;
        Iterator iterator = list.iterator();


        Animal candidate;

        while (iterator.hasNext()){
            candidate = (Animal) iterator.next();
            // The strict less-than keeps the earlier candidate when two are equally far away.
            if(animal.canMate(candidate) && animal.getDistanceSqToEntity(candidate) < closestDistance)
            {
                closest = candidate;
                closestDistance = animal.getDistanceSqToEntity(candidate);
            }
        }

        return closest;
    }

    private void spawnBaby() {
        AgeableCreature ageable = animal.createChild((AgeableCreature) partner);
        // A null child aborts breeding, leaving both parents' love state and ages unchanged.
        if(ageable == null)
            return;


        // Player credit comes from this animal first and falls back to the partner's.
        Player entityplayer = animal.getBreedPartner();
        if(entityplayer == null && partner.getBreedPartner() != null){

            entityplayer = partner.getBreedPartner();
        }
        if(entityplayer != null)
        {
            entityplayer.addStat(StatList.breedingAchievement);
            if(animal instanceof Cow)
                entityplayer.addStat(Achievements.horseBreedAchievement);
        }
        animal.setGrowingAge(6000);
        partner.setGrowingAge(6000);
        animal.resetInLove();
        partner.resetInLove();
        // The newborn starts at -24000, the negative age that marks a child elsewhere in this
        // code.
        ageable.setGrowingAge(-24000);
        ageable.setLocationAndAngles(animal.posX, animal.posY, animal.posZ, 0.0F, 0.0F);
        level.spawnEntityInWorld(ageable);
        Random random = animal.getRandom();
        // Each of the seven hearts gets an x and z within one width of the animal's position, for
        // example posX-0.9 to posX+0.9 for width 0.9, a y from posY+0.5 up through its height, and
        // a small Gaussian velocity.
        for(int i = 0; i < 7; i++)
        {
            double velocityX = random.nextGaussian() * 0.02D;
            double velocityY = random.nextGaussian() * 0.02D;
            double velocityZ = random.nextGaussian() * 0.02D;
            level.spawnParticle(ParticleType.HEART, ((animal.posX + (double) ((float) random.nextFloat() * animal.width * 2.0F)) - (double) animal.width), animal.posY + 0.5D + (double) (random.nextFloat() * animal.height), ((animal.posZ + (double) ((float) random.nextFloat() * animal.width * 2.0F)) - (double) animal.width), velocityX, velocityY, velocityZ, new int[0]);
        }

        // An XP orb worth 1 to 7 appears only when the doMobLoot game rule is on.
        if(level.getGameRules().getBoolean("doMobLoot"))
            level.spawnEntityInWorld(new EntityXPOrb(level, animal.posX, animal.posY, animal.posZ, random.nextInt(7) + 1));
    }


}
