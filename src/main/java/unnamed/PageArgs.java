/*
 * Carries a page's entry parameters; a null table means none.
 */
package unnamed;

import java.util.Hashtable;

public final class PageArgs {
	
	// Fields
	public Hashtable args;
	
	public PageArgs(Hashtable args) {
		this.args = args;
	}
	
}
