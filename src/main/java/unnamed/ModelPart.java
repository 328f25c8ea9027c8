/*
 * Model part that keeps its boxes, compiles them once into an OpenGL display list and replays that
 * list under its own translation and rotation. The constructor registers the part in the parent
 * model's allParts list and takes the texture size from the model. The addBox variants append
 * cuboids using the texture offset current at call time. The first call to render,
 * renderWithoutChildren or renderTranslated compiles the list with the scale passed in; later
 * calls reuse it until recompile is called. render applies position, rotation point and angles,
 * then renders the child parts inside that same transform, so children inherit the parent's pose.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelPart {

    /**
     * textureWidth and textureHeight hold the texture size from setTextureSize. They start at 64
     * by 32 and the constructor overwrites them with the model's size.
     */
    public float textureWidth;
    public float textureHeight;
    /**
     * Texture offset read by each later addBox or addOverlayBox call, so setTextureOffset must
     * come before the boxes it should affect.
     */
    private int textureOffsetX;
    private int textureOffsetY;
    /**
     * Rotation point in model units; it is multiplied by the render scale before it is translated.
     */
    public float motionX;
    public float motionY;
    public float motionZ;
    /**
     * Rotation angles in radians; a value of exactly zero skips that axis entirely.
     */
    public float rotateX;
    public float rotateY;
    public float rotateZ;
    private boolean compiled;
    /**
     * Zero means no display list has been allocated yet; compileList allocates one the first time
     * it runs.
     */
    private int displayList;
    public boolean visible;
    public boolean showModel;
    /**
     * When true, every render method returns before drawing anything, as it does when showModel is
     * false.
     */
    public boolean allParts;
    public List cubes;
    /**
     * Null until the first addChild call, so every render loop checks it for null first.
     */
    public List childModels;
    public final String name;
    private ModelBase parentModel;
    /**
     * Offset translated before the rotation point and undone at the end of render; it is not
     * scaled.
     */
    public float positionX;
    public float positionY;
    public float positionZ;
    public List overlayCubes;
    public boolean hidden;
    /**
     * Mirrors box textures left to right: read when a box is added and when a sprite box
     * (TexturedBox) is drawn.
     */
    public boolean mirror;
    /** Flips the texture of the sprite boxes (TexturedBox) top to bottom. */
    public boolean flip;
    /**
     * Holds the scale used when the display list was first allocated; recompile rebuilds with this
     * value.
     */
    float lastPartialTicks;

    public ModelPart(ModelBase parent2, String name) {
        super();
        overlayCubes = new ArrayList<>();
        hidden = false;
        textureWidth = 64.0F;
        textureHeight = 32.0F;
        showModel = true;
        cubes = Lists.newArrayList();
        parentModel = parent2;
        // Registration happens as part of construction, so each new part is added to the model's
        // list whether or not it is kept.
        parent2.allParts.add(this);
        this.name = name;
        setTextureSize(parent2.entryHeight, parent2.entryWidth);
    }

    public ModelPart(ModelBase parent2) {
        this(parent2, null);
    }

    public ModelPart(ModelBase parent2, int textureOffsetX, int textureOffsetY) {
        this(parent2);
        setTextureOffset(textureOffsetX, textureOffsetY);
    }

    public void addChild(ModelPart part) {
        if (childModels == null) {
            childModels = Lists.newArrayList();
        }
        childModels.add(part);
    }

    public ModelPart setTextureOffset(int x, int y) {
        textureOffsetX = x;
        textureOffsetY = y;
        return this;
    }

    public ModelPart addBox(String name, float x, float y, float z, int width, int height, int deptch) {
        // Qualifies the box name with the part name: a part named "head" and a box named "hat"
        // give "head.hat"; a part built without a name yields "null.hat".
        name = new StringBuilder(String.valueOf(this.name)).append(".").append(name).toString();
        TextureEntry entry = parentModel.getEntry(name);
        // The texture entry found for the qualified name becomes the current offset, so later
        // unnamed addBox calls also use it.
        setTextureOffset(entry.posX, entry.posY);
        cubes.add(new ModelCuboid(this, textureOffsetX, textureOffsetY, x, y, z, width, height, deptch, 0.0F).setBoxName(name));
        return this;
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int deptch) {
        cubes.add(new ModelCuboid(this, textureOffsetX, textureOffsetY, x, y, z, width, height, deptch, 0.0F));
        return this;
    }

    public ModelPart addBox(float x, float y, float z, int width, int height, int deptch, boolean mirror) {
        cubes.add(new ModelCuboid(this, textureOffsetX, textureOffsetY, x, y, z, width, height, deptch, 0.0F, mirror));
        return this;
    }

    /**
     * Unlike the other addBox variants this returns nothing, so it cannot be chained.
     */
    public void addBox(float x, float y, float z, int width, int height, int deptch, float scale) {
        cubes.add(new ModelCuboid(this, textureOffsetX, textureOffsetY, x, y, z, width, height, deptch, scale));
    }

    public void setRotationPoint(float x, float y, float z) {
        motionX = x;
        motionY = y;
        motionZ = z;
    }

    public void render(float scale) {
        // Returns before compiling, so a hidden part never allocates a display list.
        if (allParts || !showModel) {
            return;
        }
        if (!compiled) {
            compileList(scale);
        }
        GlState.translate(positionX, positionY, positionZ);
        // With no rotation, plain translations are used and undone afterwards, which avoids a
        // matrix push and pop.
        if (rotateX == 0.0F && rotateY == 0.0F && rotateZ == 0.0F) {
            if (motionX == 0.0F && motionY == 0.0F && motionZ == 0.0F) {
                GlState.callList(displayList);
                if (childModels != null) {
                    for (int i = 0; i < childModels.size(); i++) {
                        ((ModelPart) childModels.get(i)).render(scale);
                    }
                }
            } else {
                GlState.translate(motionX * scale, motionY * scale, motionZ * scale);
                GlState.callList(displayList);
                if (childModels != null) {
                    for (int i = 0; i < childModels.size(); i++) {
                        ((ModelPart) childModels.get(i)).render(scale);
                    }
                }
                // Reverses the translation above so that sibling parts rendered next start from
                // the same matrix.
                GlState.translate(-motionX * scale, -motionY * scale, -motionZ * scale);
            }
        } else {
            // With a rotation the matrix is pushed, because rotations cannot be undone by a simple
            // negative translate. Angles apply in Z, Y, X order; for example, rotateY = 1.5708
            // becomes about 90 degrees.
            GlState.pushMatrix();
            GlState.translate(motionX * scale, motionY * scale, motionZ * scale);
            // 57.295776F converts radians to degrees
            if (rotateZ != 0.0F) {
                GlState.rotate(rotateZ * 57.295776F, 0.0F, 0.0F, 1.0F);
            }
            if (rotateY != 0.0F) {
                GlState.rotate(rotateY * 57.295776F, 0.0F, 1.0F, 0.0F);
            }
            if (rotateX != 0.0F) {
                GlState.rotate(rotateX * 57.295776F, 1.0F, 0.0F, 0.0F);
            }
            GlState.callList(displayList);
            if (childModels != null) {
                for (int i = 0; i < childModels.size(); i++) {
                    ((ModelPart) childModels.get(i)).render(scale);
                }
            }
            GlState.popMatrix();
        }
        // Undoes the position offset applied at the start, whichever branch ran.
        GlState.translate(-positionX, -positionY, -positionZ);
    }

    public void renderWithoutChildren(float scale) {
        if (allParts || !showModel) {
            return;
        }
        if (!compiled) {
            compileList(scale);
        }
        GlState.pushMatrix();
        GlState.translate(motionX * scale, motionY * scale, motionZ * scale);
        // Rotates in Y, X, Z order, unlike the Z, Y, X order of render; position offsets and
        // children are skipped here.
        if (rotateY != 0.0F) {
            GlState.rotate(rotateY * 57.295776F, 0.0F, 1.0F, 0.0F);
        }
        if (rotateX != 0.0F) {
            GlState.rotate(rotateX * 57.295776F, 1.0F, 0.0F, 0.0F);
        }
        if (rotateZ != 0.0F) {
            GlState.rotate(rotateZ * 57.295776F, 0.0F, 0.0F, 1.0F);
        }
        GlState.callList(displayList);
        GlState.popMatrix();
    }

    /**
     * Applies only this part's transform, with no push, pop or draw, so the matrix stays moved for
     * whatever the caller draws next.
     */
    public void renderTranslated(float scale) {
        if (allParts || !showModel) {
            return;
        }
        if (!compiled) {
            compileList(scale);
        }
        if (rotateX == 0.0F && rotateY == 0.0F && rotateZ == 0.0F) {
            if (motionX != 0.0F || motionY != 0.0F || motionZ != 0.0F) {
                GlState.translate(motionX * scale, motionY * scale, motionZ * scale);
            }
        } else {
            GlState.translate(motionX * scale, motionY * scale, motionZ * scale);
            if (rotateZ != 0.0F) {
                GlState.rotate(rotateZ * 57.295776F, 0.0F, 0.0F, 1.0F);
            }
            if (rotateY != 0.0F) {
                GlState.rotate(rotateY * 57.295776F, 0.0F, 1.0F, 0.0F);
            }
            if (rotateX != 0.0F) {
                GlState.rotate(rotateX * 57.295776F, 1.0F, 0.0F, 0.0F);
            }
        }
    }

    private void compileList(float scale) {
        if (displayList == 0) {
            // Recorded only on first allocation, so a later compile with another scale still
            // leaves the first one stored.
            lastPartialTicks = scale;
            displayList = DisplayLists.generateDisplayLists(1);
        }
        // 4864 is GL_COMPILE
        GL11.glNewList(displayList, 4864);
        VertexBuilder buffer = Tessellator.getInstance().getTessellatorHolder();
        for (int i = 0; i < cubes.size(); i++) {
            ((ModelCuboid) cubes.get(i)).render(buffer, scale);
        }

        // Overlay boxes go into the same list after the cuboids, so both are drawn by one
        // callList.
        for (int i = 0; i < overlayCubes.size(); i++) {
            ((TexturedBox) overlayCubes.get(i)).render(Tessellator.getInstance(), scale);
        }

        GL11.glEndList();
        compiled = true;
    }

    /**
     * The first argument is stored in textureWidth and the second in textureHeight.
     */
    public ModelPart setTextureSize(int parent2, int width) {
        textureWidth = parent2;
        textureHeight = width;
        return this;
    }

    public void addOverlayBox(float x, float y, float z, int width, int height, int depth, float f1) {
        overlayCubes.add(new TexturedBox(this, textureOffsetX, textureOffsetY, x, y, z, width, height, depth, f1));
    }

    public boolean isCompiled() {
        return compiled;
    }

    public int getDisplayList() {
        return displayList;
    }

    /**
     * Does nothing until the part has been compiled once; after that it records the same list id
     * again with the stored scale.
     */
    public void recompile() {
        if (compiled) {
            compiled = false;
            compileList(lastPartialTicks);
        }
    }

    /**
     * Alias of renderWithoutChildren.
     */
    public void renderSimple(float scale) {
        this.renderWithoutChildren(scale);
    }

    /** renderTranslated, under the name the layers call it by: moves the matrix to this part. */
    public void postRender(float scale) {
        this.renderTranslated(scale);
    }
}
