package unnamed;

import org.lwjgl.opengl.ARBFragmentShader;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.ARBVertexShader;

public class ShaderUtil
{
    // Fragment Shader object type
    public static int fragmentShaderType = ARBFragmentShader.GL_FRAGMENT_SHADER_ARB;

    // Vertex Shader object type
    public static int vertexShaderType = ARBVertexShader.GL_VERTEX_SHADER_ARB;

    /**
     * compileAndUse()
     *
     * Compile GL shader and use it
     */
    public static void compileAndUse(String shaderCode, int shaderType)
    {
        // Shader Ids
        int shaderId = 0;
        int shaderProgramId = 0;

        try
        {
            // Create shader object
            shaderId = compileShader(shaderCode, shaderType);
        }
        catch (Exception exc)
        {
            System.err.println(exc.getMessage());
            return;
        }

        // Create program object
        shaderProgramId = ARBShaderObjects.glCreateProgramObjectARB();
        if(shaderProgramId == 0)
        {
            return;
        }

        // Attach shader object to program
        ARBShaderObjects.glAttachObjectARB(shaderProgramId, shaderId);

        // Link OpenGL shader
        ARBShaderObjects.glLinkProgramARB(shaderProgramId);

        // Check status
        if(ARBShaderObjects.glGetObjectParameteriARB(shaderProgramId,
                ARBShaderObjects.GL_OBJECT_LINK_STATUS_ARB ) == 0 )
        {
            System.err.println(getInfoLog(shaderProgramId));
            return;
        }

        // Validate OpenGL program
        ARBShaderObjects.glValidateProgramARB(shaderProgramId);
        if(ARBShaderObjects.glGetObjectParameteriARB(shaderProgramId,
                ARBShaderObjects.GL_OBJECT_VALIDATE_STATUS_ARB) == 0 )
        {
            System.err.println(getInfoLog(shaderProgramId));
            return;
        }

        // Use the program
        ARBShaderObjects.glUseProgramObjectARB(shaderProgramId);
    }


    public static int linkProgram(int shaderId){
        int shaderProgramId = 0;
        shaderProgramId = ARBShaderObjects.glCreateProgramObjectARB();
        if(shaderProgramId == 0){
            return 0;
        }

        // Attach shader object to program
        ARBShaderObjects.glAttachObjectARB(shaderProgramId, shaderId);

        // Link OpenGL shader
        ARBShaderObjects.glLinkProgramARB(shaderProgramId);

        // Check status
        if(ARBShaderObjects.glGetObjectParameteriARB(shaderProgramId,
                ARBShaderObjects.GL_OBJECT_LINK_STATUS_ARB ) == 0 )
        {
            System.err.println(getInfoLog(shaderProgramId));
            ARBShaderObjects.glDeleteObjectARB(shaderProgramId);
            return 0;
        }

        // Validate OpenGL program
        ARBShaderObjects.glValidateProgramARB(shaderProgramId);
        if(ARBShaderObjects.glGetObjectParameteriARB(shaderProgramId,
                ARBShaderObjects.GL_OBJECT_VALIDATE_STATUS_ARB) == 0 )
        {
            System.err.println(getInfoLog(shaderProgramId));
            ARBShaderObjects.glDeleteObjectARB(shaderProgramId);
            return 0;
        }

        // Use the program
        ARBShaderObjects.glUseProgramObjectARB(shaderProgramId);
        return shaderProgramId;
    }
    /**
     * unbindProgram()
     *
     * Stops using any shader program
     */
    public static void unbindProgram(){
        ARBShaderObjects.glUseProgramObjectARB(0);
    }

    /**
     * compileShader()
     *
     * Compiles an openGL shader
     */
    public static int compileShader(String source, int type){
        // Shader Ids
        int shaderId = 0;

        try
        {
            // Create shader object
            shaderId = ARBShaderObjects.glCreateShaderObjectARB(type);

            // Return if shader id is 0;
            if(shaderId == 0)
            {
                return 0;
            }


            // Set shader source
            ARBShaderObjects.glShaderSourceARB(shaderId, source);
            ARBShaderObjects.glCompileShaderARB(shaderId);

            // Test for shader compile failure
            if(ARBShaderObjects.glGetObjectParameteriARB(shaderId,
                    ARBShaderObjects.GL_OBJECT_COMPILE_STATUS_ARB)==0)
            {
                throw new RuntimeException("Error creating shader: " +
                        getInfoLog(shaderId));
            }

            return shaderId;
        }
        catch(Exception exc)
        {
            // Release shader if one has been created
            // Shader id will be 0, if no shader has been created yet
            ARBShaderObjects.glDeleteObjectARB(shaderId);

            // Throw the exception
            throw exc;
        }
    }

    /**
     * getInfoLog
     *
     * Get information about a shader or shader program
     */
    private static String getInfoLog(int objectID)
    {
        return ARBShaderObjects.glGetInfoLogARB(objectID,
                ARBShaderObjects.glGetObjectParameteriARB(objectID,
                        ARBShaderObjects.GL_OBJECT_INFO_LOG_LENGTH_ARB));
    }
}
