// Stand-in for the licence server, which always refuses: its expected token is one no line read from a server can start with.
package unnamed;

public class ServerToken {
    /**
     * A line break: readLine never returns one and trim() would strip it, so no line read from a
     * server starts with this token.
     */
    public static String expected() {
        return "\n";
    }
}
