/*
 * Abstract entity base that ignores falls and fixes defaults: name, hurt and death sounds all
 * return "none", the tick rate is 120, and it reports itself as not solid.
 */
package unnamed;

public abstract class AbstractCreature extends Entity implements Lootable {
    public AbstractCreature(World world) {
        super(world);
    }

    @Override
    public void fall(float height, float multiplier) {}

    @Override
    protected String getName() {
        return "none";
    }

    @Override
    protected String getHurtSound() {
        return "none";
    }

    @Override
    public int getTickRate() {
        return 120;
    }

    @Override
    protected boolean isSolid() {
        return false;
    }

    @Override
    protected String getDeathSound() {
        return "none";
    }
}
