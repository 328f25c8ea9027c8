/*
 * Orders quads by how far the average of their four vertices lies from a fixed origin, farthest
 * first, using squared distance. Each quad is identified by the buffer index of its first vertex.
 * compare casts both objects to Integer and delegates to compareCentroids. The buffer, origin and
 * stride are set at construction and are only read afterwards.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Comparator;

/**
 * Compares two quads, given the index of their first vertex, by the squared distance of their
 * centers from an origin. Quads farther from the origin are ordered first.
 */
public class QuadDistanceComparator implements Comparator{
	private float originX;
	private float originY;
	private float originZ;
	private FloatBuffer vertices;/*< The vertex data */
	/**
	 * The number of floats between consecutive vertices of a quad; a vertex's x, y and z are the
	 * first three floats of its slot.
	 */
	private int stride;

	public QuadDistanceComparator(FloatBuffer vertices, float originX, float originY, float originZ, int stride){
		this.vertices = vertices;
		this.originX = originX;
		this.originY = originY;
		this.originZ = originZ;
		this.stride = stride;
	}
	
	/**
	 * Reads four vertices per quad at index, index+stride, index+2*stride and index+3*stride with
	 * absolute gets, so the buffer position is left untouched; each index must leave room up to
	 * index+3*stride+2.
	 */
	public int compareCentroids(Integer triangle1, Integer triangle2){
		float a0x = vertices.get(triangle1.intValue())-originX;
		float a0y = vertices.get(triangle1.intValue()+1)-originY;
		float a0z = vertices.get(triangle1.intValue()+2)-originZ;
		
		float a1x = vertices.get(triangle1.intValue()+stride+0)-originX;
		float a1y = vertices.get(triangle1.intValue()+stride+1)-originY;
		float a1z = vertices.get(triangle1.intValue()+stride+2)-originZ;
		
		float a2x = vertices.get(triangle1.intValue()+stride*2+0)-originX;
		float a2y = vertices.get(triangle1.intValue()+stride*2+1)-originY;
		float a2z = vertices.get(triangle1.intValue()+stride*2+2)-originZ;
		
		float a3x = vertices.get(triangle1.intValue()+stride*3+0)-originX;
		float a3y = vertices.get(triangle1.intValue()+stride*3+1)-originY;
		float a3z = vertices.get(triangle1.intValue()+stride*3+2)-originZ;

		float b0x = vertices.get(triangle2.intValue())-originX;
		float b0y = vertices.get(triangle2.intValue()+1)-originY;
		float b0z = vertices.get(triangle2.intValue()+2)-originZ;
		
		float b1x = vertices.get(triangle2.intValue()+stride+0)-originX;
		float b1y = vertices.get(triangle2.intValue()+stride+1)-originY;
		float b1z = vertices.get(triangle2.intValue()+stride+2)-originZ;
		
		float b2x = vertices.get(triangle2.intValue()+stride*2+0)-originX;
		float b2y = vertices.get(triangle2.intValue()+stride*2+1)-originY;
		float b2z = vertices.get(triangle2.intValue()+stride*2+2)-originZ;
		
		float b3x = vertices.get(triangle2.intValue()+stride*3+0)-originX;
		float b3y = vertices.get(triangle2.intValue()+stride*3+1)-originY;
		float b3z = vertices.get(triangle2.intValue()+stride*3+2)-originZ;
		
		// The origin is already subtracted from every coordinate, so this average is the center
		// relative to the origin.
		float ax = (a0x+a1x+a2x+a3x) * 0.25f;
		float ay = (a0y+a1y+a2y+a3y) * 0.25f;
		float az = (a0z+a1z+a2z+a3z) * 0.25f;

		float bx = (b0x+b1x+b2x+b3x) * 0.25f;
		float by = (b0y+b1y+b2y+b3y) * 0.25f;
		float bz = (b0z+b1z+b2z+b3z) * 0.25f;
		
		// The arguments are swapped so that larger distances sort first; for example, squared
		// distances 4 for the first quad and 9 for the second give a positive result, which places
		// the second quad first.
		return Float.compare(bx*bx + by*by + bz*bz, ax*ax + ay*ay + az*az);
	}

	@Override
	public int compare(Object first, Object second) {
		return compareCentroids((Integer) first, (Integer) second);
	}
}
