package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class Frustum {
	// planes defined as 4D vectors, each, X, Y, Z and W for a1*x+b1*y+c1*z+d1.
	public float[][] planes = new float[6][4];  
	public float[] projection = new float[16];
	public float[] modelView = new float[16];
	public float[] clip = new float[16];
	
	// signed distance of a point to a plane
	private float distanceToPlane(float plane[], float X, float Y, float Z) {
		return plane[0] * X + plane[1] * Y + plane[2] * Z + plane[3];
	}

	// false when all eight corners of the box lie behind any one plane
	public boolean isVisible(double aa, double bb, double cc, double dd, double ee, double ff){
		float minX = (float) aa;
		float minY = (float) bb;
		float minZ = (float) cc;
		float maxX = (float) dd;
		float maxY = (float) ee; 
		float maxZ = (float) ff;
	
		for (int i = 0; i < 6; i++) {
			float[] p = planes[i];
			// A corner with positive distance moves on to the next plane; a corner exactly on a
			// plane counts as behind.
			if(!(distanceToPlane(p,minX,minY,minZ) <= 0)) continue;
			if(!(distanceToPlane(p,maxX,minY,minZ) <= 0)) continue;
			if(!(distanceToPlane(p,minX,maxY,minZ) <= 0)) continue;
			if(!(distanceToPlane(p,maxX,maxY,minZ) <= 0)) continue;
			if(!(distanceToPlane(p,minX,minY,maxZ) <= 0)) continue;
			if(!(distanceToPlane(p,maxX,minY,maxZ) <= 0)) continue;
			if(!(distanceToPlane(p,minX,maxY,maxZ) <= 0)) continue;
			if(!(distanceToPlane(p,maxX,maxY,maxZ) <= 0)) continue;
			 // Reached only when all eight corners failed this plane.
			 return false;
		}
		return true;
	}

	public boolean isBoxInFrustum(AxisAlignedBB box) {
		return this.isVisible(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
	}

	/**
	 * Takes the six planes from the GL projection and model-view matrices now set, moved so that
	 * boxes in world coordinates are tested for a view whose model-view origin is at x, y, z.
	 */
	public void calculateFrustum(double x, double y, double z) {
		FloatBuffer buffer = BufferAllocator.createFloatBuffer(16);
		GlStateCache.getFloat(GL11.GL_PROJECTION_MATRIX, buffer);
		buffer.get(this.projection);
		buffer.clear();
		GlStateCache.getFloat(GL11.GL_MODELVIEW_MATRIX, buffer);
		buffer.get(this.modelView);
		// The matrices are column-major: clip = projection * modelView.
		for (int column = 0; column < 4; ++column) {
			for (int row = 0; row < 4; ++row) {
				float sum = 0.0F;
				for (int k = 0; k < 4; ++k) {
					sum += this.projection[k * 4 + row] * this.modelView[column * 4 + k];
				}
				this.clip[column * 4 + row] = sum;
			}
		}
		// Left, right, bottom, top, near and far: the fourth row plus or minus each of the others.
		for (int i = 0; i < 6; ++i) {
			float sign = i % 2 == 0 ? 1.0F : -1.0F;
			float[] plane = this.planes[i];
			for (int j = 0; j < 4; ++j) {
				plane[j] = this.clip[j * 4 + 3] + sign * this.clip[j * 4 + i / 2];
			}
			double length = Math.sqrt(plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]);
			double distance = (plane[3] - (plane[0] * x + plane[1] * y + plane[2] * z)) / length;
			plane[0] /= length;
			plane[1] /= length;
			plane[2] /= length;
			plane[3] = (float) distance;
		}
	}
}
