package unnamed;

public class LightingState extends LightingHelper {
}
