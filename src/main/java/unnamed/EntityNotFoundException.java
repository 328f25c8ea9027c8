/*
 * An exception for a missing entity. Its no-argument form uses a default message key with no
 * replacements.
 */
package unnamed;

public class EntityNotFoundException extends FormattedException {
    public EntityNotFoundException() {
        this("commands.generic.entity.notFound");
    }

    public EntityNotFoundException(final String message, final Object... replacements) {
        super(message, replacements);
    }
}
