/*
 * Unchecked exception with no message that carries the VariantDefinition it concerns.
 */
package unnamed;

public class ModelException extends RuntimeException {
    final VariantDefinition detail;

    public ModelException(final VariantDefinition detail) {
        super();
        this.detail = detail;
    }

}
