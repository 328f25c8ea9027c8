/*
 * Pairs an entity with its village and an int time, all set when constructed.
 */
package unnamed;

class Aggressor {
    public EntityLiving entity;
    public int time;
    final Village village;

    Aggressor(Village village, EntityLiving entity, int time) {
        this.village = village;
        this.entity = entity;
        this.time = time;
    }
}
