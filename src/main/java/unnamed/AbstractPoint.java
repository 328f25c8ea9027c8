package unnamed;

public abstract class AbstractPoint {
}
