package unnamed;

/** The armor layer of zombie villagers: their armor is drawn on the biped armor models. */
public class VillagerArmorLayer extends ArmorLayer {
    public VillagerArmorLayer(LivingEntityRenderer renderer) {
        super(renderer);
    }
}
