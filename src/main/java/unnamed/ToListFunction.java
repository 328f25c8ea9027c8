package unnamed;

import com.google.common.base.Function;

import java.util.Arrays;
import java.util.List;

class ToListFunction implements Function {

    private ToListFunction() {
    }

    // Accessor constructor used by other classes; the argument is ignored.
    ToListFunction(Object unused) {
        this();
    }

    public List toList(Object[] objects) {
        // The list is fixed-size and backed by the array, so writes go through to it. Non-array
        // input fails the cast in apply.
        return Arrays.asList(objects);
    }

    @Override
    public Object apply(Object objects) {
        return toList((Object[])objects);
    }

}
