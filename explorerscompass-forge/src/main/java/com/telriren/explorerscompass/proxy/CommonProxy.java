/*
 * Base proxy whose preInit and init hooks do nothing until a subclass overrides them.
 */
package com.telriren.explorerscompass.proxy;

public class CommonProxy {

	public void preInit() {
	}

	public void init() {
	}

}
