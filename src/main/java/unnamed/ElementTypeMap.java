package unnamed;

// maps VertexUsage ordinals to the case numbers of VertexFormat.addElement's switch
final class ElementTypeMap {
    /** The same numbering as VertexBuilder.endVertex's switch. */
    static final int[] ordinalMap = UsageSwitchMap.ORDINALS;
}
