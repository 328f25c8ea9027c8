package unnamed;

import java.util.List;

/** A block or item model baked into quads ready to draw: per-face quads, the rest, and how to light it. */
public interface BakedModel {
    /** The quads on the given face, which neighbouring blocks may hide. */
    List getQuads(Direction side);

    /** The quads no neighbour hides. */
    List getGeneralQuads();

    boolean isAmbientOcclusion();

    boolean isGui3d();

    boolean isBuiltInRenderer();

    TextureSprite getParticleTexture();

    ItemOverrides getItemOverrides();
}
