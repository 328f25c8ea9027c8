/*
 * Draws the item an entity holds in equipment slot 3 on its head, either as a block item with the
 * HEAD transform or, for Items.SKULL, as a skull that may carry a player profile. All transforms
 * sit between one push and pop of the GL matrix, so they do not carry over to later layers.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class HeadLayer
  implements LayerRenderer
{
  private final ModelPart model;
  
  public HeadLayer(ModelPart model)
  {
    this.model = model;
  }
  
  @Override
  public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    ItemStack stack = entity.getEquipment(3);
    if ((stack != null) && (stack.getItem() != null))
    {
      Item item = stack.getItem();
      GameClient client = GameClient.getInstance();
      
      GlState.pushMatrix();
      if (entity.isSneaking()) {
        GlState.translate(0.0F, 0.2F, 0.0F);
      }
      // Villagers and angry zombies count as shifted: they skip child scaling and get an extra y
      // offset for both block items and skulls.
      int shifted = ((entity instanceof Villager)) || (((entity instanceof ZombieEntity)) && (((ZombieEntity)entity).isAngry())) ? 1 : 0;
      if ((shifted == 0) && (entity.isChild()))
      {
        // Non-shifted children are drawn at 1.4 / 2 = 0.7 of full size, then moved by 16 times
        // scale on y.
        float divisor = 2.0F;
        float size = 1.4F;
        GlState.scale(size / divisor, size / divisor, size / divisor);
        GlState.translate(0.0F, 16.0F * scale, 0.0F);
      }
      this.model.render(0.0625F);
      GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      if ((item instanceof ItemBlock))
      {
        float headScale = 0.625F;
        
        GlState.translate(0.0F, -0.25F, 0.0F);
        GlState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
        GlState.scale(headScale, -headScale, -headScale);
        if (shifted != 0) {
          GlState.translate(0.0F, 0.1875F, 0.0F);
        }
        client.getRenderManager().renderItem(entity, stack, TransformType.HEAD);
      }
      else if (item == Items.SKULL)
      {
        float skullScale = 1.1875F;
        
        GlState.scale(skullScale, -skullScale, -skullScale);
        if (shifted != 0) {
          GlState.translate(0.0F, 0.0625F, 0.0F);
        }
        GameProfile profile = null;
        if (stack.hasTag())
        {
          NbtCompound tag = stack.getTag();
          // A compound SkullOwner is read as a full profile; a string one is made into a profile
          // through TileEntitySkull.createProfile and written back as a compound over the string,
          // so later renders take the first branch.
          if (tag.hasKey("SkullOwner", 10)) {
            profile = GameProfileNbt.readProfile(tag.getCompound("SkullOwner"));
          } else if (tag.hasKey("SkullOwner", 8)) {
            profile = TileEntitySkull.createProfile(new GameProfile(null, tag.getString("SkullOwner")));
            tag.setTag("SkullOwner", GameProfileNbt.writeProfile(new NbtCompound(), profile));
          }
        }
        // Without a tag or a SkullOwner the profile stays null; the stack damage is passed on to
        // the skull renderer.
        SkullRenderer.instance.renderSkull(-0.5F, 0.0F, -0.5F, Direction.UP, 180.0F, stack.getDamage(), profile, -1);
      }
      GlState.popMatrix();
    }
  }
  
  @Override
  public boolean shouldCombineTextures()
  {
    return true;
  }
}
