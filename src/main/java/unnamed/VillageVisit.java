package unnamed;

/** A creature that attacked a village, with the tick it was last seen doing so. */
class VillageVisit {
    public final Village village;
    public final LivingEntity entity;
    public int time;

    VillageVisit(Village village, LivingEntity entity, int time) {
        this.village = village;
        this.entity = entity;
        this.time = time;
    }
}
