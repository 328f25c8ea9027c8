package unnamed;

/** The lighting set-up {@link LightingHelper} under the name some renderers and screens use. */
public class RenderHelper extends LightingHelper {
}
