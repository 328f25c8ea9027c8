// Stands in for the world renderer (chunk visibility, sky, entities, block outlines): nothing draws the world through it yet, so it holds nothing.
package unnamed;

public class LevelRenderer {
}
