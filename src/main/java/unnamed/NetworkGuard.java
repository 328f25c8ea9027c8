package unnamed;

public class NetworkGuard {

    /**
    * When the {@link Scheduler} reports {@code false} from {@code isAlive},
    * hands the codec and visitor to the scheduler as a task and aborts
    * the current call with {@link SuspendSignal}.
    *
    * @throws SuspendSignal the suspension signal
    * @param initiantor the read {@link Codec} instances
    * @param task the {@link Visitable} instances to call
    * @param scheduler the {@link Scheduler} instance
    * 
    */
    public static void guard(Packet initiantor,PacketHandler task,Scheduler scheduler) {
        // The packet is queued with its handler, and the shared SuspendSignal aborts the current
        // handling. The work runs later through the scheduler.
        if (!scheduler.isAlive()) {
            scheduler.submit(new PacketTask(initiantor, task));
            throw SuspendSignal.INSTANCE;
        }
    }    
}
