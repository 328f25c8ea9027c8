package unnamed;

/** The zombie villager's model, drawn as the plain biped. */
public class ZombieVillagerModel extends ModelBiped {
}
