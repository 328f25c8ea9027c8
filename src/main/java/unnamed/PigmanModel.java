package unnamed;

/** The zombie pigman's model, drawn as the plain biped. */
public class PigmanModel extends ModelBiped {
}
