package unnamed;

/** A quad of the block-breaking overlay: a model quad drawn again with the crack sprite over it. */
public class BreakingQuad extends BakedQuad {
    protected final TextureSprite crackSprite;

    public BreakingQuad(BakedQuad quad, TextureSprite crackSprite) {
        super(quad.vertexData, quad.tintIndex, quad.face);
        this.crackSprite = crackSprite;
    }
}
