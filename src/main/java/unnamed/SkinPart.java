package unnamed;

/**
 * One piece of a skin layer: it draws itself on a humanoid model at the given scale, with the
 * layer's texture already bound.
 */
public interface SkinPart {
    void render(HumanoidModel humanoid, float scale);
}
