/*
 * Looks up a declared field by name on the class supplied by a ReflectedClass, making it
 * accessible. Reads and writes go through Reflector with a null instance. The constructor performs
 * the lookup once, so resolved is set from then on and later calls return the cached result.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectedField
{
    private ReflectedClass holder = null;
    private String fieldName = null;
    private boolean resolved = false;
    private Field field = null;

    public ReflectedField(ReflectedClass holder, String fieldName)
    {
        this.holder = holder;
        this.fieldName = fieldName;
        this.getField();
    }

    public Field getField()
    {
        if (this.resolved)
        {
            return this.field;
        }
        else
        {
            // Set before the lookup, so a missing class or field is never retried and getField
            // keeps returning null.
            this.resolved = true;
            Class oclass = this.holder.resolve();

            if (oclass == null)
            {
                return null;
            }
            else
            {
                try
                {
                    this.field = oclass.getDeclaredField(this.fieldName);

                    if (!this.field.isAccessible())
                    {
                        this.field.setAccessible(true);
                    }
                }
                catch (SecurityException securityexception)
                {
                    // On either exception field stays null, so exists reports false.
                    securityexception.printStackTrace();
                }
                catch (NoSuchFieldException nosuchfieldexception)
                {
                    Config.logWarning("(Reflector) Field not present: " + oclass.getName() + "." + this.fieldName);
                }

                return this.field;
            }
        }
    }

    public Object get()
    {
        return Reflector.get((Object)null, this);
    }

    public void set(Object value)
    {
        Reflector.set(null, this, value);
    }

    public boolean exists()
    {
        // resolved is always set after construction, so this only tests whether the lookup found
        // the field.
        return this.resolved ? this.field != null : this.getField() != null;
    }

    public boolean isReady()
    {
        return this.exists();
    }
}
