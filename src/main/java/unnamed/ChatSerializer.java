package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.List;

/**
 * Writes chat components as JSON and reads them back: an object with "text" (or "translate" and
 * its arguments in "with"), the values its style sets itself, and its siblings in "extra". A
 * plain JSON string reads as a text component, an array as its first element with the rest
 * appended.
 */
public class ChatSerializer {
    public static String toJson(ChatComponent component) {
        return toElement(component).toString();
    }

    public static ChatComponent fromJson(String json) {
        return fromElement(new JsonParser().parse(json));
    }

    public static String serialize(ChatComponent component) {
        return toJson(component);
    }

    public static ChatComponent deserialize(String json) {
        return fromJson(json);
    }

    private static JsonElement toElement(ChatComponent component) {
        JsonObject object = new JsonObject();
        if (component instanceof TranslatableComponent) {
            TranslatableComponent translatable = (TranslatableComponent) component;
            object.addProperty("translate", translatable.getKey());
            if (translatable.getArgs().length > 0) {
                JsonArray with = new JsonArray();
                for (Object arg : translatable.getArgs()) {
                    with.add(arg instanceof ChatComponent ? toElement((ChatComponent) arg) : new JsonPrimitive(String.valueOf(arg)));
                }
                object.add("with", with);
            }
        } else if (component instanceof SelectorComponent) {
            object.addProperty("selector", ((SelectorComponent) component).getPattern());
        } else {
            object.addProperty("text", component.getText());
        }
        writeStyle(component.getStyle(), object);
        List siblings = component.getSiblings();
        if (!siblings.isEmpty()) {
            JsonArray extra = new JsonArray();
            for (Object sibling : siblings) {
                extra.add(toElement((ChatComponent) sibling));
            }
            object.add("extra", extra);
        }
        return object;
    }

    private static void writeStyle(Style style, JsonObject object) {
        if (style.color != null) {
            object.addProperty("color", style.color.getName());
        }
        if (style.bold != null) {
            object.addProperty("bold", style.bold);
        }
        if (style.italic != null) {
            object.addProperty("italic", style.italic);
        }
        if (style.underlined != null) {
            object.addProperty("underlined", style.underlined);
        }
        if (style.strikethrough != null) {
            object.addProperty("strikethrough", style.strikethrough);
        }
        if (style.obfuscated != null) {
            object.addProperty("obfuscated", style.obfuscated);
        }
        if (style.insertion != null) {
            object.addProperty("insertion", style.insertion);
        }
        if (style.clickEvent != null) {
            JsonObject click = new JsonObject();
            click.addProperty("action", style.clickEvent.getAction().getCanonicalName());
            click.addProperty("value", style.clickEvent.getValue());
            object.add("clickEvent", click);
        }
        if (style.hoverEvent != null) {
            JsonObject hover = new JsonObject();
            hover.addProperty("action", style.hoverEvent.getAction().getCanonicalName());
            hover.add("value", toElement(style.hoverEvent.getValue()));
            object.add("hoverEvent", hover);
        }
    }

    private static ChatComponent fromElement(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return new TextComponent(element.getAsString());
        } else if (element.isJsonArray()) {
            ChatComponent first = null;
            for (Iterator<JsonElement> it = element.getAsJsonArray().iterator(); it.hasNext(); ) {
                ChatComponent next = fromElement(it.next());
                first = first == null ? next : first.appendSibling(next);
            }
            if (first == null) {
                throw new JsonParseException("An empty array is no chat component");
            }
            return first;
        } else if (!element.isJsonObject()) {
            throw new JsonParseException("Not a chat component: " + element);
        }
        JsonObject object = element.getAsJsonObject();
        ChatComponent component;
        if (object.has("text")) {
            component = new TextComponent(object.get("text").getAsString());
        } else if (object.has("translate")) {
            Object[] args = new Object[0];
            if (object.has("with")) {
                JsonArray with = object.getAsJsonArray("with");
                args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    ChatComponent arg = fromElement(with.get(i));
                    // A plain text argument goes back in as the string it was written from.
                    boolean plain = arg instanceof TextComponent && arg.getStyle().isEmpty() && arg.getSiblings().isEmpty();
                    args[i] = plain ? arg.getText() : arg;
                }
            }
            component = new TranslatableComponent(object.get("translate").getAsString(), args);
        } else if (object.has("selector")) {
            component = new SelectorComponent(object.get("selector").getAsString());
        } else {
            throw new JsonParseException("Not a chat component: " + element);
        }
        if (object.has("extra")) {
            JsonArray extra = object.getAsJsonArray("extra");
            if (extra.size() == 0) {
                throw new JsonParseException("Unexpected empty array of components");
            }
            for (JsonElement sibling : extra) {
                component.appendSibling(fromElement(sibling));
            }
        }
        component.setStyle(readStyle(object));
        return component;
    }

    private static Style readStyle(JsonObject object) {
        Style style = new Style();
        if (object.has("color")) {
            style.color = ChatColor.getValueByName(object.get("color").getAsString());
        }
        if (object.has("bold")) {
            style.bold = object.get("bold").getAsBoolean();
        }
        if (object.has("italic")) {
            style.italic = object.get("italic").getAsBoolean();
        }
        if (object.has("underlined")) {
            style.underlined = object.get("underlined").getAsBoolean();
        }
        if (object.has("strikethrough")) {
            style.strikethrough = object.get("strikethrough").getAsBoolean();
        }
        if (object.has("obfuscated")) {
            style.obfuscated = object.get("obfuscated").getAsBoolean();
        }
        if (object.has("insertion")) {
            style.insertion = object.get("insertion").getAsString();
        }
        if (object.has("clickEvent")) {
            JsonObject click = object.getAsJsonObject("clickEvent");
            ClickAction action = ClickAction.getValueByCanonicalName(click.get("action").getAsString());
            if (action != null && click.has("value")) {
                style.clickEvent = new ClickEvent(action, click.get("value").getAsString());
            }
        }
        if (object.has("hoverEvent")) {
            JsonObject hover = object.getAsJsonObject("hoverEvent");
            HoverEventAction action = HoverEventAction.getValueByCanonicalName(hover.get("action").getAsString());
            if (action != null && hover.has("value")) {
                style.hoverEvent = new HoverEvent(action, fromElement(hover.get("value")));
            }
        }
        return style;
    }
}
