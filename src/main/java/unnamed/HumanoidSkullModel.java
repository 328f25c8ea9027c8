package unnamed;

/** The skull model used for the skulls of humanoid heads, drawn as the plain skull. */
public class HumanoidSkullModel extends SkullModel {
}
