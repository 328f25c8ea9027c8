/*
 * Unchecked Error subtype with no members of its own.
 */
package unnamed;

public class GenerationError extends Error {

}
