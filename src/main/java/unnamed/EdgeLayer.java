/*
 * Builds a grid of biome ids from the parent layer's grid by checking each cell against its four
 * direct neighbours. Each cell runs through a fixed chain of rules, and the first rule that
 * matches writes the cell. After the edge rule and the uniform rules come the inline guarded and
 * sensitive checks. Any other id is copied unchanged. Result cell (x, y) reads parent index (x +
 * 1) + (y + 1) * (width + 2). For example, with width 3, cell (0, 0) reads index 6, and its up,
 * left, right and down neighbours are indices 1, 5, 7 and 11.
 */
package unnamed;

public class EdgeLayer extends Layer {

    public EdgeLayer(long seed, Layer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int areaX, int areaY, int width, int height) {
        // The parent area has a one-cell margin so that every cell has four neighbours
        int[] parentValues = parent.getInts(areaX - 1, areaY - 1, width + 2, height + 2);
        int[] result = IntArrayCache.allocate(width * height);

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                visit(x + areaX, y + areaY);
                int center = parentValues[x + 1 + (y + 1) * (width + 2)];
                // The order of these calls matters. A center accepted by the edge rule never
                // reaches the uniform rules, and each helper that returns true has already written
                // the cell.
                if (tryEdgeRule(parentValues, result, x, y, width, center, Biome.edgedBiome.id, Biome.edgedBiomeBorder.id)) continue;
                if (tryUniformRule(parentValues, result, x, y, width, center, Biome.borderedBiome.id, Biome.sharedBorder.id)) continue;
                if (tryUniformRule(parentValues, result, x, y, width, center, Biome.secondBorderedBiome.id, Biome.sharedBorder.id)) continue;
                if (tryUniformRule(parentValues, result, x, y, width, center, Biome.thirdBorderedBiome.id, Biome.thirdBorder.id)) continue;


                // A guarded cell stays as it is unless at least one neighbour is conflictingBiome.
                // In that case it becomes guardedBuffer.
                if (center == Biome.guardedBiome.id) {
                    int up = parentValues[x + 1 + (y + 1 - 1) * (width + 2)];
                    int right = parentValues[x + 1 + 1 + (y + 1) * (width + 2)];
                    int left = parentValues[x + 1 - 1 + (y + 1) * (width + 2)];
                    int down = parentValues[x + 1 + (y + 1 + 1) * (width + 2)];
                    if (up != Biome.conflictingBiome.id && right != Biome.conflictingBiome.id && left != Biome.conflictingBiome.id && down != Biome.conflictingBiome.id) {
                        result[x + y * width] = center;
                    } else {
                        result[x + y * width] = Biome.guardedBuffer.id;
                    }
                } else if (center == Biome.sensitiveBiome.id) {
                    int up = parentValues[x + 1 + (y + 1 - 1) * (width + 2)];
                    int right = parentValues[x + 1 + 1 + (y + 1) * (width + 2)];
                    int left = parentValues[x + 1 - 1 + (y + 1) * (width + 2)];
                    int down = parentValues[x + 1 + (y + 1 + 1) * (width + 2)];
                    // If any neighbour is guarded, secondConflicting or conflicting, the sensitive
                    // cell becomes commonBiome. The trigger-border check below applies only when
                    // none of them is present.
                    if (up != Biome.guardedBiome.id && right != Biome.guardedBiome.id && left != Biome.guardedBiome.id && down != Biome.guardedBiome.id && up != Biome.secondConflictingBiome.id && right != Biome.secondConflictingBiome.id && left != Biome.secondConflictingBiome.id && down != Biome.secondConflictingBiome.id && up != Biome.conflictingBiome.id && right != Biome.conflictingBiome.id && left != Biome.conflictingBiome.id && down != Biome.conflictingBiome.id) {
                        if (up == Biome.edgeTriggerBiome.id || down == Biome.edgeTriggerBiome.id || right == Biome.edgeTriggerBiome.id || left == Biome.edgeTriggerBiome.id) {
                            result[x + y * width] = Biome.edgeTriggerBorder.id;
                        } else {
                            result[x + y * width] = center;
                        }
                    } else {
                        result[x + y * width] = Biome.commonBiome.id;
                    }
                } else {
                    // Ids that no rule covers pass through unchanged.
                    result[x + y * width] = center;
                }
            }
        }

        return result;
    }

    /**
     * Returns false without writing anything when isDirect rejects the center, so the caller goes
     * on to the next rule. Otherwise it writes a value and returns true. Each neighbour is tested
     * against source, not against center. The cell keeps its value only if all four neighbours
     * pass; a single failing neighbour gives replacement.
     */
    private boolean tryEdgeRule(int[] parentValues, int[] result, int x, int y, int width, int center, int source, int replacement) {
        if (!isDirect(center, source)) return false; // No rule match
        int up = parentValues[x + 1 + (y + 1 - 1) * (width + 2)];
        int right = parentValues[x + 1 + 1 + (y + 1) * (width + 2)];
        int left = parentValues[x + 1 - 1 + (y + 1) * (width + 2)];
        int down = parentValues[x + 1 + (y + 1 + 1) * (width + 2)];
        if (isCompatible(up, source) && isCompatible(right, source) && isCompatible(left, source) && isCompatible(down, source)) {
            result[x + y * width] = center;
        } else {
            result[x + y * width] = replacement;
        }
        return true;
    }

    /**
     * This rule is selected only when center equals source exactly. Its neighbours are then
     * checked with isDirect rather than the looser isCompatible, so a group match does not save
     * the cell.
     */
    private boolean tryUniformRule(int[] parentValues, int[] result, int x, int y, int width, int center, int source, int replacement) {
        if (center != source) return false;
        int up = parentValues[x + 1 + (y + 1 - 1) * (width + 2)];
        int right = parentValues[x + 1 + 1 + (y + 1) * (width + 2)];
        int left = parentValues[x + 1 - 1 + (y + 1) * (width + 2)];
        int down = parentValues[x + 1 + (y + 1 + 1) * (width + 2)];
        if (isDirect(up, source) && isDirect(right, source) && isDirect(left, source) && isDirect(down, source)) {
            result[x + y * width] = center;
        } else {
            result[x + y * width] = replacement;
        }
        return true;
    }

    /**
     * Returns true if isDirect accepts the pair. Otherwise both ids are looked up, and an unknown
     * id on either side (a null lookup) gives false. If both are known, they count as compatible
     * when their groups are equal or when either group is MEDIUM. For example, a MEDIUM neighbour
     * never turns a source cell into its border.
     */
    private boolean isCompatible(int first, int second) {
        if (isDirect(first, second)) return true;
        Biome firstBiome = Biome.fromId(first);
        Biome secondBiome = Biome.fromId(second);
        if (firstBiome != null && secondBiome != null) {
            BiomeGroup firstGroup = firstBiome.getGroup();
            BiomeGroup secondGroup = secondBiome.getGroup();
            return firstGroup == secondGroup || firstGroup == BiomeGroup.MEDIUM || secondGroup == BiomeGroup.MEDIUM;
        } else {
            return false;
        }
    }
}
