package unnamed;

/** Something that hands out a {@link PieceConfig}. */
public interface ConfigProvider {
    PieceConfig getConfig();
}
