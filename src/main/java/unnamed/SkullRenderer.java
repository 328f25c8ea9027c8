/*
 * Draws skull blocks: it picks a texture and a model from the skull type, places the model by wall
 * facing or floor rotation, and applies the destroy-stage overlay when one is given. The
 * dispatcher calls renderTileEntity, which casts to TileEntitySkull and reads metadata, rotation,
 * type and owner profile into renderSkull. renderSkull balances every matrix push with a pop,
 * including the separate texture-matrix push done for destroy stages. bindTileEntity publishes the
 * bound renderer through the static instance field.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

public class SkullRenderer extends TileEntityRenderer {
    private static final ResourceLocation skeletonTexture = new ResourceLocation("textures/entity/skeleton/skeleton.png");
    private static final ResourceLocation witherSkeletonTexture = new ResourceLocation("textures/entity/skeleton/wither_skeleton.png");
    private static final ResourceLocation zombieTexture = new ResourceLocation("textures/entity/zombie/zombie.png");
    private static final ResourceLocation creeperTexture = new ResourceLocation("textures/entity/creeper/creeper.png");
    /**
     * Holds the most recently bound renderer; it stays null until bindTileEntity runs.
     */
    public static SkullRenderer instance;
    private final SkullModel model = new SkullModel(0, 0, 64, 32);
    private final SkullModel secondaryModel = new HumanoidSkullModel();

    public void renderTileEntityAt(TileEntitySkull tileEntity, double x, double y, double z, float partialTicks, int destroyStage) {
        // Metadata & 7 keeps the low three bits as the facing id, and rotation steps of 16 per
        // turn become degrees, e.g. step 4 gives 4*360/16 = 90.
        this.renderSkull((float) x, (float) y, (float) z, Direction.byId(tileEntity.getBlockMetadata() & 7), (float) (tileEntity.getRotation() * 360) / 16.0F, tileEntity.getSkullType(), tileEntity.getOwnerProfile(), destroyStage);
    }

    @Override
    public void bindTileEntity(final TileEntityRendererDispatcher dispatcher) {
        super.bindTileEntity(dispatcher);
        instance = this;
    }

    public void renderSkull(float x, float y, float z, Direction facing, float rotation, final int skullType, final GameProfile profile, final int destroyStage) {
        SkullModel model = this.model;
        if (destroyStage >= 0) {
            // destroyStage indexes destroyStageTextures directly, so it must be below that array's
            // length.
            bindTexture(destroyStageTextures[destroyStage]);
            // The texture set-up is undone after drawing by the matching pop in mode 5890 at the
            // end of this method.
            GlStateManager.matrixMode(5890);
            GlStateManager.pushMatrix();
            GlStateManager.scale(4.0F, 2.0F, 1.0F);
            GlStateManager.translate(0.0625F, 0.0625F, 0.0625F);
            GlStateManager.matrixMode(5888);
        } else {
            switch (skullType) {
                case 1:
                    bindTexture(witherSkeletonTexture);
                    break;
                case 2:
                    bindTexture(zombieTexture);
                    // Zombie and player heads use the humanoid skull model; every other type keeps
                    // the default model.
                    model = this.secondaryModel;
                    break;
                case 3:
                    model = this.secondaryModel;
                    ResourceLocation skin = DefaultPlayerSkin.getDefaultSkin();
                    // With no profile the generic default skin stays bound; with a profile, its
                    // SKIN texture wins, else a default skin matching the profile's skin type.
                    if (profile != null) {
                        final GameClient gameClient = GameClient.getInstance();
                        final Map map = gameClient.getSkinManager().getTextures(profile);
                        if (map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                            skin = gameClient.getSkinManager().loadSkin((MinecraftProfileTexture) map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN);
                        } else {
                            skin = DefaultPlayerSkin.getDefaultSkin(SkinUtil.getSkinType(profile));
                        }
                    }
                    bindTexture(skin);
                    break;
                case 4:
                    bindTexture(creeperTexture);
                    break;
                default:
                    bindTexture(skeletonTexture);
                    break;
            }
        }
        GlStateManager.pushMatrix();
        GlStateManager.disableCullFaceFlag();
        // Floor skulls keep the block's own rotation; wall skulls get a fixed rotation set by
        // their facing.
        if (facing != Direction.UP) {
            switch (facing) {
                case NORTH:
                    // North keeps the passed rotation, while south, west and the default branch
                    // override it with 180, 270 and 90 degrees.
                    GlStateManager.translate(x + 0.5f, y + 0.25f, z + 0.74f);
                    break;
                case SOUTH:
                    GlStateManager.translate(x + 0.5f, y + 0.25f, z + 0.26f);
                    rotation = 180.0f;
                    break;
                case WEST:
                    GlStateManager.translate(x + 0.74f, y + 0.25f, z + 0.5f);
                    rotation = 270.0f;
                    break;
                default:
                    // Wall offsets of 0.26 or 0.74 push the head toward the side it hangs on, and
                    // all four wall cases lift it by 0.25.
                    GlStateManager.translate(x + 0.26f, y + 0.25f, z + 0.5f);
                    rotation = 90.0f;
                    break;
            }
        } else {
            GlStateManager.translate(x + 0.5f, y, z + 0.5f);
        }
        final float modelScale = 0.0625f;
        GlStateManager.enableRescaleNormal();
        // Flipping X and Y turns the model the right way up; the 0.0625 scale maps model units to
        // sixteenths of a block.
        GlStateManager.scale(-1.0f, -1.0f, 1.0f);
        GlStateManager.enableAlphaTest();
        model.render(null, 0.0f, 0.0f, 0.0f, rotation, 0.0f, modelScale);
        GlStateManager.popMatrix();
        // Pops the texture matrix pushed for the destroy overlay, then returns to mode 5888 for
        // later rendering.
        if (destroyStage >= 0) {
            GlStateManager.matrixMode(5890);
            GlStateManager.popMatrix();
            GlStateManager.matrixMode(5888);
        }
    }

    @Override
    public void renderTileEntity(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage) {
        // A tile entity that is not a TileEntitySkull fails here with a ClassCastException.
        this.renderTileEntityAt((TileEntitySkull) tileEntity, x, y, z, partialTicks, destroyStage);
    }
}
