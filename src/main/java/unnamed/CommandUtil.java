package unnamed;

/** The chat-component JSON statics under the name the command-block minecart uses. */
public class CommandUtil extends ChatSerializer {
}
