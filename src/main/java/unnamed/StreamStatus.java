package unnamed;

/**
 * The status a stream event carries, as the stream callbacks pass it on.
 */
public class StreamStatus {
}
