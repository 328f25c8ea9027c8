/*
 * Wraps one PieceConfig set at construction and returns it as a ConfigProvider.
 */
package unnamed;

public class ConfigHolder implements ConfigProvider {
    private PieceConfig config;

    public ConfigHolder(PieceConfig pieceConfig) {
        this.config = pieceConfig;
    }

    public PieceConfig getConfig() {
        return this.config;
    }
}
