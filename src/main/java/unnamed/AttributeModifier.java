/*
 * Holds a fixed amount, an operation code from 0 to 2, a non-empty name and a UUID, plus a
 * serialize flag that can still change. Identity rests on the UUID alone: equals and hashCode
 * ignore amount, name, operation and the flag, so two modifiers sharing a UUID count as the same
 * entry in hash-based collections. The three-argument constructor draws a random UUID from the
 * calling thread's random source and delegates to the four-argument one.
 */
package unnamed;

import io.netty.util.internal.ThreadLocalRandom;

import java.util.UUID;

import org.apache.commons.lang3.Validate;

public class AttributeModifier {

    private final double amount;
    private final int operation;
    private final String name;
    private final UUID uuid;
    /**
     * Starts true and is the only field that can change after construction.
     */
    private boolean serialize = true;

    public AttributeModifier(String name, double amount, int operation) {
        this(UuidHelper.randomUUID(ThreadLocalRandom.current()), name, amount, operation);
    }

    public AttributeModifier(UUID uuid, String name, double amount, int operation) {
        this.uuid = uuid;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
        // Checks run after the fields are set, so an invalid argument throws before the object is
        // returned; a null name also fails here.
        Validate.notEmpty(name, "Modifier name cannot be empty");
        // Operation 3 or -1, for example, throws IllegalArgumentException.
        Validate.inclusiveBetween(0, 2, (long) operation, "Invalid operation");
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public String getName() {
        return this.name;
    }

    public int getOperation() {
        return this.operation;
    }

    public double getAmount() {
        return this.amount;
    }

    public boolean isSerialize() {
        return this.serialize;
    }

    /**
     * Returns this so the call can be chained onto a constructor.
     */
    public AttributeModifier setSerialize(boolean serialize) {
        this.serialize = serialize;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            AttributeModifier attributemodifier = (AttributeModifier) object;

            // Two modifiers with null UUIDs, possible through the four-argument constructor,
            // compare equal.
            if (this.uuid != null) {
                if (!this.uuid.equals(attributemodifier.uuid)) {
                    return false;
                }
            } else if (attributemodifier.uuid != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: the UUID alone decides, and a null UUID hashes to 0.
        return this.uuid != null ? this.uuid.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("AttributeModifier{");
        stringBuilder.append("amount=").append(this.amount);
        stringBuilder.append(", operation=").append(this.operation);
        stringBuilder.append(", name='").append(this.name).append('\'');
        stringBuilder.append(", id=").append(this.uuid);
        stringBuilder.append(", serialize=").append(this.serialize);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
