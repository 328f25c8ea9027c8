/*
 * Builds chat text from a key and arguments. refresh() parses the result of Util.translate(key),
 * falling back to Util.escape(key), and parse() splits it at %s, %N$s and %% into parts: literal
 * text components and argument components. Parts are rebuilt at most once per
 * Util.currentTimeMillis() value and read by iterator() and getText(), both of which refresh
 * first. copy3(), which getParent() also returns, builds a new component from the key, copied
 * arguments, duplicated style and children.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslatableComponent
        extends BaseComponent {

    private final String key;
    private final Object[] args;
    private final Object lock = new Object();
    /**
     * Stays -1 until the first refresh; setStyle uses this to tell whether parts exist yet.
     */
    private long lastBuildTime = -1L;
    List parts = Lists.newArrayList();
    /**
     * Matches % with an optional 1-based N$ index and then a letter, a second %, or the end of
     * text; in "%2$s" group 1 is "2" and group 2 is "s". A % followed by a digit with no $ does
     * not match.
     */
    public static final Pattern FORMAT_PATTERN = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
        Object[] values = args;
        int i = args.length;
        for (int j = 0; j < i; j++) {
            Object element = values[j];
            if ((element instanceof ChatComponent)) {
                ((ChatComponent) element).copy().setParent(copy());
            }
        }
    }

    synchronized void refresh() {
        synchronized (lock) {
            long now = Util.currentTimeMillis();
            // Calls within the same millisecond value reuse the parts already built.
            if (now == lastBuildTime) {
                return;
            }
            lastBuildTime = now;
            parts.clear();
        }
        try {
            parse(Util.translate(key));
        } catch (FormatException e) {
            parts.clear();
            try {
                parse(Util.escape(key));
            } catch (FormatException e1) {
                throw e;
            }
        }
    }

    protected void parse(String formatText) {
        int index = 0;
        Matcher matcher = FORMAT_PATTERN.matcher(formatText);
        int off = 0;
        int next = 0;
        try {
            int pos;
            // next marks where unconsumed text begins; each match emits the text before it and
            // then the part for the match itself.
            for (; matcher.find(next); next = pos) {
                int start = matcher.start();
                pos = matcher.end();
                if (start > next) {
                    // Literal text goes through String.format with no arguments, so a stray
                    // specifier such as %5d, which the pattern skips, throws an
                    // IllegalFormatException that is wrapped below as a FormatException.
                    TextComponent textcomponent = new TextComponent(String.format(formatText.substring(next, start)));
                    textcomponent.copy().setParent(copy());
                    parts.add(textcomponent);
                }
                String formatSpecifier = matcher.group(2);
                String formatStr = formatText.substring(start, pos);
                // %% becomes a single literal percent sign.
                if (("%".equals(formatSpecifier)) && ("%%".equals(formatStr))) {
                    TextComponent textcomponent = new TextComponent("%");
                    textcomponent.copy().setParent(copy());
                    parts.add(textcomponent);
                } else {
                    // Only s is accepted; any other letter, or a lone % at the end of the text,
                    // raises a FormatException.
                    if (!"s".equals(formatSpecifier)) {
                        throw new FormatException(this, new StringBuilder()
                                .append("Unsupported format: '")
                                .append(formatStr)
                                .append("'")
                                .toString());
                    }
                    String indexText = matcher.group(1);
                    // An explicit N$ index is 1-based and does not advance the running counter;
                    // for example "%s %1$s %s" uses args 0, 0 and 1.
                    int i = indexText != null ? Integer.parseInt(indexText) - 1 : off++;
                    int argIndex = i;
                    // A specifier past the end of args adds no part, so the text is rendered
                    // without it.
                    if (argIndex < args.length) {
                        parts.add(getArgComponent(argIndex));
                    }
                }
            }
            if (next < formatText.length()) {
                TextComponent textcomponent = new TextComponent(String.format(formatText.substring(next)));
                textcomponent.copy().setParent(copy());
                parts.add(textcomponent);
            }
        } catch (IllegalFormatException e) {
            throw new FormatException(this, e);
        }
    }

    private ChatComponent getArgComponent(int index) {
        // Non-component arguments are wrapped as text, with null shown as the word null; component
        // arguments are returned as they are.
        if (index >= args.length) {
            throw new FormatException(this, index);
        }
        Object arg = args[index];
        ChatComponent component;
        if ((arg instanceof ChatComponent)) {
            component = (ChatComponent) arg;
        } else {
            component = new TextComponent(arg == null ? "null" : arg.toString());
            ((ChatComponent) component).copy().setParent(copy());
        }
        return (ChatComponent) component;
    }

    /**
     * Besides storing the style, it updates each component argument and, only when parts have been
     * built at least once, each existing part; parts built later are new components made by parse.
     */
    @Override
    public ChatComponent setStyle(Style style) {
        super.setStyle(style);
        for (Object arg : args) {
            if ((arg instanceof ChatComponent)) {
                ((ChatComponent) arg).copy().setParent(copy());
            }
        }
        if (lastBuildTime > -1L) {
            for (ChatComponent part : (List<ChatComponent>) parts) {
                part.copy().setParent(style);
            }
            return this;
        }
        return this;
    }

    @Override
    public Iterator iterator() {
        refresh();
        // Yields the flattened parts first and then the flattened siblings.
        return Iterators.concat(flattenSiblings(parts), flattenSiblings(siblings));
    }

    @Override
    public String getText() {
        refresh();
        // Only the parts contribute text here; siblings are left out.
        StringBuilder builder = new StringBuilder();
        for (ChatComponent part : (List<ChatComponent>) parts) {
            builder.append(part.getText());
        }
        return builder.toString();
    }

    public TranslatableComponent copy3() {
        // Component arguments are replaced by their getParent() result, which for a
        // TranslatableComponent is its own copy3, so nested translatable arguments are copied
        // recursively; other arguments are shared as they are.
        Object[] formatArgs = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            if ((args[i] instanceof ChatComponent)) {
                formatArgs[i] = ((ChatComponent) args[i]).getParent();
            } else {
                formatArgs[i] = args[i];
            }
        }
        TranslatableComponent o = new TranslatableComponent(key, formatArgs);

        o.setStyle(copy().duplicate());

        // Each child from reset() is added as its getParent() result.
        for (ChatComponent c : (List<ChatComponent>) reset()) {
            o.withChild(c.getParent());
        }

        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TranslatableComponent)) {
            return false;
        }
        TranslatableComponent that = (TranslatableComponent) o;
        // Arguments are compared element by element with equals and the key must match; parts and
        // lastBuildTime play no part.
        if ((!Arrays.equals(args, that.args)) || (!key.equals(that.key))) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the key and argument hashes, the same fields that equals
        // compares.
        int result = super.hashCode();
        result = 31 * result + key.hashCode();
        result = 31 * result + Arrays.hashCode(args);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("TranslatableComponent{key='")
                .append(key)
                .append('\'')
                .append(", args=")
                .append(Arrays.toString(args))
                .append(", siblings=")
                .append(siblings)
                .append(", style=")
                .append(copy())
                .append('}')
                .toString();
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public ChatComponent getParent() {
        return copy3();
    }
}
