package unnamed;

public class IntegratedServer extends GameServer
{
}
