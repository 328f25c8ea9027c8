package unnamed;

/** Builds the text a slider shows from its id, its translated label and its value. */
public interface SliderFormatter {
    String format(int id, String label, float value);
}
