package unnamed;

import java.util.Random;

public class TentacleModel extends ModelBase {

		ModelPart parent;
		ModelPart ar[]= new ModelPart[9];
		
	public TentacleModel() {
		int h = -16;
		parent = new ModelPart(this, 0, 0);
		parent.addBox(-8.0F, -8.0F, -8.0F, 16, 16, 16);
		// 24 - 16 puts the body at 8.
		parent.positionY += (float)(24 + h);
		
		//fixed seed, so the part lengths are the same every time
		Random random= new Random(1660L);
		
		//the parts hang below the body on a staggered 3x3 grid
		for(int i=0;i<ar.length;i++) {
			ar[i]= new ModelPart(this,0,0);
			
			// i 0 gives x -3.75, and i 3 (odd row, shifted) gives x -6.25.
			float x=((i % 3 - i / 3 % 2 * 0.5F + 0.25F) / 2.0F * 2.0F - 1.0F) * 5.0F;
			// Integer i / 3 gives rows 0 to 2, so z is -5, 0 or 5.
			float z=(i / 3 / 2.0F * 2.0F - 1.0F) * 5.0F;
			
			//random length between 8 and 14
			int rand=random.nextInt(7)+8;
			
			ar[i].addBox(-1f, 0f, -1f, 2, rand, 2);
			
			ar[i].positionX=x;
			ar[i].positionZ=z;
			// 31 - 16 hangs the parts at 15.
			ar[i].positionY=31+h;
		}
	
	}
	@Override
	public void setRotationAngles(float par1, float par2, float par3, float par4, float par5, float par6, Entity entity) {
		//swing each part over time, offset by its index
		for(int i=0; i<ar.length; i++) {
			// Each part swings between 0.2 and 0.6 radians.
			ar[i].rotateX=0.2f*MathHelper.sin((par3*0.3f)+i)+0.4f;
		}
		
		
	}
	
	
	@Override
	public void render(Entity entity, float par2, float par3, float par4, float par5, float par6, float par7) {
		// Angles are recomputed from the arguments before every render.
		setRotationAngles(par2, par3, par4, par5, par6, par7, entity);
		
		//move the whole model
		GlStateManager.pushMatrix();
		GlStateManager.translate(0.0f, 0.6f, 0.0f);
	
		parent.render(par7);
		
		for (ModelPart modelbase : ar) {
			modelbase.render(par7);
		}
		
		// Pops the matrix pushed above so the translate does not leak into later rendering.
		GlStateManager.popMatrix();

	}
}
