/*
 * Enumerates two error categories: a general error and an invalid token.
 */
package unnamed;

public enum ErrorKind {
    ERROR,
    INVALID_TOKEN;


}
