package unnamed;

public class Logger extends Console {
}
