package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/** The type a list of profile-cache entries is read from its file as. */
class ProfileListType implements ParameterizedType {
    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{ProfileEntry.class};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
