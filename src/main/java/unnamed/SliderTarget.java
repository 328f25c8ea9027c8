package unnamed;

/** Told the new value whenever a slider with the given id is moved. */
public interface SliderTarget {
    void setValue(int id, float value);
}
