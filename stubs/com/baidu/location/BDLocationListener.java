// Plain stand-in for the outside Baidu location SDK, which is not served by any registry.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
