/*
 * Reports whether a Chunk holds entities by reading a private boolean field that is found at
 * runtime by reflection. The first call probes a chunk with findHasEntitiesField and caches the
 * field in a static shared by every chunk. If the probe finds no single field, lookupFailed is
 * set, and every later call answers true without probing again. A failed read also answers true,
 * for that call only.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public class HasEntitiesReflector
{
    private static Field hasEntitiesField = null;
    private static boolean lookupFailed = false;

    public static boolean hasEntities(Chunk chunk)
    {
        if (hasEntitiesField == null)
        {
            // After a failed probe the answer defaults to true, so callers treat the chunk as
            // possibly holding entities.
            if (lookupFailed)
            {
                return true;
            }

            hasEntitiesField = findHasEntitiesField(chunk);

            if (hasEntitiesField == null)
            {
                lookupFailed = true;
                return true;
            }
        }

        boolean hasEntities;

        try
        {
            hasEntities = hasEntitiesField.getBoolean(chunk);
        }
        catch (Exception exception)
        {
            Log.warn("Error calling Chunk.hasEntities");
            Log.warn(exception.getClass().getName() + " " + exception.getMessage());
            // hasEntitiesField stays non-null here, so later calls skip the lookupFailed check and
            // try the read again.
            lookupFailed = true;
            return true;
        }

        return hasEntities;
    }

    /**
     * Finds the only boolean field of the chunk that flips from false to true
     * when setPersisted is toggled, restoring its original value afterwards.
     */
    private static Field findHasEntitiesField(Chunk chunk)
    {
        try
        {
            ArrayList<Field> boolFields = new ArrayList<Field>();
            ArrayList boolValues1 = new ArrayList();
            Class chunkClass = Chunk.class;
            Field[] fields = chunkClass.getDeclaredFields();
            int i;

            for (i = 0; i < fields.length; ++i)
            {
                Field field = fields[i];

                if (field.getType() == Boolean.TYPE)
                {
                    // Making the field accessible lets a private field be read now and written
                    // back later.
                    field.setAccessible(true);
                    boolFields.add(field);
                    boolValues1.add(field.get(chunk));
                }
            }

            // Forcing setPersisted to false and then to true, reading every boolean after each
            // step, shows which fields follow that flag.
            chunk.setPersisted(false);
            ArrayList<Object> boolValues2 = new ArrayList<Object>();
            Iterator iterator;
            Field current;

            // The loop's update clause reads the field that the body just took, so boolValues2
            // lines up index by index with boolFields.
            for (iterator = boolFields.iterator(); iterator.hasNext(); boolValues2.add(current.get(chunk)))
            {
                current = (Field)iterator.next();
            }

            chunk.setPersisted(true);
            ArrayList boolValues3 = new ArrayList();

            for (iterator = boolFields.iterator(); iterator.hasNext(); boolValues3.add(current.get(chunk)))
            {
                current = (Field)iterator.next();
            }

            ArrayList<Field> changedFields = new ArrayList<Field>();

            for (i = 0; i < boolFields.size(); ++i)
            {
                Field candidate = (Field)boolFields.get(i);
                Boolean value1 = (Boolean)boolValues2.get(i);
                Boolean value2 = (Boolean)boolValues3.get(i);

                // Only a change from false to true counts: a field that reads false and then true
                // is a candidate, while one that reads true both times is not.
                if (!value1 && value2)
                {
                    changedFields.add(candidate);
                    candidate.set(chunk, (Boolean)boolValues1.get(i));
                }
            }

            // Zero or several candidates both count as failure and fall through to the warning and
            // the null return.
            if (changedFields.size() == 1)
            {
                Field found = (Field)changedFields.get(0);
                return found;
            }
        }
        catch (Exception exception)
        {
            Log.warn(exception.getClass().getName() + " " + exception.getMessage());
        }

        Log.warn("Error finding Chunk.hasEntities");
        return null;
    }
}
