package unnamed;

/** What a crash-report detail (DebugInfoCallable) describes through the client (origin unknown; nothing in the tree sets one). */
public interface InfoProvider {
    ReportedValue getInfo();
}
