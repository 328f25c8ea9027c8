package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class StorageESP extends Module
{
	public final ArrayList<BlockState> entities = new ArrayList<BlockState>();
	private Setting<Boolean> enderChests = new Setting<Boolean>(this, "EnderChests", false);
	private Setting<Boolean> outline = new Setting<Boolean>(this, "Outline", false);
	
	public StorageESP()
	{
		super("StorageESP", 0, 0, Category.RENDER, "Draws chest outlines.", new String[]{"chestesp", "sesp", "cesp"}, false);
	}

	@Override
	public void onEnable()
	{
		super.onEnable();
		GameClient.keyBindings.reset();
	}
	
	@EventTarget
	private void renderStorage(RenderEvent event)
	{
		StencilUtil.getInstance();
		StencilUtil.reinitRenderbuffer();
		
		if(!outline.value)
		{
			for(TileEntity tileEntity : GameClient.getWorld().loadedTileEntityList)
			{
				if((tileEntity instanceof EntityTrackerBase || (tileEntity instanceof ChestLidTileEntity && enderChests.value)) && !(tileEntity instanceof TrappedChestTileEntity) && !(tileEntity instanceof ShulkerBoxTileEntity) && !(tileEntity instanceof HopperBlockEntity) && !(tileEntity instanceof BarrelTileEntity))
				{
					renderStorageBox(tileEntity, event.getPartialTicks());
				}
			}
		}
		else
		{
			renderStorageBox(event.getPartialTicks());
		}

		GameClient.getDisplay().getFramebuffer().bindFramebuffer(true);
		GameClient.getDisplay().getFramebuffer().unbindFramebuffer();
	}

	public void renderStorageBox(TileEntity tileEntity, float partialTicks)
	{		
		GlStateManager.toggle();
		RenderBox.begin();
		
		double x = tileEntity.getPos().getX() - RenderManager.viewX;
        double y = tileEntity.getPos().getY() - RenderManager.viewY;
        double z = tileEntity.getPos().getZ() - RenderManager.viewZ;
        AxisAlignedBB box = new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1);
        
        if(tileEntity instanceof ChestBlockEntity)
        {
        	ChestBlockEntity chest = ChestBlockEntity.class.cast(tileEntity);
        	// Double chests get a box spanning both halves; the second half of a pair is skipped
        	if (chest.westChest != null)
        	{
        	    box = new AxisAlignedBB(x + 0.0625, y, z + 0.0625, x + 0.9375, y + 0.875, z + 1.9375);
        	}
        	else if (chest.northChest != null)
        	{
        	    box = new AxisAlignedBB(x + 0.0625, y, z + 0.0625, x + 1.9375, y + 0.875, z + 0.9375);
        	}
        	else if (chest.westChest == null && chest.northChest == null && chest.eastChest == null && chest.southChest == null)
        	{
        	    box = new AxisAlignedBB(x + 0.0625, y, z + 0.0625, x + 0.9375, y + 0.875, z + 0.9375);
        	}
        	else
        	{
        		GlStateManager.toggle();
        		RenderBox.end();
        		return;
        	}
        }
        else if(tileEntity instanceof ChestLidTileEntity)
        {
			box = new AxisAlignedBB(x + 0.0625, y, z + 0.0625, x + 0.9375, y + 0.875, z + 0.9375);
        }
        
        if(tileEntity instanceof ChestLidTileEntity)
        {
        	GlStateManager.getColor().setColor(0x30CC00EE);
        }
        else
        {
        	GlStateManager.getColor().setColor(0x30FFBF00);
        }
                
        RenderBox.setBox(box);
        GlStateManager.getColor().setColor(0x20000000);
        RenderBox.drawBox(box);
        
        GlStateManager.toggle();
        RenderBox.end();
	}
	
	public void renderAll(float partialTicks)
	{
		final int list = GL11.glGenLists(1);
		StencilUtil.getInstance().pushLayer();
		GL11.glPushMatrix();
		GameClient.getGame().entityRenderer.setupCameraTransform(partialTicks, 0);
		GL11.glMatrixMode(5888);
		GL11.glEnable(2884);
		final Vec3 pos = new Vec3(GameClient.getGame().renderViewEntity);
		final Translator t1 = new Translator();
		t1.translate(pos.getX(), pos.getY(), pos.getZ());
		GL11.glDisable(2929);
		GL11.glDepthMask(true);
		StencilUtil.getInstance().beginWriteCond(true);
		GL11.glNewList(list, 4864);
		for (final TileEntity tileEntity : GameClient.getGame().world.loadedTileEntityList)
		{
	  		if ((tileEntity instanceof EntityTrackerBase || (tileEntity instanceof ChestLidTileEntity && enderChests.value))
	        && tileEntity instanceof ShulkerBoxTileEntity == false)
			{
				GL11.glLineWidth(4.0f);
				GL11.glEnable(3042);
				GL11.glEnable(2848);
				GL11.glPushMatrix();
				GL11.glDisable(3553);
				
				if (tileEntity instanceof ChestLidTileEntity)
				{
					GlStateManager.getColor().setColor(0xFFCC00EE);
	            }
				else
				{
					GlStateManager.getColor().setColor(0xFFFFBF00);
	            }
				GlStateManager.disableLighting();
	            GL11.glTranslated((double)(tileEntity.getPos().getX() - RenderManager.viewX), (double)(tileEntity.getPos().getY() - RenderManager.viewY), (double)(tileEntity.getPos().getZ() - RenderManager.viewZ));
	            EntityRenderer.renderer.renderEntity(tileEntity, 0.0, 0.0, 0.0, partialTicks);
	            GlStateManager.enableLighting();
	            GL11.glEnable(3553);
	            GL11.glPopMatrix();
	        }
		}
		GL11.glEndList();
		// Draw the list in line, point and fill modes to write the stencil, then again to read it for the outline
		GL11.glPolygonMode(1032, 6913);
		GL11.glCallList(list);
		GL11.glPolygonMode(1032, 6912);
		GL11.glCallList(list);
		StencilUtil.getInstance().beginWriteCond(false);
		GL11.glPolygonMode(1032, 6914);
		GL11.glCallList(list);
		StencilUtil.getInstance().beginReadEqual();
		GL11.glPolygonMode(1032, 6913);
		GL11.glCallList(list);
		GL11.glPolygonMode(1032, 6912);
		GL11.glCallList(list);
		GL11.glPolygonMode(1032, 6914);
		GL11.glColor3d(1.0, 1.0, 1.0);
		GameClient.getGame().entityRenderer.disableLightmap();
		LightingState.setupLighting();
		StencilUtil.getInstance().popLayer();
		GL11.glDisable(2960);
		GL11.glPopMatrix();
		GameClient.getGame().entityRenderer.disableLightmap();
		LightingState.setupLighting();
		GL11.glDeleteLists(list, 1);
	}

	/** Draws every storage block's outline, as {@link #renderAll(float)} does. */
	public void renderStorageBox(float partialTicks)
	{
		renderAll(partialTicks);
	}
}
