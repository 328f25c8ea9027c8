package unnamed;

/**
 * The turn of one element of a model about an axis. No model of this client turns an element, so
 * it carries nothing.
 */
public class PartRotation {
}
