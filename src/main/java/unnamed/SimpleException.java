/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public class SimpleException extends Exception
{
    public SimpleException(String message)
    {
        super(message);
    }
}
