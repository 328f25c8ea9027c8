package unnamed;

/**
 * Copies a chat component for the one who reads it: scores are looked up in the sender's world
 * now, and the score holder "*" stands for the given entity.
 */
public class ChatComponentProcessor {

    /**
     * Returns the filled-in copy with its style and processed siblings. Kinds it does not know,
     * such as selector components, come back as they are.
     *
     * @throws FormattedException when a "*" holder is met and no entity was given
     */
    public static ChatComponent processComponent(CommandSource sender, ChatComponent component, Entity entity) throws FormattedException {
        ChatComponent result;
        if (component instanceof ScoreComponent) {
            ScoreComponent score = (ScoreComponent) component;
            String holder = score.getName();
            if (holder.equals("*")) {
                if (entity == null) {
                    throw new EntityNotFoundException();
                }
                holder = entity.getName();
            }
            ScoreComponent filled = new ScoreComponent(holder, score.getObjective());
            Scoreboard scoreboard = sender.getEntityWorld().getScoreboard();
            ScoreObjective objective = scoreboard.getObjective(score.getObjective());
            if (objective != null && scoreboard.playerHasScore(holder, objective)) {
                filled.setValue(String.format("%d", scoreboard.getOrCreateScore(holder, objective).getScorePoints()));
            }
            result = filled;
        } else if (component instanceof TranslatableComponent) {
            TranslatableComponent translatable = (TranslatableComponent) component;
            Object[] args = translatable.getArgs().clone();
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof ChatComponent) {
                    args[i] = processComponent(sender, (ChatComponent) args[i], entity);
                }
            }
            result = new TranslatableComponent(translatable.getKey(), args);
        } else if (component instanceof TextComponent) {
            result = new TextComponent(component.getText());
        } else {
            return component;
        }
        result.setStyle(component.getStyle().shallowCopy());
        for (Object sibling : component.getSiblings()) {
            result.appendSibling(processComponent(sender, (ChatComponent) sibling, entity));
        }
        return result;
    }
}
