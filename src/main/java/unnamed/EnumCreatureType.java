/*
 * Kinds of spawnable creature, each pairing a base entity class with a spawn cap, the material it
 * spawns in, and peaceful and animal flags. The alias accessors forward to the primary getters, so
 * both spellings always return the same values.
 */
package unnamed;

public enum EnumCreatureType {
   MONSTER("MONSTER", 0, Monster.class, 70, Material.ROCK, false, false),
   CREATURE("CREATURE", 1, Animal.class, 10, Material.ROCK, true, true),
   AMBIENT("AMBIENT", 2, AmbientEntity.class, 15, Material.ROCK, true, false),
   WATER_CREATURE("WATER_CREATURE", 3, WaterCreature.class, 5, Material.WATER, true, false);

   private final Class entityClass;
   private final int spawnLimit;
   private final Material material;
   private final boolean peaceful;
   private final boolean animal;

   /**
    * Only the last five arguments are kept as fields.
    */
   private EnumCreatureType(String constantName, int constantIndex, Class entityClass, int spawnLimit, Material material, boolean peaceful, boolean animal) {
      this.entityClass = entityClass;
      this.spawnLimit = spawnLimit;
      this.material = material;
      this.peaceful = peaceful;
      this.animal = animal;
   }

   public Class getEntityClass() {
      return this.entityClass;
   }

   public int getSpawnLimit() {
      return this.spawnLimit;
   }

   public boolean isPeaceful() {
      return this.peaceful;
   }

   public boolean isAnimal() {
      return this.animal;
   }

   /*
    * Other spellings the spawner uses.
    */
   public boolean isHostile() {
      // MONSTER is the only constant with peaceful set to false, so it is the only hostile type.
      return !this.isPeaceful();
   }

   public Class getCreatureClass() {
      return this.getEntityClass();
   }

   public int getMaxCount() {
      return this.getSpawnLimit();
   }
}
