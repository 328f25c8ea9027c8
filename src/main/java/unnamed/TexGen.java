package unnamed;

/**
 * The four texture coordinates that GL can generate.
 */
enum TexGen {
    S,
    T,
    R,
    Q
}
