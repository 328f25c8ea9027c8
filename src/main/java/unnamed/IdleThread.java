package unnamed;

class IdleThread extends Thread
{
    final GameClient owner;

    IdleThread(GameClient client, String threadName)
    {
        super(threadName);
        this.owner = client;
    }

    @Override
    public void run()
    {
        // Stays asleep for as long as the client keeps running
        while (this.owner.running)
        {
            try
            {
                // An interrupt only wakes the loop to recheck running; the thread ends once that
                // is false.
                Thread.sleep(Integer.MAX_VALUE);
            }
            catch (InterruptedException ignored)
            {
            }
        }
    }
}
