/* Stand-in for the T Store purchase library (com.feelingk.iap), a billing service that no registry serves. */
package com.feelingk.iap;

public class IAPLibSetting {
	public String AppID;
	public String BP_IP;
	public int BP_Port;
	public IAPLib.OnClientListener ClientListener;
}
