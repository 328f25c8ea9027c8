package unnamed;

public class ModuleManager extends ModuleRegistry {
}
