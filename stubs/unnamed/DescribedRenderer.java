// Stand-in for the client's renderer whose minecart a crash-report detail (MinecartDescriber) describes: it keeps the minecart and nothing else; nothing in the tree sets one.
package unnamed;

public class DescribedRenderer {
    public ReportedValue minecart;
}
