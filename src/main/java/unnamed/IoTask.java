package unnamed;

/** File work the I/O worker does a step at a time. */
public interface IoTask {
    /** Does the next step of the work; true while more steps are left. */
    boolean isComplete();
}
