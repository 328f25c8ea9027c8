/*
 * Lists two packet direction constants, serverbound and clientbound.
 */
package unnamed;

public enum PacketDirection {

    SERVERBOUND,
    CLIENTBOUND,
    ;
}
