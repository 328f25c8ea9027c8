package unnamed;

/** A game open to the local network, as its announcement names it: its message and address. */
public class DetectedItem {
    private final String motd;
    private final String address;

    public DetectedItem(String motd, String address) {
        this.motd = motd;
        this.address = address;
    }

    public String getMotd() {
        return this.motd;
    }

    public String getAddress() {
        return this.address;
    }
}
