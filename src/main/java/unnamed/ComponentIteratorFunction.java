package unnamed;

import com.google.common.base.Function;

/** Maps a chat component to the iterator over it and its nested siblings. */
class ComponentIteratorFunction implements Function {
    @Override
    public Object apply(Object component) {
        return ((ChatComponent) component).iterator();
    }
}
