package unnamed;

public interface Markable {
}
