/*
 * Holds no state; its only constructor always throws NotImplementedException, so creating an
 * instance always fails.
 */
package unnamed;

import javax.vecmath.Matrix4f;

import org.apache.commons.lang3.NotImplementedException;

public class Matrix4fStub
{

    public Matrix4fStub(Matrix4f parMatrix4f)
    {
        throw new NotImplementedException("Forge dummy class");
    }

}
