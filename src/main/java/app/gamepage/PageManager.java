/*
 * A process-wide singleton that holds one Callback, which setCallback replaces; Callback declares
 * no methods.
 */
package app.gamepage;

public class PageManager
{
	public static volatile PageManager instance;
	public Callback callback;
	
	public interface Callback
	{}
	
	public static PageManager getInstance()
	{
		// Double-checked locking on the volatile field creates only one instance, even when
		// several threads call this at once.
		if (instance == null) {
			synchronized (PageManager.class) {
				if (instance == null) {
					instance = new PageManager();
				}
			}
		}
		return instance;
	}
	
	public void setCallback(Callback callback)
	{
		this.callback = callback;
	}
}
