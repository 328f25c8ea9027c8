package unnamed;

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
}
