/*
 * Draws the armor a living entity wears, one slot at a time, over the body model of the renderer
 * it is built with. renderArmor walks slots 4 down to 1, and renderLayer fetches each stack, skips
 * anything that isn't WearableArmor, and picks the inner model for layer 2 and the outer model
 * otherwise. It poses that model from the parent model, lets the shader hook swap it, and hands it
 * to the subclass through setLayerModel. It then draws through either the fast-render path or the
 * material switch, and finishes with the enchantment glint. Texture locations are built from
 * formatted paths and kept in one static map that every instance shares.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public abstract class AbstractArmorLayer
        implements LayerRenderer {

    protected static final ResourceLocation
            glintTexture = new ResourceLocation(
                    "textures/misc/enchanted_item_glint.png");

    protected ModelBase innerModel;
    protected ModelBase outerModel;

    private final LivingEntityRenderer renderer;
    /**
     * Tint factors that are multiplied into every color call in this class; at their 1.0 defaults
     * they leave texture and item colors unchanged.
     */
    private float alpha = 1.0F;
    private float red = 1.0F;
    private float green = 1.0F;
    private float blue = 1.0F;
    /**
     * When true, both draw paths skip the glint pass.
     */
    private boolean suppressed;

    /**
     * Maps a path string to its ResourceLocation so each distinct path is built once; it is shared
     * across instances and keyed by both the plain and the namespaced path forms.
     */
    private static final Map textureCache = Maps.newHashMap();

    public AbstractArmorLayer(
            LivingEntityRenderer renderer) {
        this.renderer = renderer;
        // Runs before any subclass constructor body or field initializer, so initModels must not
        // rely on subclass state.
        initModels();
    }

    @Override
    public void renderArmor(
            LivingEntity entity,
            float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale, float partialTicks) {

        renderLayer(entity, limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale, partialTicks, 4);

        renderLayer(entity, limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale, partialTicks, 3);

        renderLayer(entity, limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale, partialTicks, 2);

        renderLayer(entity, limbSwing, limbSwingAmount, ageInTicks,
                netHeadYaw, headPitch, scale, partialTicks, 1);
    }

    @Override
    public boolean shouldCombineTextures() {
        return true;
    }

    private void renderLayer(
            LivingEntity entity,
            float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale, float partialTicks, int layer) {

        ItemStack armorLayer = getArmorLayer(entity, layer);
        if (armorLayer == null || !(armorLayer.getItem() instanceof WearableArmor))
            return;

        WearableArmor itemArmor = (WearableArmor) armorLayer.getItem();
        ModelBase model = getModel(layer);

        // Matches the armor model's pose to the body model so the armor follows the entity; a
        // model swapped in by the shader hook below does not get this copy.
        model.copyBasics(renderer.getModel());
        model.setLivingAnimations(
                entity, limbSwing, limbSwingAmount, ageInTicks);

        if (ModHooks.shaders.isEnabled()) {
            model = (ModelBase)
                    ModHooks.applyShaders(
                            ModHooks.shaders,
                            entity, armorLayer, layer, model);
        }

        setLayerModel(model, layer);
        boolean secondLayer = isSecondLayer(layer);

        if (ModHooks.fastRender.isEnabled()) {

            // The texture layer is 2 only for slot 2 and 1 for every other slot, so both helmet
            // and boots use the layer 1 texture.
            renderer.bindTexture(
                    getTextureLocation(entity, armorLayer, secondLayer ? 2 : 1, null));

            int color = itemArmor.getColor(armorLayer);
            // A color of -1 skips the tint pass, so the single untinted draw below uses the base
            // texture rather than the overlay.
            if (color != -1) {
                // Each channel is unpacked from the 0xRRGGBB int, e.g. 0xFF8000 gives factors 1.0,
                // 128/255 ≈ 0.502 and 0.0, each then scaled by the instance tint.
                GlStates.color(
                        red * ((color >> 16 & 255) / 255.0F),
                        green * ((color >> 8 & 255) / 255.0F),
                        blue * ((color & 255) / 255.0F),
                        alpha);

                model.render(entity, limbSwing, limbSwingAmount,
                        netHeadYaw, headPitch, scale, partialTicks);

                renderer.bindTexture(
                        getTextureLocation(entity, armorLayer, secondLayer ? 2 : 1, "overlay"));
            }

            // Untinted pass: it draws the overlay bound above when the item had a color, or the
            // base texture otherwise.
            GlStates.color(red, green, blue, alpha);
            model.render(entity, limbSwing, limbSwingAmount,
                    netHeadYaw, headPitch, scale, partialTicks);

            if (!suppressed && armorLayer.hasEffect()) {
                renderGlint(entity, model, limbSwing, limbSwingAmount,
                        ageInTicks, netHeadYaw, headPitch, scale, partialTicks);
            }
            // Returns here so the material switch below never runs on the fast path.
            return;
        }

        renderer.bindTexture(getArmorTexture(itemArmor, secondLayer));

        switch (itemArmor.equipment()) {
            case LEATHER:
                // Leather is always tinted here, with no -1 check, unlike the fast path.
                int color = itemArmor.getColor(armorLayer);
                GlStates.color(
                        red * ((color >> 16 & 255) / 255.0F),
                        green * ((color >> 8 & 255) / 255.0F),
                        blue * ((color & 255) / 255.0F),
                        alpha);

                model.render(entity, limbSwing, limbSwingAmount,
                        netHeadYaw, headPitch, scale, partialTicks);

                renderer.bindTexture(
                        getArmorTextureOverlay(itemArmor, secondLayer, "overlay"));

                // falls through to draw the untinted overlay
            case CHAIN:
            case IRON:
            case GOLD:
            case DIAMOND:
                GlStates.color(red, green, blue, alpha);
                model.render(entity, limbSwing, limbSwingAmount,
                        netHeadYaw, headPitch, scale, partialTicks);
                break;
        }

        if (!suppressed && armorLayer.hasEffect()) {
            renderGlint(entity, model, limbSwing, limbSwingAmount,
                    ageInTicks, netHeadYaw, headPitch, scale, partialTicks);
        }
    }

    /**
     * Layers 1 to 4 map to armor stack indices 0 to 3.
     */
    public ItemStack getArmorLayer(
            LivingEntity entity, int layer) {
        return entity.getArmorStack(layer - 1);
    }

    public ModelBase getModel(int layer) {
        return isSecondLayer(layer) ? innerModel : outerModel;
    }

    /**
     * Only layer 2 counts as the second layer; it selects the inner model and the layer 2 texture.
     */
    private boolean isSecondLayer(int layer) {
        if (layer == 2) {
            return true;
        }
        return false;
    }

    private void renderGlint(
            LivingEntity entity,
            ModelBase model,
            float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale, float partialTicks) {

        if (Config.isShaderActive()) {
            // Returns before any render state is touched, so nothing needs restoring on this exit.
            if (Shaders.glintSuppressed) {
                return;
            }
            Shaders.beginGlint();
        }

        // Drives the scroll offset of the glint texture, so it moves steadily as the entity ages.
        float glintAge = entity.ticksExisted + ageInTicks;

        renderer.bindTexture(glintTexture);

        GlStates.enableBlend();
        GlStates.depthFunc(514);
        GlStates.depthMask(false);

        float f8 = 0.5F;
        GlStates.color(f8, f8, f8, 1.0F);

        // Two passes with mirrored rotations, +30° and -30°, and different scroll rates: glintAge
        // times 0.02 for pass 0 and times 0.08 for pass 1.
        for (int i = 0; i < 2; ++i) {
            GlStates.disableLighting();
            GlStates.blendFunc(768, 1);

            float f9 = 0.76F;

            // Gives a purple tint of 0.38, 0.19, 0.76.
            GlStates.color(
                    0.5F * f9, 0.25F * f9, 1.0F * f9, 1.0F);

            GlStates.matrixMode(5890);
            GlStates.loadIdentity();

            float f10 = 0.33333334F;

            GlStates.scale(f10, f10, f10);
            GlStates.rotate(30.0F - i * 60.0F, 0.0F, 0.0F, 1.0F);
            GlStates.translate(0.0F, glintAge * (0.001F + i * 0.003F) * 20.0F, 0.0F);

            GlStates.matrixMode(5888);

            model.render(entity, limbSwing, limbSwingAmount,
                    netHeadYaw, headPitch, scale, partialTicks);
        }

        // Resets the texture matrix that was scaled, rotated and translated in the loop, so later
        // draws don't inherit the glint transform; the depth and lighting changes are undone after
        // it.
        GlStates.matrixMode(5890);
        GlStates.loadIdentity();
        GlStates.matrixMode(5888);

        GlStates.enableLighting();
        GlStates.depthMask(true);
        GlStates.depthFunc(515);
        GlStates.disableBlend();

        if (Config.isShaderActive()) {
            Shaders.endGlint();
        }
    }

    private ResourceLocation getArmorTexture(
            WearableArmor itemArmor,
            boolean secondLayer) {
        return getArmorTextureOverlay(itemArmor, secondLayer, null);
    }

    private ResourceLocation getArmorTextureOverlay(
            WearableArmor itemArmor,
            boolean secondLayer,
            String suffix) {

        // E.g. material "iron", second layer, suffix "overlay" gives
        // "textures/models/armor/iron_layer_2_overlay.png"; a null suffix adds nothing.
        String path = String.format(
                "textures/models/armor/%s_layer_%d%s.png",
                itemArmor.equipment().getName(),
                secondLayer ? 2 : 1,
                suffix == null ? "" : String.format("_%s", suffix));

        ResourceLocation texture =
                (ResourceLocation)
                        textureCache.get(path);

        if (texture == null) {
            texture = new ResourceLocation(path);
            textureCache.put(path, texture);
        }
        return texture;
    }

    protected abstract void initModels();

    protected abstract void setLayerModel(
            ModelBase model,
            int layer);

    /**
     * Used only by the fast-render path, which passes a layer of 1 or 2 and a suffix of null or
     * "overlay".
     */
    public ResourceLocation getTextureLocation(
            Entity entity,
            ItemStack armorLayer,
            int layer,
            String suffix) {

        WearableArmor itemArmor =
                (WearableArmor) armorLayer.getItem();

        String name = ((WearableArmor)
                armorLayer.getItem()).equipment().getName();

        // an optional "namespace:" prefix on the material name picks the texture domain
        String namespace = "minecraft";
        int colon = name.indexOf(':');

        if (colon != -1) {
            namespace = name.substring(0, colon);
            // E.g. "mymod:steel" becomes namespace "mymod" and name "steel", giving
            // "mymod:textures/models/armor/steel_layer_1.png".
            name = name.substring(colon + 1);
        }

        String path = String.format(
                "%s:textures/models/armor/%s_layer_%d%s.png",
                namespace,
                name,
                layer == 2 ? 2 : 1,
                suffix == null ? "" : String.format("_%s", suffix));

        // The hook receives the built path and returns the string actually used, so the cache
        // below is keyed on that result rather than on the built path.
        String resolved = ModHooks.resolveTexture(
                ModHooks.fastRender,
                entity, armorLayer, path, layer, suffix);

        ResourceLocation texture =
                (ResourceLocation)
                        textureCache.get(resolved);

        if (texture == null) {
            texture = new ResourceLocation(resolved);
            textureCache.put(resolved, texture);
        }
        return texture;
    }
}
