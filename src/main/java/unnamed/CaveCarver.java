package unnamed;

/** The carver of caves. */
public class CaveCarver extends MapGenBase {
}
