/*
 * For player entities only, this render layer sets the GL color to opaque white, disables normal
 * rescaling and hands the owner renderer's model, the player, the scale and the partial ticks to
 * PlayerItemRenderer. The static register method walks a renderer map and attaches a new layer to
 * each PlayerRenderer value it finds.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public class PlayerItemsLayer implements LayerRenderer {

    private PlayerRenderer owner = null;

    public PlayerItemsLayer(PlayerRenderer owner) {
        this.owner = owner;
    }


    @Override
    public void render(LivingEntity renderer, float limbSwing, float limbSwingAmount,
                       float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Only scale and partialTicks are passed on; the limb, age and head-angle arguments go
        // unused.
        this.renderItems(renderer, scale, partialTicks);
    }

    protected void renderItems(LivingEntity renderer, float scale, float partialTicks) {
        // Any other LivingEntity draws nothing here.
        if (renderer instanceof Player) {
            Player player = (Player) renderer;
            GlState.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            GlState.disableRescaleNormal();
            // The owner's model is cast to ModelPlayer, so an owner with any other model type
            // fails here.
            PlayerItemRenderer.renderItems((ModelPlayer) this.owner.getModel(), player, scale, partialTicks);
        }
    }

    @Override
    public boolean shouldCombineTextures() {
        return false;
    }

    // Adds this layer to every player renderer found among the map's values.
    public static void register(Map map) {
        Set entries = map.keySet();
        boolean registered = false;
        for (Object key : entries) {
            Object value = map.get(key);
            if (value instanceof PlayerRenderer) {
                PlayerRenderer renderer = (PlayerRenderer)value;
                renderer.addLayer(new PlayerItemsLayer(renderer));
                registered = true;
            }
        }
        // Logged once, after the whole scan, only when no value was a PlayerRenderer.
        if(!registered)
            Config.log("PlayerItemsLayer not registered");
    }
}
