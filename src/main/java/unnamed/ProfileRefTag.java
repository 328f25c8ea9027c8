/*
 * Carries one chat component as a packet, sent and received through the buffer's text-component
 * codec. The packet is dispatched to a ClientLoginHandler.
 */
package unnamed;

public class ProfileRefTag
implements Packet
{
    private ChatComponent profileRef;
    
    public ProfileRefTag() {
        super();
    }
    
    public ProfileRefTag(final ChatComponent profileRef) {
        super();
        this.profileRef = profileRef;
    }
    
    @Override
    public void read(final PacketBuffer input) {
        this.profileRef = input.readTextComponent();
    }
    
    @Override
    public void write(final PacketBuffer output) {
        output.writeTextComponent(this.profileRef);
    }
    
    public void accept(final ClientLoginHandler visitor) {
        visitor.visit(this);
    }
    
    public ChatComponent getProfileRef() {
        return this.profileRef;
    }
    
    @Override
    public void accept(final PacketHandler visitor) {
        // Throws ClassCastException if the handler is not a ClientLoginHandler.
        this.accept((ClientLoginHandler)visitor);
    }
}
