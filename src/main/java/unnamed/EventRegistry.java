package unnamed;

public class EventRegistry {
}
