// Stand-in for the owner of a StatusPanel, whose source gives the text a crash-report detail (StatusCallable) reads; nothing in the tree sets one.
package unnamed;

public class StatusOwner {
    public StatusSource source;
}
