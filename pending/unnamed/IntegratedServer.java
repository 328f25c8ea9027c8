package unnamed;

public class IntegratedServer extends ServerBase
{
}
