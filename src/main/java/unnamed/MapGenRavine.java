package unnamed;

/** The carver of ravines. */
public class MapGenRavine extends MapGenBase {
}
