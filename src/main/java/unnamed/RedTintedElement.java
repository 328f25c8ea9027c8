/*
 * Flower block that always reports red as its color.
 */
package unnamed;

public class RedTintedElement extends FlowerBlock {

    @Override
    public DyeColor getColor() {
        return DyeColor.RED;
    }
}
