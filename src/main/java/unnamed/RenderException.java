/*
 * Unchecked exception type that adds no state or constructors.
 */
package unnamed;

public class RenderException extends RuntimeException
{
}
