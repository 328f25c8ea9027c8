package unnamed;

// maps VertexUsage ordinals to the case numbers of VertexBuilder.endVertex's switch
final class UsageSwitchMap {
    /** Position 1, color 2, UV 3, normal 4; padding keeps 0. */
    static final int[] ORDINALS = new int[VertexUsage.values().length];

    static {
        ORDINALS[VertexUsage.POSITION.ordinal()] = 1;
        ORDINALS[VertexUsage.COLOR.ordinal()] = 2;
        ORDINALS[VertexUsage.UV.ordinal()] = 3;
        ORDINALS[VertexUsage.NORMAL.ordinal()] = 4;
    }
}
