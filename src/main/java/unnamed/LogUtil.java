package unnamed;

public class LogUtil extends Console {
}
