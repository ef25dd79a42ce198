/**
 * Thread that, when run, calls AdManager.updateAds with the manager and flag given to its
 * constructor.
 */
final class WorkerThread extends Thread
{

    WorkerThread(AdManager manager, boolean isPremium)
    {
        this.manager = manager;
        this.isPremium = isPremium;
    }

    public final void run()
    {
        AdManager.updateAds(manager, isPremium);
    }

    private final AdManager manager;
    private final boolean isPremium;
}
