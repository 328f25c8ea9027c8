package unnamed;

/**
 * This element always reports a red tint.
 */
public class RedTintedElement extends TintedElement {

    @Override
    public TintColor getTintColor() {
        return TintColor.RED;
    }
}
