/*
 * Fetches an ads status and passes it to AdManager.updateAds. Then, when ads are enabled and
 * AdManager.getRequestCount() is a multiple of 12, it requests networkId and posts the app id, a
 * fixed PlatformID and adsNetworkId to the submit URL. Exceptions are printed and end the run.
 */
import java.util.Hashtable;

final class AdSubmitTask
    implements Runnable
{

    AdSubmitTask(AdManager manager, String networkId)
    {
        this.manager = manager;
        this.networkId = networkId;
    }

    public final void run() {
		try {
			// Cleared first, so a failed request counts as off, like any reply other than "ON" in
			// any letter case.
			manager.statusResponse = null;
			byte[] data = AdManager.sendRequest(manager, AdManager.getStatusUrl(manager), null);
			if (data != null) {
				manager.statusResponse = new String(data);
			}
			if (manager.statusResponse != null && manager.statusResponse.equalsIgnoreCase("ON")) {
				AdManager.updateAds(manager, true);
			} else {
				AdManager.updateAds(manager, false);
			}
			if (manager != null
					&& AdManager.isAdsEnabled(manager)
							&& AdManager.getRequestCount() % 12 == 0) {
				AdManager.sendRequest(manager, networkId, null);
				Hashtable hashtable = new Hashtable();
				hashtable.put("SMAppID", ""
        		+ AdManager.getAppId(manager));
				hashtable.put("PlatformID", "3");
				hashtable.put("AdsNetworkID", manager.adsNetworkId);
				AdManager.sendRequest(manager, AdManager.getSubmitUrl(manager), hashtable);
			}
		} catch (Exception ex) {
			System.out.println(" Exception  in handleInnerActiveSuv = " + ex);
		}
	}

    private final AdManager manager;
    private final String networkId;
}
