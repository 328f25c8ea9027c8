package unnamed;

import com.google.common.base.Function;

/**
 * Maps each flattened chat component to a detached copy whose style shows the inherited values
 * of the tree it came from, so the pieces can be read one by one.
 */
class ComponentMappingFunction implements Function {
    @Override
    public Object apply(Object object) {
        ChatComponent component = (ChatComponent) object;
        ChatComponent copy = component.getParent();
        copy.setStyle(copy.getStyle().deepCopy());
        return copy;
    }
}
