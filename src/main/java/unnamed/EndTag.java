/*
 * Tag with id 0 that carries no payload: read and write touch no bytes, and copy just makes a new
 * empty instance.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;

public class EndTag
        extends Tag {
    @Override
    void read(DataInput input, int depth, SizeTracker context) {
    }

    @Override
    void write(DataOutput output) {
    }

    @Override
    public byte getId() {
        return 0;
    }

    @Override
    public String toString() {
        return "END";
    }

    @Override
    public Tag copy() {
        return new EndTag();
    }
}
