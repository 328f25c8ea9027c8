package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The hooks that mods and the shader pipeline may put around rendering and events, reached by
 * reflection. No hook provider is part of this client, so every hook resolves to nothing: each
 * check answers "no hook" and each call leaves the built-in behaviour in place.
 */
public class Reflector {
    private static final ReflectedClass HOOKS = new ReflectedClass((String) null);

    public static final ReflectedField BLOCK_OVERLAY_TYPE = new ReflectedField(HOOKS, "blockOverlayType");
    public static final ReflectedMethod RENDER_BLOCK_OVERLAY = new ReflectedMethod(HOOKS, "renderBlockOverlay");
    public static final ReflectedMethod RENDER_WATER_OVERLAY = new ReflectedMethod(HOOKS, "renderWaterOverlay");
    public static final ReflectedMethod RENDER_FIRE_OVERLAY = new ReflectedMethod(HOOKS, "renderFireOverlay");
    public static final ReflectedMethod SHOULD_CAUSE_REEQUIP_ANIMATION = new ReflectedMethod(HOOKS, "shouldCauseReequipAnimation");
    public static final ReflectedMethod renderItemInFrameEvent = new ReflectedMethod(HOOKS, "renderItemInFrame");
    /** The vertex format baked models are built in, which {@link VertexFormats#useLayout} refills. */
    public static final ReflectedField renderContext = new ReflectedField(HOOKS, "bakedVertexFormat");
    public static final ReflectedMethod overlayRenderer = new ReflectedMethod(HOOKS, "overlayRenderer");
    public static final ReflectedMethod labelRenderer = new ReflectedMethod(HOOKS, "labelRenderer");
    public static final ReflectedMethod renderMethodKey = new ReflectedMethod(HOOKS, "render");
    public static final ReflectedField settings = new ReflectedField(HOOKS, "settings");
    public static final ReflectedMethod preRenderEvents = new ReflectedMethod(HOOKS, "preRenderLiving");
    public static final ReflectedMethod specialEvents = new ReflectedMethod(HOOKS, "renderLivingSpecials");
    public static final ReflectedMethod nameTagEvents = new ReflectedMethod(HOOKS, "renderNameTag");
    public static final ReflectedMethod labelEvents = new ReflectedMethod(HOOKS, "renderLabel");
    public static final ReflectedMethod shaders = new ReflectedMethod(HOOKS, "armorModel");
    public static final ReflectedMethod fastRender = new ReflectedMethod(HOOKS, "armorTexture");
    public static final ReflectedMethod fovHook = new ReflectedMethod(HOOKS, "fovModifier");
    public static final ReflectedMethod eyesLayer = new ReflectedMethod(HOOKS, "beginEyesLayer");
    public static final ReflectedMethod preDrawElement = new ReflectedMethod(HOOKS, "preDraw");
    public static final ReflectedMethod postDrawElement = new ReflectedMethod(HOOKS, "postDraw");

    /** The field's value on the target (null for a static field); null when the field is absent. */
    public static Object get(Object target, ReflectedField field) {
        Field f = field.getField();
        if (f == null) {
            return null;
        }
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            Config.warn("(Reflector) Field not readable: " + f.getName());
            return null;
        }
    }

    public static void set(Object target, ReflectedField field, Object value) {
        Field f = field.getField();
        if (f == null) {
            return;
        }
        try {
            f.set(target, value);
        } catch (IllegalAccessException e) {
            Config.warn("(Reflector) Field not writable: " + f.getName());
        }
    }

    public static Object getFieldValue(ReflectedField field) {
        return get(null, field);
    }

    /** The field's value on the target; null when the field is absent. */
    public static Object getFieldValue(Object target, ReflectedField field) {
        return get(target, field);
    }

    public static Object getRenderer(ReflectedField field) {
        return getFieldValue(field);
    }

    public static Object lookup(ReflectedField field) {
        return getFieldValue(field);
    }

    /** True only when the hook is there and answers true; the callers then skip their own drawing. */
    public static boolean callBooleanOn(Object target, ReflectedMethod hook, Object... args) {
        return Boolean.TRUE.equals(hook.invoke(target, args));
    }

    public static boolean callBoolean(ReflectedMethod hook, Object... args) {
        return callBooleanOn(null, hook, args);
    }

    public static boolean postForgeBusEvent(ReflectedMethod hook, Object... args) {
        return callBoolean(hook, args);
    }

    public static boolean fireEvent(ReflectedMethod hook, Object... args) {
        return callBoolean(hook, args);
    }

    public static float callFloat(ReflectedMethod hook, Object target, Object... args) {
        Object result = hook.invoke(target, args);
        return result instanceof Number ? ((Number) result).floatValue() : 0.0F;
    }

    public static Method getRenderMethod(ReflectedMethod key) {
        return key.getMethod();
    }

    /** Calls the render method on the object the renderer hook gives; nothing when either is absent. */
    public static Object invokeRender(Method method, ReflectedMethod renderer, Object... args) {
        Object target = renderer.invoke(null);
        if (method == null || target == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            Config.warn("(Reflector) Render hook failed: " + method.getName() + ": " + e);
            return null;
        }
    }

    /** The model the hook swaps in; without a hook the model passed last is kept. */
    public static Object applyShaders(ReflectedMethod hook, Object... args) {
        Object model = hook.invoke(null, args);
        return model != null ? model : args[args.length - 1];
    }

    /** The texture path the hook picks; without a hook the given path is kept. */
    public static String resolveTexture(ReflectedMethod hook, Object entity, Object item, String path, Object layer, Object suffix) {
        Object resolved = hook.invoke(null, entity, item, path, layer, suffix);
        return resolved instanceof String ? (String) resolved : path;
    }

    public static void beginEyesLayer() {
        eyesLayer.invoke(null);
    }

    public static void pushMatrix() {
        beginEyesLayer();
    }
}
